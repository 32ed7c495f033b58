package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Job 10: idle auto-play. When the menu title starts, the main menu arms a 120 s timer; if no key
 * comes, the bonus clips of the menu language (kind 3: 202-206) play one after another in title 1,
 * and after the last the menu title comes back with the special features page open over the bar,
 * whose focus is on special features. A key on the menu cancels the timer the menu title armed.
 * (The menu loop itself never ends here: it plays on from its loop mark.) This test waits the
 * idle time twice, about five minutes.
 */
public class AutoPlayIT {

  @Test
  public void idleMenuPlaysTheBonusClipsInOrderThenOpensSpecialFeaturesAndAKeyCancels() throws Exception {
    // 165 s covers the 120 s idle time and the five clips before the first key. The last 130 s is
    // longer than the idle time, so a timer that was not cancelled would fire.
    Host.Run run = Host.run("autoplay", "wait 165000\nsnap target/snap-autoplay-end.png\n"
        + "POPUP\nwait 1500\nENTER\nwait 2500\nsnap target/snap-autoplay-focus.png\n"
        + "wait 130000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;
    int firstKey = lines.indexOf("KEY POPUP");
    // Everything before the first key. If no key was logged, indexOf gives -1 and subList throws.
    List<String> idle = lines.subList(0, firstKey);

    // Without a key, the clips play in ascending order, in the single-clip title.
    assertEquals(run.toString(), Arrays.asList(202, 203, 204, 205, 206), clips(idle));
    int first = idle.indexOf("EVENT PLAYLIST 202");
    int last = idle.indexOf("EVENT PLAYLIST 206");
    // The title started last before the first clip is title 1.
    assertEquals(run.toString(), "EVENT TITLE 1", Host.lastLine(idle.subList(0, first), "EVENT TITLE "));
    assertFalse(run.toString(), idle.subList(first, last).contains("EVENT TITLE 0"));
    // After the last, the menu title and its loop, with the special features page over the bar.
    List<String> after = idle.subList(last, idle.size());
    assertTrue(run.toString(), after.indexOf("EVENT TITLE 0") < after.indexOf("EVENT PLAYLIST 120"));
    assertTrue(run.toString(), after.contains("EVENT SOUND_EFFECT 2"));
    BufferedImage end = Host.overlay("target/snap-autoplay-end.png");
    int[] rows = Host.drawnRows(end);
    // Drawing starts above 900 and ends below 1000, so the page is drawn above the bar.
    assertTrue(rows[0] + "-" + rows[1], rows[0] < 900 && rows[1] > 1000);
    // The pop-up key goes back to the bar, whose focus is on special features: the activate key
    // opens that page again (five boxes with its arrows) rather than the two-version play page.
    BufferedImage focus = Host.overlay("target/snap-autoplay-focus.png");
    int[] focusRows = Host.drawnRows(focus);
    // Middle row of the page, which is drawn above the bar (as in MainMenuIT).
    assertEquals(5, Host.boxes(focus, focusRows[0] + 60, 0xa0));

    // The keys cancelled the timer the menu title armed when it came back: nothing more plays.
    assertEquals(run.toString(), new ArrayList<Integer>(), clips(lines.subList(firstKey, lines.size())));
  }

  private static List<Integer> clips(List<String> lines) {
    List<Integer> out = new ArrayList<Integer>();
    for (String l : lines) {
      // Matches 201-206 and 301-306. For example, "EVENT PLAYLIST 203" gives 203.
      if (l.matches("EVENT PLAYLIST [23]0[1-6]")) {
        out.add(Integer.valueOf(l.substring("EVENT PLAYLIST ".length())));
      }
    }
    return out;
  }
}
