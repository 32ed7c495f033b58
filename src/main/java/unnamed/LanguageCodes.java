/*
 * Turns a three-letter language code, packed into an int, into a Language value. packIsoCode
 * builds the packed form from a string, and toLanguage compares its argument against packed
 * literals one after another, mapping several alternative codes onto one language and anything
 * unmatched to English.
 */
package unnamed;

/**
 * Maps packed ISO639-2 language codes to Language objects.
 */
public class LanguageCodes {
    /**
     * Expects a code packed the same way packIsoCode does, with matching case: packing "ITA" gives
     * a different int from "ita", so it would fall through to English.
     */
    public static Language toLanguage(int packedCode) {
        // English is the result for any code not listed below.
        Language language = Language.english;

        // Each literal is packed again on every call; all the codes are distinct, so the order of
        // the tests changes only how many comparisons run, not the result.
        if (packedCode == packIsoCode("ita")) {
            language = Language.italian;
        } else if (packedCode == packIsoCode("pol")) {
            language = Language.polish;
        } else if (packedCode == packIsoCode("spa")) {
            language = Language.spanish;
        } else if (packedCode == packIsoCode("hun")) {
            language = Language.hungarian;
        } else if (packedCode == packIsoCode("por")) {
            language = Language.portuguese;
        } else if (packedCode == packIsoCode("ara") || packedCode == packIsoCode("jrb")) {
            language = Language.arabic;
        } else if (packedCode == packIsoCode("heb")) {
            language = Language.hebrew;
        } else if (packedCode == packIsoCode("tur") || packedCode == packIsoCode("ota")) {
            language = Language.turkish;
        } else if (packedCode == packIsoCode("ice") || packedCode == packIsoCode("isl")) {
            language = Language.icelandic;
        } else if (packedCode == packIsoCode("hrv") || packedCode == packIsoCode("scr")) {
            language = Language.croatian;
        } else if (packedCode == packIsoCode("ron") || packedCode == packIsoCode("rum")) {
            language = Language.romanian;
        } else if (packedCode == packIsoCode("ell") ||
                packedCode == packIsoCode("grc") ||
                packedCode == packIsoCode("gre")) {
            language = Language.greek;
        } else if (packedCode == packIsoCode("bul")) {
            language = Language.bulgarian;
        } else if (packedCode == packIsoCode("slv")) {
            language = Language.slovenian;
        } else if (packedCode == packIsoCode("rus")) {
            language = Language.russian;
        } else if (packedCode == packIsoCode("ces") || packedCode == packIsoCode("cze")) {
            language = Language.czech;
        } else if (packedCode == packIsoCode("est")) {
            language = Language.estonian;
        } else if (packedCode == packIsoCode("lav")) {
            language = Language.latvian;
        } else if (packedCode == packIsoCode("lit")) {
            language = Language.lithuanian;
        } else if (packedCode == packIsoCode("fra") ||
                packedCode == packIsoCode("fre") ||
                packedCode == packIsoCode("frm") ||
                packedCode == packIsoCode("fro")) {
            language = Language.french;
        } else if (packedCode == packIsoCode("ger") ||
                packedCode == packIsoCode("deu") ||
                packedCode == packIsoCode("gmh") ||
                packedCode == packIsoCode("goh") ||
                packedCode == packIsoCode("nds")) {
            language = Language.german;
        } else if (packedCode == packIsoCode("nld") ||
                packedCode == packIsoCode("dut") ||
                packedCode == packIsoCode("dum")) {
            language = Language.dutch;
        } else if (packedCode == packIsoCode("dan")) {
            language = Language.danish;
        } else if (packedCode == packIsoCode("fin")) {
            language = Language.finnish;
        } else if (packedCode == packIsoCode("nor") || packedCode == packIsoCode("nno")) {
            language = Language.norwegian;
        } else if (packedCode == packIsoCode("swe")) {
            language = Language.swedish;
        } else if (packedCode == packIsoCode("jpn")) {
            language = Language.japanese;
        } else if (packedCode == packIsoCode("scc") || packedCode == packIsoCode("srp")) {
            language = Language.serbian;
        } else if (packedCode == packIsoCode("ukr")) {
            language = Language.ukrainian;
        } else if (packedCode == packIsoCode("zho") || packedCode == packIsoCode("chi")) {
            language = Language.chinese;
        } else if (packedCode == packIsoCode("tha")) {
            language = Language.thai;
        } else if (packedCode == packIsoCode("kor")) {
            language = Language.korean;
        } else if (packedCode == packIsoCode("ind")) {
            language = Language.indonesian;
        } else if (packedCode == packIsoCode("msa") || packedCode == packIsoCode("may")) {
            language = Language.malaysian;
        } else if (packedCode == packIsoCode("hin")) {
            language = Language.hindi;
        } else if (packedCode == packIsoCode("cat")) {
            language = Language.catalan;
        } else if (packedCode == packIsoCode("tam")) {
            language = Language.tamil;
        } else if (packedCode == packIsoCode("kaz")) {
            language = Language.kazakh;
        } else if (packedCode == packIsoCode("tel")) {
            language = Language.telugu;
        } else if (packedCode == packIsoCode("tgl")) {
            language = Language.tagalog;
        } else if (packedCode == packIsoCode("slk") || packedCode == packIsoCode("slo")) {
            language = Language.slovak;
        } else if (packedCode == packIsoCode("arc")) {
            language = Language.aramaic;
        } else if (packedCode == packIsoCode("urd")) {
            language = Language.urdu;
        } else if (packedCode == packIsoCode("vie")) {
            language = Language.vietnamese;
        } else if (packedCode == packIsoCode("mal")) {
            language = Language.malayalam;
        } else if (packedCode == packIsoCode("pan")) {
            language = Language.punjabi;
        } else if (packedCode == packIsoCode("gla")) {
            language = Language.gaelic;
        } else if (packedCode == packIsoCode("gle")) {
            language = Language.irish;
        }

        // Still the default set at the top when no branch matched.
        return language;
    }

    /**
     * Packs the first three characters into the low 24 bits, one byte each with the first
     * character highest: "ita" gives 0x69 << 16 | 0x74 << 8 | 0x61 = 0x697461. The string needs at
     * least three characters or charAt throws, and further characters are ignored.
     */
    public static int packIsoCode(String code) {
        // Masking with 0xff keeps only the low byte of each char, so characters above 0xFF pack
        // the same as others sharing that low byte.
        return (((0xff & ((int) code.charAt(0))) << 16) |
                ((0xff & ((int) code.charAt(1))) << 8) |
                (0xff & ((int) code.charAt(2))));
    }
}
