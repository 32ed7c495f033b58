package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Job 6: 'scenes' on the main menu shows the strip of chapter thumbnails with the focus on the
 * feature's current chapter, marked once the feature has been left part-way; LEFT/RIGHT move,
 * the activate key plays version 0's feature from the chosen chapter (title 1); over the running
 * feature (the pop-up key's menu bar) it opens on the playing chapter and jumps in the same title.
 * The host reports the chapter of the playing position.
 */
public class SceneSelectionIT {

  @Test
  public void thumbnailPlaysTheFeatureFromItsChapterAndTheStripMarksTheCurrentChapter() throws Exception {
    Host.Run run = Host.run("scenes", "wait 12000\nRIGHT\nwait 800\nENTER\nwait 4000\n"
        + "snap target/snap-scenes.png\nRIGHT\nwait 1200\nRIGHT\nwait 1200\nENTER\nwait 15000\n"
        + "MENU\nwait 6000\nPOPUP\nwait 2500\nRIGHT\nwait 1000\nRIGHT\nwait 1000\nENTER\nwait 4000\nsnap target/snap-scenes-marked.png\n"
        + "ENTER\nwait 5000\n"
        + "POPUP\nwait 1500\nDOWN\nwait 2000\nRIGHT\nwait 800\nUP\nwait 4000\nENTER\nwait 5000\n",
        "--menu-lang", "eng");
    List<String> lines = run.lines;

    // The feature has not been played: the strip opens on chapter 1 and marks none; the third
    // thumbnail plays 800 from chapter 3 (20 s), and it plays on into chapter 4.
    assertEquals(0, markedRows(Host.overlay("target/snap-scenes.png"))[0]);
    // The last start of 800 before the top menu key is the one played from the third thumbnail.
    List<String> third = lines.subList(lastBefore(lines, "EVENT PLAYLIST 800", lines.indexOf("KEY MENU")), lines.indexOf("KEY MENU"));
    // Chapter 3 starts at 20 s, ticks 900000 to 944999.
    assertTrue(run.toString(), Playback.seekIn(third, 20));
    assertEquals(run.toString(), 3, (int) Host.chapters(third, 0).get(0));
    assertTrue(run.toString(), Host.chapters(third, 0).contains(4));

    // Left in chapter 4: the strip opens on it and marks it (the thumbnail in focus, mid-screen);
    // the activate key plays from chapter 4 (30 s).
    int[] mark = markedRows(Host.overlay("target/snap-scenes-marked.png"));
    // The mark's middle must lie between x 640 and 1280, a third and two thirds of 1920.
    assertTrue(mark[0] + " marked rows", mark[0] > 0 && mark[1] > 1920 / 3 && mark[1] < 1920 * 2 / 3);
    int popup = lines.lastIndexOf("KEY POPUP");
    int fourthStart = lastBefore(lines, "EVENT PLAYLIST 800", popup);
    List<String> fourth = lines.subList(fourthStart, popup);
    // Playlist 800 must restart after the last ENTER before the pop-up key, the one on the marked
    // thumbnail.
    assertTrue(run.toString(), fourthStart > lastBefore(lines, "KEY ENTER", popup));
    assertTrue(run.toString(), Playback.seekIn(fourth, 30));
    assertEquals(run.toString(), 4, (int) Host.chapters(fourth, 0).get(0));

    // Over the running feature in chapter 4 (the pop-up key's bar): DOWN plays chapter 5 (40 s);
    // the strip then opens on the chapter register, chapter 5, and its activate key jumps there in
    // the same title.
    assertTrue(run.toString(), Playback.seekIn(lines.subList(popup, Playback.indexOf(lines, "KEY RIGHT", popup)), 40));
    List<String> jump = lines.subList(lines.lastIndexOf("KEY ENTER"), lines.size());
    // No TITLE event after the pop-up key: the jump stays in title 1.
    assertFalse(run.toString(), lines.subList(popup, lines.size()).toString().contains("EVENT TITLE"));
    assertTrue(run.toString(), Playback.seekIn(jump, 40));
  }

  /**
   * Index of the last such line before end, else -1.
   */
  private static int lastBefore(List<String> lines, String line, int end) {
    return lines.subList(0, end).lastIndexOf(line);
  }

  /**
   * The chapter mark is the most opaque art of the strip: the number of rows holding it, and the
   * middle of its extent across.
   */
  private static int[] markedRows(BufferedImage image) {
    int rows = 0;
    int left = image.getWidth();
    int right = -1;
    for (int y = 0; y < image.getHeight(); y++) {
      boolean hit = false;
      for (int x = 0; x < image.getWidth(); x++) {
        // Alpha 0xe8 and above counts as the mark; the rest of the strip art is less opaque.
        if ((image.getRGB(x, y) >>> 24) >= 0xe8) {
          hit = true;
          left = Math.min(left, x);
          right = Math.max(right, x);
        }
      }
      rows += hit ? 1 : 0;
    }
    // With no mark, left stays at the width and right at -1, e.g. a width of 1920 gives 959.
    return new int[] {rows, (left + right) / 2};
  }
}
