package e2e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Job 2: with Spanish as the player's audio language (and menus not Japanese) the pick card
 * (playlist 10: Castellano | Espanol) comes first; LEFT/RIGHT and the activate key choose, the
 * pop-up key is ignored, then the start goes on. The choice picks the audio and the narrative
 * subtitles that version 0 of the feature plays and shows (6 and 11 Castilian, 7 and 12 Latin
 * American).
 */
public class SpanishPickIT {

  @Test
  public void pickCardChoosesLatinAmericanSpanishThenTheStartGoesOn() throws Exception {
    Host.Run run = Host.run("spanish-pick", "wait 6000\nsnap target/snap-pick.png\n"
        + "POPUP\nwait 700\nsnap target/snap-pick-popup.png\n"
        + "RIGHT\nwait 700\nENTER\n"
        + "wait 9000\nsnap target/snap-pick-menu.png\n"
        + "ENTER\nwait 2000\nRIGHT\nwait 800\nENTER\nwait 5000\n",   // play, version 0
        "--menu-lang", "eng", "--audio-lang", "spa");
    List<String> lines = run.lines;
    // The very first playlist is the pick card, 10.
    assertEquals(run.toString(), 10, (int) run.values("PLAYLIST").get(0));

    // The card: two boxes across the middle of the screen; the pop-up key leaves it as it is.
    BufferedImage card = Host.overlay("target/snap-pick.png");
    int[] rows = Host.drawnRows(card);
    // The card must lie between rows 300 and 800, across the middle of the screen.
    assertTrue(rows[0] + "-" + rows[1], rows[0] > 300 && rows[1] < 800);
    assertEquals(2, Host.boxes(card, (rows[0] + rows[1]) / 2, 1));
    // The same drawn rows after the pop-up key show the card was left as it was.
    assertArrayEquals(rows, Host.drawnRows(Host.overlay("target/snap-pick-popup.png")));

    // The choice (confirm sound 05), then the English start: clip 13, loop 120, main menu.
    int choice = lines.indexOf("KEY ENTER");
    // The first ENTER is the card's choice, made after RIGHT moved the focus to the second box.
    assertTrue(run.toString(), Host.sounds(lines, choice).startsWith("[5"));
    List<String> after = lines.subList(choice, lines.size());
    // Clip 13 must play before the loop 120.
    assertTrue(run.toString(), after.indexOf("EVENT PLAYLIST 13") < after.indexOf("EVENT PLAYLIST 120"));
    BufferedImage bar = Host.overlay("target/snap-pick-menu.png");
    int[] barRows = Host.drawnRows(bar);
    assertEquals(5, Host.boxes(bar, (barRows[0] + barRows[1]) / 2, 0xa0));

    // Version 0 of the feature plays the Latin American audio and shows its narrative subtitles.
    assertTrue(run.toString(), lines.contains("EVENT PLAYLIST 800"));
    List<String> feature = lines.subList(lines.indexOf("EVENT PLAYLIST 800"), lines.size());
    assertEquals(run.toString(), "EVENT AUDIO_STREAM 7", Host.lastLine(feature, "EVENT AUDIO_STREAM "));
    List<Integer> streams = run.values("PG_TEXTST_STREAM");
    List<Integer> shown = run.values("PG_TEXTST");
    // Last values of the whole run: subtitle stream 12 chosen and, with 1, shown.
    assertEquals(run.toString(), 12, (int) streams.get(streams.size() - 1));
    assertEquals(run.toString(), 1, (int) shown.get(shown.size() - 1));
  }
}
