package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job 13: on a version switch, changed streams are carried to the other version of the feature by
 * language, use and coding (VersionSwitchXlet.matchFeatureSettings hands them to StreamSelector).
 * The rows are the feature's own, from StreamTable: 800 is version 0, 801 version 1.
 */
public class StreamSelectorTest {

    private static GameObjectData row(int id) {
        for (int i = 0; i < StreamTable.entries.length; i++) {
            if (StreamTable.entries[i].getId() == id) {
                return StreamTable.entries[i];
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void audioIsMatchedByLanguageUseAndCodingElseEnglish() {
        CodedStream[] v0 = row(800).getItems();
        CodedStream[] v1 = row(801).getItems();

        // English AC3 (2) on version 0: both English tracks of version 1 match language and use,
        // the coding picks AC3 (2), not TrueHD (1).
        CodedStream current = v0[1];
        assertEquals(2, StreamSelector.findAudioStreamForSettings(v1, current.getLanguage(),
                current.getAudioType(), current.getCodingType(), Language.french));
        // French (3) does not exist on version 1, nor does the French menu language: English.
        current = v0[2];
        assertEquals(1, StreamSelector.findAudioStreamForSettings(v1, current.getLanguage(),
                current.getAudioType(), current.getCodingType(), Language.french));
    }

    @Test
    public void subtitleIsMatchedByLanguageTypeAndUseElseAudioLanguageElseOff() {
        ContextualScreen[] v0 = row(800).getTypes();
        ContextualScreen[] v1 = row(801).getTypes();

        // German full subtitles (3 on version 1) exist on version 0 with the same use and type.
        ContextualScreen current = v1[2];
        assertEquals(3, StreamSelector.findSubtitleStream(v0, current.getLanguage(), current.getTarget(),
                current.getAudioType(), Language.english, true, Language.english));
        // French audio with the French narrative track (8) on version 0: version 1 has neither and
        // its audio became English, so the French full subtitles (2) are taken.
        current = v0[7];
        assertEquals(2, StreamSelector.findSubtitleStream(v1, current.getLanguage(), current.getTarget(),
                current.getAudioType(), Language.french, false, Language.french));
        // English audio kept, Italian narrative track (10): version 1 has no narrative track, the
        // result is -1, which matchFeatureSettings turns into subtitles off.
        current = v0[9];
        assertEquals(-1, StreamSelector.findSubtitleStream(v1, current.getLanguage(), current.getTarget(),
                current.getAudioType(), Language.english, true, Language.english));
    }
}
