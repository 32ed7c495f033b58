package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Job 12: time bar and transport during the feature. A rate change of the player (pause, scan,
 * back to normal speed) brings up the time bar (elapsed time, plate with the chapter, remaining
 * time) with no menu up; it leaves by itself 5 s after the last rate change, also while paused.
 * The red key toggles the bonus view (picture-in-picture) when no menu is up. The top-menu key
 * takes the player to the menu title, with the special features open over the main menu on its
 * loop.
 */
public class TimeBarIT {

  @Test
  public void rateChangesShowTheTimeBarRedTogglesTheBonusViewTopMenuGoesToTheMainMenu() throws Exception {
    // After PAUSE the waits add up to 7.5 s before the "gone" snap, past the 5 s hide. The 6.5 s
    // after the last PLAY likewise lets the scan's bar leave before the red snap.
    Host.Run run = Host.run("time-bar", "wait 12000\nENTER\nwait 2500\nENTER\nwait 6000\n"   // feature
        + "snap target/snap-bar-none.png\n"
        + "PAUSE\nwait 1500\nsnap target/snap-bar-paused.png\nwait 6000\nsnap target/snap-bar-gone.png\n"
        + "PLAY\nwait 1500\nFWD\nwait 1500\nsnap target/snap-bar-scan.png\nPLAY\nwait 6500\n"
        + "RED\nwait 2000\nsnap target/snap-bar-red.png\nRED\nwait 2000\n"
        + "MENU\nwait 8000\nENTER\nwait 6000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;
    int pause = lines.indexOf("KEY PAUSE");
    // The feature is the last playlist started before the pause. Any version, 800 to 803, is
    // accepted.
    String feature = Host.lastLine(lines.subList(0, pause), "EVENT PLAYLIST ");
    assertTrue(run.toString(), feature.matches("EVENT PLAYLIST 80[0-3]"));
    // The feature plays at normal speed until the pause: nothing on screen.
    assertFalse(run.toString(), lines.subList(lines.indexOf(feature), pause).contains("EVENT STILL 1"));
    assertNull(Host.drawnRows(Host.overlay("target/snap-bar-none.png")));

    // Pause: the player reports rate 0 to the Xlet, which shows the time bar.
    assertTrue(run.log, run.log.contains("RateChangeEvent") && run.log.contains("rate=0.0"));
    assertEquals(run.toString(), "[2]", Host.sounds(lines, pause));
    BufferedImage paused = Host.overlay("target/snap-bar-paused.png");
    int[] rows = Host.drawnRows(paused);
    // One bar across the bottom of the screen, below where the menus' buttons sit.
    assertTrue(rows[0] + "-" + rows[1], rows[0] > 900 && rows[1] < 1060);
    // One box at the bar's middle row: the bar itself, with no separate items.
    assertEquals(1, Host.boxes(paused, (rows[0] + rows[1]) / 2, 0xa0));
    // 5 s later it has left, though still paused.
    int gone = lines.indexOf("SNAP target/snap-bar-gone.png");
    // Sound 3 between the pause and the later snap marks the bar leaving on its own.
    assertTrue(run.toString(), lines.subList(pause, gone).contains("EVENT SOUND_EFFECT 3"));
    assertNull(Host.drawnRows(Host.overlay("target/snap-bar-gone.png")));
    // Scan: the bar again.
    assertTrue(run.log, run.log.contains("rate=2.0"));
    BufferedImage scan = Host.overlay("target/snap-bar-scan.png");
    // The bar shown for the scan starts on the same row as the paused one.
    assertEquals(rows[0], Host.drawnRows(scan)[0]);

    // Red with no menu up: the bonus view comes on, and goes off with the second press; the
    // feature plays on, no menu comes up.
    int red = lines.indexOf("KEY RED");
    // The script sends RED exactly twice, so the first and last RED lines are the two presses.
    int red2 = lines.lastIndexOf("KEY RED");
    assertTrue(run.toString(), lines.subList(red, red2).contains("EVENT SECONDARY_VIDEO 1"));
    assertTrue(run.toString(), lines.subList(red2, lines.size()).contains("EVENT SECONDARY_VIDEO 0"));
    assertNull(Host.drawnRows(Host.overlay("target/snap-bar-red.png")));
    int menu = lines.indexOf("KEY MENU");
    assertFalse(run.toString(), lines.subList(pause, menu).contains("EVENT TITLE 0"));
    assertFalse(run.toString(), lines.subList(pause, menu).contains("EVENT STILL 1"));

    // Top menu: the menu title and its loop, with the special features open over the bar; the
    // activate key plays the first special feature.
    List<String> toMenu = lines.subList(menu, lines.lastIndexOf("KEY ENTER"));
    // The menu title must start before its loop 120 plays.
    assertTrue(run.toString(), toMenu.indexOf("EVENT TITLE 0") < toMenu.indexOf("EVENT PLAYLIST 120"));
    assertTrue(run.toString(), toMenu.contains("EVENT SOUND_EFFECT 2"));
    // The last ENTER is the one that plays the first special feature.
    List<String> extra = lines.subList(lines.lastIndexOf("KEY ENTER"), lines.size());
    int title = extra.indexOf("EVENT TITLE 1");
    // title > 0 rules out -1, and title 1 must start before the special feature's playlist 201.
    assertTrue(run.toString(), title > 0 && title < extra.indexOf("EVENT PLAYLIST 201"));
  }
}
