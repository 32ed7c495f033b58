package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Job 4: 'play' on the main menu opens the version page (two buttons); with no version in
 * progress the focus is on the first button, version 1, and the activate key plays its feature
 * playlist, 801, in title 1 from the start, with the streams of the language rules (English
 * menus: English audio 1, English SDH subtitles 1 kept hidden). The feature plays on.
 */
public class PlayVersionIT {

  @Test
  public void versionPageStartsTheFocusedVersionFromTheStartWithItsStreams() throws Exception {
    Host.Run run = Host.run("play-version", "wait 12000\nENTER\nwait 2500\nsnap target/snap-versions.png\n"
        + "ENTER\nwait 15000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;
    assertEquals(2, Host.boxes(Host.overlay("target/snap-versions.png"), middleRow("target/snap-versions.png"), 0xa0));

    // Only what follows the second ENTER counts, so events of the disc start and the menu are
    // ignored.
    List<String> played = lines.subList(lines.lastIndexOf("KEY ENTER"), lines.size());
    int start = played.indexOf("EVENT PLAYLIST 801");
    // Title 1 must come before the feature playlist starts; a missing playlist gives -1 and fails
    // the order check.
    assertTrue(run.toString(), played.indexOf("EVENT TITLE 1") >= 0 && start > played.indexOf("EVENT TITLE 1"));
    List<String> feature = played.subList(start, played.size());
    // From the start: no seek, chapter 1, then the next chapter ~10 s on.
    assertFalse(run.toString(), feature.toString().contains("EVENT SEEK"));
    assertEquals(run.toString(), 1, (int) Host.chapters(feature, 0).get(0));
    assertTrue(run.toString(), Host.chapters(feature, 0).contains(2));
    assertEquals(run.toString(), "EVENT AUDIO_STREAM 1", Host.lastLine(feature, "EVENT AUDIO_STREAM "));
    assertEquals(run.toString(), "EVENT PG_TEXTST_STREAM 1", Host.lastLine(feature, "EVENT PG_TEXTST_STREAM "));
    // Subtitle stream 1 is chosen, but 0 here means it is not shown.
    assertEquals(run.toString(), "EVENT PG_TEXTST 0", Host.lastLine(feature, "EVENT PG_TEXTST "));
  }

  /**
   * The row halfway between the first and last drawn rows, where the buttons are counted; ResumeIT
   * uses it too.
   */
  static int middleRow(String snap) throws Exception {
    int[] rows = Host.drawnRows(Host.overlay(snap));
    return (rows[0] + rows[1]) / 2;
  }

}
