package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job 8: the main menu's subtitle page (page 105) lists the feature's full and hybrid subtitles
 * (English SDH, French, German, Italian, Castilian, Dutch, Latin American) and Off. The page
 * opens on the kept choice (Off while no subtitles are shown); a subtitle is kept for the feature
 * of the current version, which plays with it shown, and Off hides them. Choosing stays in the
 * menu title.
 */
public class SubtitleSetupIT {

  /**
   * The menu logs each subtitle choice it applies. Off is logged as -1.
   */
  private static final Pattern CHOICE = Pattern.compile("SetSubtitleAction - stream\\[0\\] = (-?\\d+)");

  @Test
  public void pageOpensOnTheKeptChoiceAndTheFeaturePlaysWithItOrWithout() throws Exception {
    // Three steps right on the main menu bar, then activate, open the subtitle page. The waits let
    // each highlight move finish before the next key.
    String open = "RIGHT\nwait 700\nRIGHT\nwait 700\nRIGHT\nwait 700\nENTER\nwait 2500\n";
    // Back three steps left, activate, then one step right and activate play version 0.
    String playVersion0 = "LEFT\nwait 700\nLEFT\nwait 700\nLEFT\nwait 700\nENTER\nwait 2000\n"
        + "RIGHT\nwait 700\nENTER\nwait 6000\n";
    StringBuffer keys = new StringBuffer("wait 12000\n" + open
        + "ENTER\nwait 2500\n"                                     // where it opens: Off
        + "ENTER\nwait 2500\n");
    // From Off, the last of the page's eight entries, six steps left reach entry 1, French.
    for (int i = 0; i < 6; i++) {
      keys.append("LEFT\nwait 500\n");
    }
    keys.append("ENTER\nwait 2500\n" + playVersion0                // French, then play
        + "MENU\nwait 4000\nPOPUP\nwait 2500\nLEFT\nwait 700\nENTER\nwait 2500\nENTER\nwait 2500\n"        // where it opens: French
        + "ENTER\nwait 2500\n");
    // From French, entry 1, six steps right reach entry 7, Off.
    for (int i = 0; i < 6; i++) {
      keys.append("RIGHT\nwait 500\n");
    }
    keys.append("ENTER\nwait 2500\n" + playVersion0);              // Off, then play
    Host.Run run = Host.run("subtitle-setup", keys.toString(), "--menu-lang", "eng");
    List<String> lines = run.lines;

    // The choices made: Off (-1) where the page first opens, French (2), French again where it
    // opens after the feature played with it, then Off.
    List<Integer> choices = new ArrayList<Integer>();
    // Every logged choice counts, including confirming the entry the page opened on.
    for (Matcher m = CHOICE.matcher(run.log); m.find(); ) {
      choices.add(Integer.valueOf(m.group(1)));
    }
    assertEquals(run.toString(), Arrays.asList(-1, 2, 2, -1), choices);

    // Choosing keeps the menu title: no title starts before the feature's.
    int firstChoice = lines.indexOf("KEY ENTER");
    int feature = lines.indexOf("EVENT TITLE 1");
    // If the feature never started, indexOf gives -1 and subList throws, which fails the test.
    assertEquals(run.toString(), -1, lines.subList(firstChoice, feature).indexOf("EVENT TITLE 0"));

    // Version 0 plays with French shown, then (after Off) with subtitles hidden.
    int first = lines.indexOf("EVENT PLAYLIST 800");
    int menu = lines.indexOf("KEY MENU");
    assertTrue(run.toString(), first > 0 && first < menu);
    // French is stream 2, and PG_TEXTST 1 means subtitles are shown during the first playback.
    assertEquals(run.toString(), Integer.valueOf(2), Playback.last(lines, "PG_TEXTST_STREAM", first, menu));
    assertEquals(run.toString(), Integer.valueOf(1), Playback.last(lines, "PG_TEXTST", first, menu));
    // The search starts at the MENU key, so it finds the second playback and not the first.
    int second = Playback.indexOf(lines, "EVENT PLAYLIST 800", menu);
    assertTrue(run.toString(), second > 0);
    // PG_TEXTST 0 means subtitles are hidden after choosing Off.
    assertEquals(run.toString(), Integer.valueOf(0), Playback.last(lines, "PG_TEXTST", second, lines.size()));
  }
}
