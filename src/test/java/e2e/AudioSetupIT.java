package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Job 7: the main menu's audio page (page 104) lists the feature's audio streams as StreamTable
 * gives them for the version that has the most (800: English TrueHD, English AC3, French, German,
 * Italian, Castilian, Latin American). A choice is kept for the feature of the current version:
 * it plays with that stream and the confirmation card (page 111) shows it. A stream the current
 * version lacks (German on version 1) brings the "switch version?" page (page 120); Yes plays
 * version 0 with that audio and the narrative subtitles of its language.
 */
public class AudioSetupIT {

  @Test
  public void chosenAudioPlaysWithTheCardAndOneTheVersionLacksSwitchesVersion() throws Exception {
    // 12 s for the menu to come up, then two steps right to the audio page, which is snapped
    // before French is chosen.
    StringBuffer keys = new StringBuffer("wait 12000\n"
        + "RIGHT\nwait 700\nRIGHT\nwait 700\nENTER\nwait 2500\nsnap target/snap-audio-page.png\n"
        + "RIGHT\nwait 600\nRIGHT\nwait 600\nENTER\nwait 2500\n"              // French, back to the bar
        + "LEFT\nwait 700\nLEFT\nwait 700\nENTER\nwait 2000\n"                // play page
        + "RIGHT\nwait 700\nENTER\nwait 1500\n");                             // version 0
    Playback.snaps(keys, "audio-card-a", 12);
    keys.append("MENU\nwait 4000\nPOPUP\nwait 2500\nRIGHT\nwait 700\nENTER\nwait 2000\n"
        + "LEFT\nwait 600\nLEFT\nwait 600\nENTER\nwait 7000\n"                // version 1
        + "MENU\nwait 4000\nPOPUP\nwait 2500\nLEFT\nwait 700\nLEFT\nwait 700\nENTER\nwait 2500\n"
        + "RIGHT\nwait 600\nRIGHT\nwait 600\nRIGHT\nwait 600\nENTER\nwait 2500\n"   // German
        + "snap target/snap-audio-switch.png\n"
        + "ENTER\nwait 1500\n");                                              // Yes
    Playback.snaps(keys, "audio-card-b", 12);
    Host.Run run = Host.run("audio-setup", keys.toString(), "--menu-lang", "eng");
    List<String> lines = run.lines;

    // The page: its bar of audio rows across the bottom of the screen.
    int[] rows = Host.drawnRows(Host.overlay("target/snap-audio-page.png"));
    // The top drawn row is 816, where the bar of audio rows starts.
    assertEquals(run.toString(), 816, rows[0]);

    // French (3) is kept for version 0 and selected when it plays; the card shows it.
    int play = lines.indexOf("EVENT PLAYLIST 800");
    int menu = lines.indexOf("KEY MENU");
    assertTrue(run.toString(), play > 0 && play < menu);
    assertEquals(run.toString(), Integer.valueOf(3), Playback.last(lines, "AUDIO_STREAM", play, menu));
    assertTrue(Playback.cardShown("audio-card-a", 12));

    // Version 1 has English only: German asks to switch version.
    int v1 = Playback.indexOf(lines, "EVENT PLAYLIST 801", menu);
    assertTrue(run.toString(), v1 > 0);
    // The switch-version page must cover this area of the snapshot.
    assertTrue(Playback.covered(Host.overlay("target/snap-audio-switch.png"), 660, 662, 1260, 800));
    // Yes: version 0 with German audio (4) and the German narrative subtitles (9) shown.
    int v0 = Playback.indexOf(lines, "EVENT PLAYLIST 800", v1);
    assertTrue(run.toString(), v0 > 0);
    assertEquals(run.toString(), Integer.valueOf(4), Playback.last(lines, "AUDIO_STREAM", v0, lines.size()));
    assertEquals(run.toString(), Integer.valueOf(9), Playback.last(lines, "PG_TEXTST_STREAM", v0, lines.size()));
    // A value of 1 here is the subtitle being shown.
    assertEquals(run.toString(), Integer.valueOf(1), Playback.last(lines, "PG_TEXTST", v0, lines.size()));
    assertTrue(Playback.cardShown("audio-card-b", 12));
  }
}
