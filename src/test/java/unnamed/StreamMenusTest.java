package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;

import org.bluray.ti.CodingType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import title.NightmareOnElmStreet5XletUHD01;

/**
 * Jobs 7 and 8: with two versions of the feature, each choice of the audio and subtitle pages
 * carries one stream id per version, matched by language; two choices of one language must not
 * share a stream of the other version.
 */
public class StreamMenusTest {

    private final VersionSwitchXlet xlet = new NightmareOnElmStreet5XletUHD01();
    private int total;

    @Before
    public void englishMenus() {
        // The playlist total is static and shared, so it is saved here and restored after each
        // test.
        total = WbController.playlistTotal();
        // Two playlists make the pages treat the feature as having two versions.
        WbController.setPlaylistTotal(2);
        xlet.defaultLanguage = Language.english;
        xlet.availableLanguages = new ArrayList();
    }

    @After
    public void restore() {
        WbController.setPlaylistTotal(total);
    }

    /**
     * The pages find the two versions through the playlist manager; the versions are handed over
     * as plain playlists, since a feature reads its state from the player registers.
     */
    private void versions(CodedStream[] audio0, ContextualScreen[] subs0, CodedStream[] audio1, ContextualScreen[] subs1) {
        // Both rows differ only in playlist (800, 801), version (0, 1) and streams, so language
        // alone cannot tell them apart.
        final GameObjectData v0 = new GameObjectData(800, (byte) 1, 0, VideoFormat.hd, 0, Language.english, audio0, subs0);
        final GameObjectData v1 = new GameObjectData(801, (byte) 1, 1, VideoFormat.hd, 0, Language.english, audio1, subs1);
        // The stub returns both versions whatever kind or language is asked for. No current
        // playlist means the pages read no playing feature.
        xlet.playlistManager = new WbController(xlet, new GameObjectData[0]) {
            public KeyMenu[] findPlaylistsByLanguage(byte kind, Language language, Language fallback) {
                return new KeyMenu[] {new KeyMenu(xlet, v0), new KeyMenu(xlet, v1)};
            }

            public InteractivePlaylist getCurrentPlaylist() {
                return null;
            }
        };
    }

    @Test
    public void twoEnglishTracksGetTwoStreamsOfTheOtherVersion() {
        // Version 0: two English TrueHD tracks; version 1: English AC3, then English TrueHD.
        versions(new CodedStream[] {
                new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO),
                new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO)},
            GameObjectData.EMPTY_TYPES, new CodedStream[] {
                new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
                new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO)},
            GameObjectData.EMPTY_TYPES);
        AudioTrackMenu audio = new AudioTrackMenu(xlet, null, new PageMenu[0], "", "") {
            // The wrap flag is fixed so the built choices do not depend on it.
            protected boolean readWrapFlag() {
                return false;
            }
        };
        // The first takes the TrueHD track of version 1, the second the AC3 one that is left.
        assertEquals(2, ((SetAudioAction) audio.tracks[0]).streamIds[1]);
        // Index 1 of streamIds is the stream on version 1. Stream 2 was already taken by the first
        // choice, so the AC3 track is used even though its coding differs.
        assertEquals(1, ((SetAudioAction) audio.tracks[1]).streamIds[1]);
    }

    @Test
    public void twoEnglishSubtitlesGetTwoStreamsOfTheOtherVersion() {
        ContextualScreen[] english = {
            new ContextualScreen(1, Language.english, AudioTrackType.normal, SubtitleMode.FULL),
            new ContextualScreen(2, Language.english, AudioTrackType.normal, SubtitleMode.FULL)};
        // Both versions get the same array, so both English streams match equally and only the
        // rule against sharing separates them.
        versions(GameObjectData.EMPTY_ITEMS, english, GameObjectData.EMPTY_ITEMS, english);
        StreamSelectMenu subtitles = new StreamSelectMenu(xlet, null, new PageMenu[0], "", "") {
            protected boolean readWrapFlag() {
                return false;
            }
        };
        // Only distinctness is asserted, not which stream each choice gets.
        assertNotEquals(((SetSubtitleAction) subtitles.tracks[0]).streamIds[1],
            ((SetSubtitleAction) subtitles.tracks[1]).streamIds[1]);
    }
}
