package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Job 13: each version of the feature keeps its own audio and subtitle choice. On a switch, a
 * version whose choice was not changed since it was left gets its own back on its return; a
 * changed choice is carried to the other version by language, use and coding, and a subtitle that
 * version lacks becomes subtitles off.
 */
public class VersionMemoryIT {

  @Test
  public void changedChoiceIsMatchedOnTheOtherVersionAndEachVersionKeepsItsOwn() throws Exception {
    // Top-menu key, pop-up, two steps left, activate: this opens the audio page.
    String audioPage = "MENU\nwait 4000\nPOPUP\nwait 2500\nLEFT\nwait 700\nLEFT\nwait 700\nENTER\nwait 2500\n";
    String playPage = "ENTER\nwait 2000\n";
    // From the play page, two steps left pick version 1 and two steps right pick version 0.
    String version1 = "LEFT\nwait 600\nLEFT\nwait 600\nENTER\nwait 7000\n";
    String version0 = "RIGHT\nwait 600\nRIGHT\nwait 600\nENTER\nwait 7000\n";
    // The run starts on version 1, so the first 801 comes before the version-0 playback.
    String keys = "wait 12000\n" + playPage + version1
        // Version 1 lacks Italian: switch to version 0, Italian audio (5) and narrative (10).
        + audioPage + "RIGHT\nwait 500\nRIGHT\nwait 500\nRIGHT\nwait 500\nRIGHT\nwait 500\n"
        + "ENTER\nwait 2500\nENTER\nwait 7000\n"
        // On version 0, English AC3 (2); the Italian narrative subtitles stay on.
        + audioPage + "LEFT\nwait 500\nLEFT\nwait 500\nLEFT\nwait 500\nENTER\nwait 2500\n"
        + "LEFT\nwait 700\nLEFT\nwait 700\n" + playPage + version1
        + "MENU\nwait 4000\nPOPUP\nwait 2500\nRIGHT\nwait 700\n" + playPage + version0;
    Host.Run run = Host.run("version-memory", keys, "--menu-lang", "eng");
    List<String> lines = run.lines;

    // The search starts after the first 801, so the opening version-1 playback is skipped.
    int v0 = Playback.indexOf(lines, "EVENT PLAYLIST 800", lines.indexOf("EVENT PLAYLIST 801"));
    int v1 = Playback.indexOf(lines, "EVENT PLAYLIST 801", v0);
    int back = Playback.indexOf(lines, "EVENT PLAYLIST 800", v1);
    assertTrue(run.toString(), v0 > 0 && v1 > v0 && back > v1);
    // Each feature playback lasts until the next MENU key (the menu loop then plays).
    int v0End = Playback.indexOf(lines, "KEY MENU", v0);
    int v1End = Playback.indexOf(lines, "KEY MENU", v1);
    // Italian audio is stream 5 and the Italian narrative subtitles are stream 10.
    assertEquals(run.toString(), Integer.valueOf(5), Playback.last(lines, "AUDIO_STREAM", v0, v0End));
    assertEquals(run.toString(), Integer.valueOf(10), Playback.last(lines, "PG_TEXTST_STREAM", v0, v0End));

    // Version 1: English AC3 is matched by its coding (2, not TrueHD 1); it has no narrative
    // subtitles, so they are off.
    assertEquals(run.toString(), Integer.valueOf(2), Playback.last(lines, "AUDIO_STREAM", v1, v1End));
    // PG_TEXTST 0: the subtitles are off.
    assertEquals(run.toString(), Integer.valueOf(0), Playback.last(lines, "PG_TEXTST", v1, v1End));

    // Unchanged on version 1, so version 0 gets its own choice back: AC3 with Italian narrative.
    assertEquals(run.toString(), Integer.valueOf(2), Playback.last(lines, "AUDIO_STREAM", back, lines.size()));
    assertEquals(run.toString(), Integer.valueOf(10), Playback.last(lines, "PG_TEXTST_STREAM", back, lines.size()));
    // PG_TEXTST 1: the narrative subtitles are shown again.
    assertEquals(run.toString(), Integer.valueOf(1), Playback.last(lines, "PG_TEXTST", back, lines.size()));
  }
}
