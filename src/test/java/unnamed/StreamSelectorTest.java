package unnamed;

import static org.junit.Assert.assertEquals;

import org.bluray.ti.CodingType;
import org.junit.Test;

/**
 * Job 13: on a version switch, changed streams are carried to the other version of the feature by
 * language, use and coding (VersionSwitchXlet.matchFeatureSettings hands them to StreamSelector).
 * The rows are the feature's own, from StreamTable: 800 is version 0, 801 version 1.
 */
public class StreamSelectorTest {

    /**
     * A missing row fails with a named AssertionError rather than a null dereference later.
     */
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
        // Array index is stream number minus one: v0[1] is stream 2, v0[2] stream 3.
        CodedStream[] v0 = row(800).getAudioStreams();
        CodedStream[] v1 = row(801).getAudioStreams();

        // English AC3 (2) on version 0: both English tracks of version 1 match language and use,
        // the coding picks AC3 (2), not TrueHD (1).
        CodedStream current = v0[1];
        // The last argument is the menu language, used only when the stream's own language is
        // missing.
        assertEquals(2, StreamSelector.findAudioStreamForSettings(v1, current.getLanguage(),
                current.getAudioType(), current.getCodingType(), Language.french));
        // French (3) does not exist on version 1, nor does the French menu language: English.
        current = v0[2];
        // Neither French nor the French menu language exists on version 1, so English stream 1 is
        // chosen.
        assertEquals(1, StreamSelector.findAudioStreamForSettings(v1, current.getLanguage(),
                current.getAudioType(), current.getCodingType(), Language.french));
    }

    @Test
    public void subtitleIsMatchedByLanguageTypeAndUseElseAudioLanguageElseOff() {
        ContextualScreen[] v0 = row(800).getSubtitleStreams();
        ContextualScreen[] v1 = row(801).getSubtitleStreams();

        // German full subtitles (3 on version 1) exist on version 0 with the same use and type.
        ContextualScreen current = v1[2];
        // The boolean tells whether the audio language was kept. With false the audio language
        // given is the one that was not carried over.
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
        // A result of -1 means no stream matched.
        assertEquals(-1, StreamSelector.findSubtitleStream(v1, current.getLanguage(), current.getTarget(),
                current.getAudioType(), Language.english, true, Language.english));
    }

    @Test
    public void audioFallsBackToAnotherCodingThenNormalUseThenTheMenuLanguage() {
        CodedStream[] v0 = row(800).getAudioStreams();

        // Castilian in a coding version 0 does not have: its Castilian AC3 track (6).
        assertEquals(6, StreamSelector.findAudioStreamForSettings(v0, Language.castilianSpanish,
                AudioTrackType.normal, CodingType.DTS_AUDIO, Language.english));
        // Castilian descriptive audio, which version 0 lacks: the normal Castilian track (6).
        assertEquals(6, StreamSelector.findAudioStreamForSettings(v0, Language.castilianSpanish,
                AudioTrackType.descriptive, CodingType.DOLBY_AC3_AUDIO, Language.english));
        // A language version 0 lacks (Japanese): the menu language's track, German (4).
        assertEquals(4, StreamSelector.findAudioStreamForSettings(v0, Language.japanese,
                AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO, Language.german));
        // Neither language nor English among the tracks: the first stream number.
        CodedStream[] frenchAndGerman = {v0[2], v0[3]};
        // The tracks here are streams 3 and 4, yet the result is 1: the last fallback is stream
        // number 1, not the first element.
        assertEquals(1, StreamSelector.findAudioStreamForSettings(frenchAndGerman, Language.japanese,
                AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO, Language.japanese));
    }

    @Test
    public void missingSubtitleFallsBackToTheMenuLanguageElseTheAudioLanguageNarrative() {
        // Fallback order: the menu language's full subtitles, then the narrative subtitles in the
        // audio language.
        ContextualScreen[] v0 = row(800).getSubtitleStreams();
        // The Japanese feature's Japanese subtitles (802), carried to version 0 of the English one.
        ContextualScreen japanese = row(802).getSubtitleStreams()[0];

        // English audio kept (English SDH is not English): the menu language's full subtitles,
        // French (2).
        assertEquals(2, StreamSelector.findSubtitleStream(v0, japanese.getLanguage(), japanese.getTarget(),
                japanese.getAudioType(), Language.english, true, Language.french));
        // French audio kept and no full subtitles in the menu language (Japanese): the French
        // narrative subtitles (8), not the French full ones.
        assertEquals(8, StreamSelector.findSubtitleStream(v0, japanese.getLanguage(), japanese.getTarget(),
                japanese.getAudioType(), Language.french, true, Language.japanese));
    }
}
