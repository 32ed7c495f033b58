package e2e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Job 3: the main menu bar (play, scenes, audio, subtitles, special features). LEFT/RIGHT move
 * the highlight with wrap-around, the activate key opens the highlighted item's page, the pop-up
 * key goes back to the bar. The placeholder art draws normal and highlighted buttons alike, so
 * the highlight shows in the page that opens.
 */
public class MainMenuIT {

  @Test
  public void barWrapsAroundOpensTheHighlightedItemAndPopUpGoesBack() throws Exception {
    Host.Run run = Host.run("main-menu", "wait 12000\nsnap target/snap-bar.png\n"
        + "DOWN\nwait 800\n"                                   // no feature: error sound
        + "LEFT\nwait 800\nENTER\nwait 2500\nsnap target/snap-extras.png\n"
        + "POPUP\nwait 2500\nsnap target/snap-bar-back.png\n"
        + "RIGHT\nwait 800\nENTER\nwait 2500\nsnap target/snap-play.png\n"
        + "POPUP\nwait 2000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;
    BufferedImage bar = Host.overlay("target/snap-bar.png");
    int[] barRows = Host.drawnRows(bar);
    // Counted on the row halfway between the first and last drawn rows, e.g. rows 950 and 1010
    // give row 980.
    assertEquals(5, Host.boxes(bar, (barRows[0] + barRows[1]) / 2, 0xa0));

    // Effect 4 must be the only sound between DOWN and the next key.
    assertEquals(run.toString(), "[4]", Host.sounds(lines, lines.indexOf("KEY DOWN")));
    // LEFT from the first item wraps to the last one, special features: its page of buttons
    // with the arrows to scroll them.
    assertEquals(run.toString(), "[6]", Host.sounds(lines, lines.indexOf("KEY LEFT")));
    BufferedImage extras = Host.overlay("target/snap-extras.png");
    int[] extrasRows = Host.drawnRows(extras);
    // The special features page is drawn above the bar, so its first drawn row is higher up than
    // the bar's.
    assertTrue(extrasRows[0] + "", extrasRows[0] < barRows[0]);
    assertEquals(5, Host.boxes(extras, (extrasRows[0] + extrasRows[1]) / 2, 0xa0));

    // The pop-up key goes back to the bar.
    assertArrayEquals(barRows, Host.drawnRows(Host.overlay("target/snap-bar-back.png")));

    // RIGHT from the last item wraps to the first one, play: the page with the two versions.
    assertEquals(run.toString(), "[6]", Host.sounds(lines, lines.indexOf("KEY RIGHT")));
    // lastIndexOf picks the second ENTER, the one on play; startsWith allows more sounds after
    // effect 3.
    assertTrue(run.toString(), Host.sounds(lines, lines.lastIndexOf("KEY ENTER")).startsWith("[3"));
    assertTrue(run.toString(), run.log.contains("PlayVersionmenu - updateState"));
    BufferedImage play = Host.overlay("target/snap-play.png");
    int[] playRows = Host.drawnRows(play);
    assertEquals(2, Host.boxes(play, (playRows[0] + playRows[1]) / 2, 0xa0));
    // Nothing left the menu title.
    assertEquals(run.toString(), 0, (int) run.values("TITLE").get(run.values("TITLE").size() - 1));
  }
}
