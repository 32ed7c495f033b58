package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 3 and 11: the pop-up key over the feature brings up the main menu bar in its variant for a
 * running feature (page 101, five items: disc menu first); the pop-up key closes and opens it,
 * DOWN skips to the next chapter of the playing feature, and disc menu goes to the main menu in
 * the menu title. Over a bonus clip it brings up the pop-up menu [disc menu | play]:
 * LEFT/RIGHT move, DOWN closes it, it leaves by itself after 30 s without a key, and play offers
 * the version page, whose activate key plays that version of the feature.
 */
public class PopupMenuIT {

  @Test
  public void barOverTheFeatureAndPopUpOverABonusClip() throws Exception {
    Host.Run run = Host.run("popup", "wait 12000\nENTER\nwait 2500\nENTER\nwait 6000\n"   // feature
        + "POPUP\nwait 1500\nsnap target/snap-popup.png\n"
        + "POPUP\nwait 1500\nsnap target/snap-popup-closed.png\n"
        + "POPUP\nwait 1500\nDOWN\nwait 2000\nsnap target/snap-popup-next.png\n"
        + "ENTER\nwait 8000\nsnap target/snap-popup-menu.png\n"                     // disc menu
        + "LEFT\nwait 800\nENTER\nwait 2500\nENTER\nwait 4000\n"                  // special feature 1
        + "POPUP\nwait 1500\nsnap target/snap-popup-clip.png\n"
        + "LEFT\nwait 800\nRIGHT\nwait 800\nDOWN\nwait 1500\nsnap target/snap-popup-clip-closed.png\n"
        + "POPUP\nwait 31500\nsnap target/snap-popup-timeout.png\n"
        + "POPUP\nwait 1500\nENTER\nwait 2000\nsnap target/snap-popup-version.png\n"
        + "ENTER\nwait 6000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;

    // Over the feature: the five-item bar across the bottom.
    int popup = lines.indexOf("KEY POPUP");
    // The first pop-up key must come while a feature playlist, 800 to 803, is playing.
    assertTrue(run.toString(), isFeature(lastPlaylist(lines.subList(0, popup))));
    assertEquals(run.toString(), "[2]", Host.sounds(lines, popup));
    BufferedImage shown = Host.overlay("target/snap-popup.png");
    int[] rows = Host.drawnRows(shown);
    // A first drawn row below 900 keeps the bar across the bottom of the screen.
    assertTrue(rows[0] + "-" + rows[1], rows[0] > 900);
    assertEquals(5, Host.boxes(shown, (rows[0] + rows[1]) / 2, 0xa0));
    // The pop-up key closes it and opens it again; the feature plays on all along.
    int close = Playback.indexOf(lines, "KEY POPUP", popup + 1);
    assertEquals(run.toString(), "[3]", Host.sounds(lines, close));
    assertNull(Host.drawnRows(Host.overlay("target/snap-popup-closed.png")));
    assertEquals(run.toString(), "[2]", Host.sounds(lines, Playback.indexOf(lines, "KEY POPUP", close + 1)));
    // DOWN: chapter 2 (10 s) of the same playlist, with the bar still up.
    int nextShot = lines.indexOf("SNAP target/snap-popup-next.png");
    // From DOWN to the snapshot: a seek into second 10 and no new playlist means the jump stayed
    // in the same playlist.
    List<String> next = lines.subList(lines.indexOf("KEY DOWN"), nextShot);
    assertTrue(run.toString(), Playback.seekIn(next, 10));
    assertFalse(run.toString(), next.toString().contains("EVENT PLAYLIST"));
    assertEquals(5, Host.boxes(Host.overlay("target/snap-popup-next.png"), (rows[0] + rows[1]) / 2, 0xa0));
    int discMenu = lines.indexOf("SNAP target/snap-popup-menu.png");
    // The ENTER on disc menu is the last one before the menu snapshot; no title 0 may come before
    // it, so the bar alone never leaves the feature.
    int discKey = lines.subList(0, discMenu).lastIndexOf("KEY ENTER");
    assertFalse(run.toString(), lines.subList(popup, discKey).contains("EVENT TITLE 0"));
    // Disc menu: the menu title with its loop and the main menu bar.
    List<String> toMenu = lines.subList(discKey, discMenu);
    assertTrue(run.toString(), toMenu.indexOf("EVENT TITLE 0") < toMenu.indexOf("EVENT PLAYLIST 120"));
    assertTrue(run.toString(), toMenu.contains("EVENT SOUND_EFFECT 2"));
    BufferedImage bar = Host.overlay("target/snap-popup-menu.png");
    int[] barRows = Host.drawnRows(bar);
    assertEquals(5, Host.boxes(bar, (barRows[0] + barRows[1]) / 2, 0xa0));

    // Over special feature 1: the two-item pop-up; LEFT/RIGHT move, DOWN closes.
    int clipShot = lines.indexOf("SNAP target/snap-popup-clip.png");
    // The pop-up key pressed over the clip is the last one before its snapshot.
    int clipPopup = lines.subList(0, clipShot).lastIndexOf("KEY POPUP");
    assertEquals(run.toString(), "EVENT PLAYLIST 201", Host.lastLine(lines.subList(0, clipPopup), "EVENT PLAYLIST "));
    assertEquals(run.toString(), "[2]", Host.sounds(lines, clipPopup));
    BufferedImage clipMenu = Host.overlay("target/snap-popup-clip.png");
    int[] clipRows = Host.drawnRows(clipMenu);
    assertTrue(clipRows[0] + "-" + clipRows[1], clipRows[0] > 900);
    assertEquals(2, Host.boxes(clipMenu, (clipRows[0] + clipRows[1]) / 2, 0xa0));
    // Searching from the clip snapshot skips the LEFT and DOWN keys pressed earlier in the run.
    assertEquals(run.toString(), "[6]", Host.sounds(lines, Playback.indexOf(lines, "KEY LEFT", clipShot)));
    assertEquals(run.toString(), "[6]", Host.sounds(lines, Playback.indexOf(lines, "KEY RIGHT", clipShot)));
    assertEquals(run.toString(), "[3]", Host.sounds(lines, Playback.indexOf(lines, "KEY DOWN", clipShot)));
    assertNull(Host.drawnRows(Host.overlay("target/snap-popup-clip-closed.png")));
    // 30 s without a key: it has left, and the clip still plays.
    int timeoutShot = lines.indexOf("SNAP target/snap-popup-timeout.png");
    int again = lines.subList(0, timeoutShot).lastIndexOf("KEY POPUP");
    // Starting two lines after the pop-up key skips the key and the line after it, so sound 3
    // counts only if it comes later, from the 30 s without a key.
    assertTrue(run.toString(), lines.subList(again + 2, timeoutShot).contains("EVENT SOUND_EFFECT 3"));
    assertFalse(run.toString(), lines.subList(clipPopup, timeoutShot).contains("EVENT TITLE 0"));
    assertNull(Host.drawnRows(Host.overlay("target/snap-popup-timeout.png")));
    // Play: the version page (two buttons above the pop-up's place), then the version chosen.
    BufferedImage versions = Host.overlay("target/snap-popup-version.png");
    int[] versionRows = Host.drawnRows(versions);
    // The version page's last drawn row lies above the clip pop-up's first row.
    assertTrue(versionRows[0] + "-" + versionRows[1], versionRows[1] < clipRows[0]);
    assertEquals(2, Host.boxes(versions, (versionRows[0] + versionRows[1]) / 2, 0xa0));
    List<String> end = lines.subList(lines.indexOf("SNAP target/snap-popup-version.png"), lines.size());
    // Title 1 must start before the feature playlist that plays last.
    assertTrue(run.toString(), end.indexOf("EVENT TITLE 1") < end.indexOf("EVENT PLAYLIST " + lastPlaylist(end)));
    assertTrue(run.toString(), isFeature(lastPlaylist(end)));
    assertFalse(run.toString(), end.contains("EVENT TITLE 0"));
  }

  /**
   * The feature playlists are 800 to 803; the menu loop and the bonus clips fall outside.
   */
  private static boolean isFeature(int playlist) {
    return playlist >= 800 && playlist <= 803;
  }

  /**
   * Playlist number of the last PLAYLIST event in the lines.
   */
  private static int lastPlaylist(List<String> lines) {
    String l = Host.lastLine(lines, "EVENT PLAYLIST ");
    return Integer.parseInt(l.substring("EVENT PLAYLIST ".length()));
  }
}
