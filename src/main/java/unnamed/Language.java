/*
 * Fixed set of named languages used as value objects. Each constant wraps a display name, and the
 * private constructor keeps instances from being created outside the class. Equality, hashing and
 * text output all go through that name.
 */
package unnamed;

public class Language {
   /**
    * Constants are compared by their name string, so variants with their own names, such as
    * English SDH or English RNIB, are values distinct from english.
    */
   public static final Language english = new Language("English");
   public static final Language french = new Language("French");
   public static final Language spanish = new Language("Spanish");
   public static final Language dutch = new Language("Dutch");
   public static final Language norwegian = new Language("Norwegian");
   public static final Language danish = new Language("Danish");
   public static final Language swedish = new Language("Swedish");
   public static final Language finnish = new Language("Finnish");
   public static final Language icelandic = new Language("Icelandic");
   public static final Language german = new Language("German");
   public static final Language italian = new Language("Italian");
   public static final Language japanese = new Language("Japanese");
   /**
    * chinese, traditionalChinese and simplifiedChinese are separate values, and nothing here links
    * a variant to a base language.
    */
   public static final Language chinese = new Language("Chinese");
   public static final Language thai = new Language("Thai");
   public static final Language korean = new Language("Korean");
   public static final Language indonesian = new Language("Indonesian");
   public static final Language malaysian = new Language("Malaysian");
   public static final Language polish = new Language("Polish");
   public static final Language russian = new Language("Russian");
   public static final Language arabic = new Language("Arabic");
   public static final Language ukrainian = new Language("Ukranian");
   public static final Language czech = new Language("Czech");
   public static final Language hungarian = new Language("Hungarian");
   public static final Language greek = new Language("Greek");
   public static final Language hebrew = new Language("Hebrew");
   public static final Language croatian = new Language("Croatian");
   public static final Language slovenian = new Language("Slovenian");
   public static final Language turkish = new Language("Turkish");
   public static final Language bulgarian = new Language("Bulgarian");
   public static final Language romanian = new Language("Romanian");
   public static final Language serbian = new Language("Serbian");
   public static final Language latvian = new Language("Latvian");
   public static final Language lithuanian = new Language("Lithuanian");
   public static final Language portuguese = new Language("Portuguese");
   /**
    * mandarin, mandarinTwn and mandarinPrc differ in name and so never compare equal; cantonese is
    * likewise its own value.
    */
   public static final Language cantonese = new Language("Cantonese");
   public static final Language mandarin = new Language("Mandarin");
   public static final Language flemish = new Language("Flemish");
   public static final Language estonian = new Language("Estonian");
   public static final Language englishRnib = new Language("English RNIB");
   public static final Language brazilianPortuguese = new Language("Brazilian Portuguese");
   public static final Language euroPortuguese = new Language("Euro Portuguese");
   public static final Language englishSdh = new Language("English SDH");
   public static final Language slovak = new Language("Slovak");
   public static final Language hindi = new Language("Hindi");
   public static final Language tagalog = new Language("Tagalog");
   public static final Language bahasa = new Language("Bahasa");
   public static final Language traditionalChinese = new Language("Traditional Chinese");
   public static final Language simplifiedChinese = new Language("Simplified Chinese");
   public static final Language aramaic = new Language("Aramaic");
   /**
    * Regional forms such as latinSpanish and castilianSpanish, or parisianFrench and
    * canadianFrench, are unequal to spanish and french and to each other.
    */
   public static final Language latinSpanish = new Language("Latin Spanish");
   public static final Language castilianSpanish = new Language("Castilian Spanish");
   public static final Language parisianFrench = new Language("Parisian French");
   public static final Language canadianFrench = new Language("Canadian French");
   public static final Language catalan = new Language("Catalan");
   public static final Language kazakh = new Language("Kazakh");
   public static final Language tamil = new Language("Tamil");
   public static final Language telugu = new Language("Telugu");
   public static final Language urdu = new Language("Urdu");
   public static final Language austrian = new Language("Austrian");
   /**
    * ukEnglish, australianEnglish and usEnglish likewise differ from english, from englishSdh and
    * from each other.
    */
   public static final Language ukEnglish = new Language("UK English");
   public static final Language australianEnglish = new Language("Austrailian English");
   public static final Language usEnglish = new Language("US English");
   public static final Language vietnamese = new Language("Vietnamese");
   public static final Language mandarinTwn = new Language("Mandarin TWN");
   public static final Language mandarinPrc = new Language("Mandarin PRC");
   public static final Language punjabi = new Language("Punjabi");
   public static final Language malayalam = new Language("Malayalam");
   public static final Language gaelic = new Language("Gaelic");
   public static final Language irish = new Language("Irish");
   public static final Language basque = new Language("Basque");
   /**
    * The constructor sets this from a string literal for every constant, so it is never null, and
    * equals and hashCode can dereference it without a check.
    */
   private String name;

   public boolean equals(Object other) {
      // Any argument that is not a Language, including null, gives false; two languages are equal
      // when their names match exactly, case included.
      return other instanceof Language ? ((Language)other).name.equals(this.name) : false;
   }

   public int hashCode() {
      // Hashes the name so that equal languages hash alike, which keeps them consistent as HashMap
      // or HashSet keys.
      return this.name.hashCode();
   }

   public String toString() {
      // Returns the display name given at construction, for example "English SDH" for englishSdh.
      return this.name;
   }

   /**
    * Only the static initializers above call this, so those constants are the only instances.
    */
   private Language(String name) {
      this.name = name;
   }
}
