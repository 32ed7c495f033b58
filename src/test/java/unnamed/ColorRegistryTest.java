package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job 14: the language registers (PSR16/17/18) hold packed ISO 639-2 codes; ColorRegistry turns
 * them into the languages that pick the menus, clips and streams. A code it does not know gives
 * Urdu, which no menu offers, so the next register is tried.
 */
public class ColorRegistryTest {

    private static Language fromRegister(String isoCode) {
        // Packs the three-letter code the way the registers hold it, so lookups see register
        // values.
        return ColorRegistry.findLanguageByCode(LanguageCodes.packIsoCode(isoCode));
    }

    @Test
    public void packedCodesGiveTheMenuLanguagesAndUnknownGivesUrdu() {
        // These four languages each pick their own menus.
        assertEquals(Language.english, fromRegister("eng"));
        assertEquals(Language.french, fromRegister("fra"));
        assertEquals(Language.german, fromRegister("deu"));
        assertEquals(Language.japanese, fromRegister("jpn"));
        // Extra codes mapped onto a language's name.
        assertEquals(Language.english, fromRegister("enm"));
        // 0xFFFFFF is the register's "not set" value.
        assertEquals(Language.urdu, ColorRegistry.findLanguageByCode(0xFFFFFF));
        // The Spanish variant pick is keyed by Spanish's code (applyLanguageSet) and found by the
        // raw PSR16 value, so "spa" must give that key.
        assertEquals(new Integer(LanguageCodes.packIsoCode("spa")), ColorRegistry.idForName(Language.spanish.toString()));
    }

    @Test
    public void englishSdhSubtitlesCountAsEnglish() {
        // InteractivePlaylist compares stream languages through findLanguage.
        assertEquals(Language.english, ColorRegistry.findLanguage(Language.englishSdh.toString()));
    }
}
