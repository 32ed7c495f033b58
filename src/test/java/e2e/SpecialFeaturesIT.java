package e2e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Job 9: special features. The main menu's last item opens the page of six buttons; a button
 * plays its clip (20n, 30n under a Japanese menu) in title 1 with the menus hidden, and at the
 * clip's end the menu title comes back with the page up and its focus on the next button.
 */
public class SpecialFeaturesIT {

  /**
   * The same keys serve both menu languages; only the wait before them differs.
   */
  private static final String KEYS = "LEFT\nwait 800\nENTER\nwait 2500\nsnap target/snap-extras-page.png\n"
      + "RIGHT\nwait 800\nENTER\nwait 3500\nsnap target/snap-extras-clip.png\n"   // button 2
      + "wait 6000\nsnap target/snap-extras-back.png\n"
      + "ENTER\nwait 8000\n";                                                       // the focused button

  @Test
  public void buttonPlaysItsClipWithTheMenusHiddenThenThePageComesBackOnTheNextButton() throws Exception {
    Host.Run en = Host.run("extras-eng", "wait 12000\n" + KEYS, "--menu-lang", "eng");
    assertClipThenPageOnNextButton(en, 202, 203);

    Host.Run ja = Host.run("extras-jpn", "wait 15000\n" + KEYS, "--menu-lang", "jpn");
    assertClipThenPageOnNextButton(ja, 302, 303);
  }

  private static void assertClipThenPageOnNextButton(Host.Run run, int clip, int next) throws Exception {
    List<String> lines = run.lines;
    int right = lines.indexOf("KEY RIGHT");
    // The ENTER after RIGHT, on button 2; the first ENTER opened the page.
    int play = right + lines.subList(right, lines.size()).indexOf("KEY ENTER");
    int back = lines.indexOf("SNAP target/snap-extras-back.png");
    // The last ENTER is the one on the focused button after the page came back.
    int again = lines.lastIndexOf("KEY ENTER");
    // The button plays its clip in the single-clip title; nothing else plays before the menu
    // title comes back.
    List<String> clipPart = lines.subList(play, back);
    assertTrue(run.toString(), clipPart.indexOf("EVENT TITLE 1") < clipPart.indexOf("EVENT PLAYLIST " + clip));
    assertTrue(run.toString(), clipPart.indexOf("EVENT PLAYLIST " + clip) < clipPart.indexOf("EVENT TITLE 0"));
    // The last sound 2 must come after title 0 returns, when the page comes back up.
    assertTrue(run.toString(), clipPart.lastIndexOf("EVENT SOUND_EFFECT 2") > clipPart.indexOf("EVENT TITLE 0"));
    // Menus hidden while it plays.
    assertNull(Host.drawnRows(Host.overlay("target/snap-extras-clip.png")));
    // Back: the page over the main menu bar, with its buttons.
    BufferedImage page = Host.overlay("target/snap-extras-page.png");
    int[] pageRows = Host.drawnRows(page);
    BufferedImage backShot = Host.overlay("target/snap-extras-back.png");
    int[] backRows = Host.drawnRows(backShot);
    assertEquals(pageRows[0], backRows[0]);
    // Back, the bar below the page is drawn too, so the drawn area reaches at least 100 rows
    // lower.
    assertTrue(backRows[0] + "-" + backRows[1], backRows[1] > pageRows[1] + 100);
    int mid = (pageRows[0] + pageRows[1]) / 2;
    // The same box count on the page's middle row shows the same buttons are up.
    assertEquals(Host.boxes(page, mid, 0xa0), Host.boxes(backShot, mid, 0xa0));
    // The activate key now plays the next button's clip.
    List<String> nextPart = lines.subList(again, lines.size());
    assertTrue(run.toString(), nextPart.contains("EVENT PLAYLIST " + next));
    // Exactly these two clips play from the button press on, in order, with no other clip in
    // between.
    assertArrayEquals(new int[] {clip, next}, clips(lines.subList(play, lines.size())));
  }

  /** The bonus clips (kinds 3 and 110, ids 201-206 and 301-306) played, in order. */
  private static int[] clips(List<String> lines) {
    StringBuilder ids = new StringBuilder();
    for (String l : lines) {
      // Matches 201-206 and 301-306 only, so the feature and menu playlists are ignored.
      if (l.matches("EVENT PLAYLIST [23]0[1-6]")) {
        ids.append(l.substring("EVENT PLAYLIST ".length())).append(' ');
      }
    }
    String[] parts = ids.toString().trim().split(" ");
    int[] out = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      out[i] = Integer.parseInt(parts[i]);
    }
    return out;
  }
}
