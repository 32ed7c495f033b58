package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Job 14: the menu language is the first of the player's menu (PSR 18), audio (PSR 16) and
 * subtitle (PSR 17) languages that the disc offers (English, French, German, Japanese), else
 * English. It picks the intro clips, the menu loop, the menu art (scene table) and, for
 * Japanese, no Spanish pick.
 */
public class LanguageIT {

  @Test
  public void menuLanguageComesFromMenuThenAudioThenSubtitleSettingElseEnglish() throws Exception {
    List<BufferedImage> bars = new ArrayList<BufferedImage>();
    // Spanish menus are not offered: the audio language, French, is used.
    Host.Run fr = start("lang-fra", 11000, bars, "--menu-lang", "spa", "--audio-lang", "fra");
    // distinct keeps first-seen order. For example, 13 then 122 means the intro, then the French
    // loop.
    assertEquals(fr.toString(), Arrays.asList(13, 122), fr.distinct("PLAYLIST"));
    // Neither menu nor audio language is offered: the subtitle language, German.
    Host.Run de = start("lang-deu", 17000, bars, "--menu-lang", "ita", "--audio-lang", "ita", "--pg-lang", "deu");
    assertEquals(de.toString(), Arrays.asList(13, 16, 123), de.distinct("PLAYLIST"));
    // None offered: English.
    Host.Run en = start("lang-eng", 11000, bars, "--menu-lang", "kor", "--audio-lang", "kor", "--pg-lang", "kor");
    assertEquals(en.toString(), Arrays.asList(13, 120), en.distinct("PLAYLIST"));
    // Japanese menus with Spanish audio: no Spanish pick card (playlist 10).
    Host.Run ja = start("lang-jpn", 15000, bars, "--menu-lang", "jpn", "--audio-lang", "spa");
    assertEquals(ja.toString(), Arrays.asList(12, 13, 120), ja.distinct("PLAYLIST"));

    // Each language draws its bar from its own art: no two bars alike.
    for (int i = 0; i < bars.size(); i++) {
      for (int j = i + 1; j < bars.size(); j++) {
        assertFalse("bars " + i + " and " + j + " alike", sameOverlay(bars.get(i), bars.get(j)));
      }
    }
  }

  private static Host.Run start(String name, int wait, List<BufferedImage> bars, String... options)
      throws Exception {
    String snap = "target/snap-" + name + ".png";
    Host.Run run = Host.run(name, "wait " + wait + "\nsnap " + snap + "\n", options);
    BufferedImage bar = Host.overlay(snap);
    int[] rows = Host.drawnRows(bar);
    // Looks along the row halfway between the first and last drawn rows. Five runs with alpha of
    // at least 0xa0 (160) are expected.
    assertEquals(run.toString(), 5, Host.boxes(bar, (rows[0] + rows[1]) / 2, 0xa0));
    bars.add(bar);
    return run;
  }

  private static boolean sameOverlay(BufferedImage a, BufferedImage b) {
    // Compares over a's size, pixel by pixel. The first difference ends the check.
    for (int y = 0; y < a.getHeight(); y++) {
      for (int x = 0; x < a.getWidth(); x++) {
        if (a.getRGB(x, y) != b.getRGB(x, y)) {
          return false;
        }
      }
    }
    return true;
  }
}
