package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Job 1: the intro clips chosen by the menu language, then the menu title (title 0) with the
 * language's menu loop and the main menu on it.
 */
public class StartupIT {

  @Test
  public void introClipsByMenuLanguageThenMenuLoopWithTheMainMenu() throws Exception {
    // German: clip 13, clip 16 in title 2 (single clips), then loop 123 in title 0.
    Host.Run de = Host.run("start-deu", "wait 17000\nsnap target/snap-start-deu.png\nwait 6000\n",
        "--menu-lang", "deu");
    // The loop replays, so each playlist is compared once here in order of first start. The repeat
    // count is checked further down.
    assertEquals(de.toString(), Arrays.asList(13, 16, 123), de.distinct("PLAYLIST"));
    assertEquals(de.toString(), Arrays.asList(65535, 2, 0), de.distinct("TITLE"));
    assertMainMenuOnLoop(de, 123, "target/snap-start-deu.png");
    // At its end the loop plays on from its mark 2 in the same title, with the menu kept up.
    assertTrue(de.toString(), Collections.frequency(de.values("PLAYLIST"), 123) >= 2);
    // Title 0 starts only once: the loop replays inside the running title and does not restart it.
    assertEquals(de.toString(), 1, Collections.frequency(de.values("TITLE"), 0));
    // Show sound 2 plays once, so the replay does not bring the main menu up again.
    assertEquals(de.toString(), 1, Collections.frequency(de.lines, "EVENT SOUND_EFFECT 2"));

    // Japanese: clip 12, then 13, then the English loop 120.
    Host.Run ja = Host.run("start-jpn", "wait 15000\nsnap target/snap-start-jpn.png\n",
        "--menu-lang", "jpn");
    assertEquals(ja.toString(), Arrays.asList(12, 13, 120), ja.distinct("PLAYLIST"));
    assertMainMenuOnLoop(ja, 120, "target/snap-start-jpn.png");
  }

  /**
   * The main menu comes up on the loop (show sound 02), drawn as the bar of five items.
   */
  static void assertMainMenuOnLoop(Host.Run run, int loop, String snap) throws Exception {
    List<String> lines = run.lines;
    // If the loop never started, indexOf gives -1 and subList throws, which fails the test.
    int start = lines.indexOf("EVENT PLAYLIST " + loop);
    // Only sounds from the loop's start onward count.
    assertTrue(run.toString(), lines.subList(start, lines.size()).contains("EVENT SOUND_EFFECT 2"));
    assertTrue(run.toString(), run.log.contains("MainMenu - updateState - actions.length = 5"));
    BufferedImage menu = Host.overlay(snap);
    int[] rows = Host.drawnRows(menu);
    assertNotNull("nothing drawn", rows);
    // The bar at the bottom of the screen with its five items as boxes on it.
    assertTrue(rows[0] + "-" + rows[1], rows[0] > 800 && rows[1] < 1080);
    // Scanning the bar's middle row has to find one box per menu item.
    assertEquals(5, Host.boxes(menu, (rows[0] + rows[1]) / 2, 0xa0));
  }
}
