/*
 * Maps language names to Language values and numeric codes to names, filling three static tables
 * lazily on the first lookup. A code lookup goes from code to name through idToColor, then from
 * name to Language through nameToColor, so a code resolves only if its stored name matches a
 * registered name. Full registrations fill all three tables; aliases and plain registrations fill
 * only the name table, and extra codes fill only the code table. Unknown names and codes fall back
 * to Language.urdu rather than null.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry of {@link Language} values by name and by numeric code.
 */
public class ColorRegistry {

    /**
     * Name to Language, keyed by each Language's toString; an alias stores another Language under
     * the alias's own name.
     */
    protected static HashMap nameToColor = null;
    /**
     * Numeric code to name string; a later registration for the same code replaces the earlier
     * name.
     */
    protected static HashMap idToColor = null;
    /**
     * Name to numeric code, filled only by registerLanguage, so aliases and plain registrations
     * have no code here.
     */
    protected static HashMap nameToId = null;

    public static Language findLanguage(String str) {
        // If any one table is null, all three are rebuilt from scratch, which discards whatever
        // they held before.
        if ((nameToColor == null) || (idToColor == null) || (nameToId == null)) {
            initialize();
        }
        // A miss, including a null name, ends in the urdu fallback below, so this method does not
        // hand a null back for an unknown name.
        Language language = (Language) nameToColor.get(str);
        if (language == null) {
            return Language.urdu;
        }
        return language;
    }

    public static Language findLanguageByCode(int id) {
        if ((nameToColor == null) || (idToColor == null) || (nameToId == null)) {
            initialize();
        }
        // An unknown code gives a null name, which findLanguage turns into the urdu fallback.
        return findLanguage((String) idToColor.get(new Integer(id)));
    }

    public static Integer idForName(String str) {
        if ((nameToColor == null) || (idToColor == null) || (nameToId == null)) {
            initialize();
        }
        // Returns null, not a fallback, for unknown names and for names registered only as aliases
        // or with register.
        return (Integer) nameToId.get(str);
    }

    /**
     * These helpers write straight into the tables, so initialize must have created them first;
     * called earlier they throw NullPointerException.
     */
    protected static void register(Language language) {
        nameToColor.put(language.toString(), language);
    }

    /**
     * The entry is keyed by the alias's name but holds target, so looking up the alias yields
     * target; when both are the same Language this only adds a name entry.
     */
    protected static void registerAlias(Language language, Language target) {
        nameToColor.put(language.toString(), target);
    }

    protected static void registerId(int id, String str) {
        idToColor.put(new Integer(id), str);
    }

    protected static void registerName(int id, String str) {
        nameToId.put(str, new Integer(id));
    }

    /**
     * Fills all three tables with one name and code, so findLanguageByCode(id) and idForName(name)
     * agree for this pair unless a later registration reuses the code or name.
     */
    protected static void registerLanguage(Language language, int id) {
        register(language);
        registerId(id, language.toString());
        registerName(id, language.toString());
    }

    /**
     * Always replaces the tables with new empty ones before filling them, so calling it again
     * resets every table to exactly the registrations listed here.
     */
    public static void initialize() {
        nameToColor = new HashMap();
        idToColor = new HashMap();
        nameToId = new HashMap();

        // Order matters: a later registerLanguage or registerId with an existing code, or a later
        // alias with an existing name, replaces the earlier entry.
        registerLanguage(Language.english, 6647399);
        registerLanguage(Language.french, 6713953);
        registerLanguage(Language.spanish, 7565409);
        registerLanguage(Language.dutch, 7236708);
        registerLanguage(Language.norwegian, 7237490);
        registerLanguage(Language.danish, 6578542);
        registerLanguage(Language.swedish, 7567205);
        registerLanguage(Language.finnish, 6711662);
        registerLanguage(Language.icelandic, 6906725);
        registerLanguage(Language.german, 6579573);
        registerLanguage(Language.italian, 6911073);
        registerLanguage(Language.japanese, 6975598);
        registerLanguage(Language.chinese, 8022127);
        registerLanguage(Language.thai, 7628897);
        registerLanguage(Language.korean, 7040882);
        registerLanguage(Language.indonesian, 6909540);
        registerLanguage(Language.malaysian, 7168377);
        registerLanguage(Language.polish, 7368556);
        registerLanguage(Language.russian, 7501171);
        registerLanguage(Language.arabic, 6386273);
        registerLanguage(Language.ukrainian, 7695218);
        registerLanguage(Language.czech, 6514035);
        registerLanguage(Language.hungarian, 6845806);
        registerLanguage(Language.greek, 6646892);
        registerLanguage(Language.hebrew, 6841698);
        registerLanguage(Language.croatian, 6845046);
        registerLanguage(Language.slovenian, 7564406);
        registerLanguage(Language.turkish, 7304289);
        registerLanguage(Language.bulgarian, 6452588);
        registerLanguage(Language.romanian, 7499630);
        registerLanguage(Language.serbian, 7565936);
        registerLanguage(Language.latvian, 7102838);
        registerLanguage(Language.lithuanian, 7104884);
        registerLanguage(Language.portuguese, 7368562);
        registerLanguage(Language.estonian, 6648692);

        registerAlias(Language.englishRnib, Language.english);
        registerAlias(Language.brazilianPortuguese, Language.brazilianPortuguese);
        registerAlias(Language.euroPortuguese, Language.euroPortuguese);
        registerAlias(Language.englishSdh, Language.english);

        registerLanguage(Language.slovak, 7564395);
        registerLanguage(Language.hindi, 6842734);
        registerLanguage(Language.tagalog, 7628652);

        // bahasa reuses indonesian's id, so findLanguageByCode for that id returns bahasa's name,
        // because it was registered later.
        registerLanguage(Language.bahasa, 6909540);
        // Registered by name only, so idForName returns null for these, and a code reaches them
        // only if some registerId string equals their name.
        register(Language.traditionalChinese);
        register(Language.simplifiedChinese);
        registerLanguage(Language.aramaic, 6386275);
        registerAlias(Language.latinSpanish, Language.latinSpanish);
        registerAlias(Language.castilianSpanish, Language.castilianSpanish);
        registerAlias(Language.parisianFrench, Language.parisianFrench);
        registerAlias(Language.canadianFrench, Language.canadianFrench);
        registerLanguage(Language.catalan, 6513012);
        registerLanguage(Language.kazakh, 7037306);
        registerLanguage(Language.tamil, 7627117);
        registerLanguage(Language.telugu, 7628140);
        registerLanguage(Language.basque, 6649203);
        register(Language.cantonese);
        register(Language.mandarin);

        register(Language.flemish);

        // Extra ids are mapped onto existing names. Any name with no name entry, such as
        // "Slovakian", resolves to the fallback in findLanguage.
        registerId(6647405, "English");
        registerId(6385255, "English");
        registerId(6713965, "French");
        registerId(6713967, "French");
        registerId(6779491, "Greek");
        registerId(6779493, "Greek");
        registerId(6519397, "Czech");
        registerId(6583661, "Dutch");
        registerId(7237231, "Norwegian");
        registerId(7237474, "Norwegian");
        registerId(7234675, "German");
        registerId(6778216, "German");
        registerId(6778728, "German");
        registerId(6910828, "Icelandic");
        registerId(7562098, "Croatian");
        registerId(7172961, "Malaysian");
        registerId(7632242, "Turkish");
        registerId(7501165, "Romanian");
        registerId(7564399, "Slovakian");
        registerId(7562083, "Serbian");
        registerId(6583668, "Dutch");
    }

}
