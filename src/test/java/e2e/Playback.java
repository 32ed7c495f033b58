package e2e;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

/**
 * Reads the feature's stream choices out of a run (the host's AUDIO_STREAM, PG_TEXTST_STREAM and
 * PG_TEXTST events between two lines) and looks for the stream confirmation card (page 111) in a
 * series of overlay snapshots.
 */
final class Playback {

  /** The host's SEEK times are 45 kHz ticks. */
  static final int HZ = 45000;

  private Playback() {}

  /** Index of the first line equal to line at or after from, else -1. */
  static int indexOf(List<String> lines, String line, int from) {
    for (int i = from; i < lines.size(); i++) {
      if (lines.get(i).equals(line)) {
        return i;
      }
    }
    return -1;
  }

  /** True when the lines hold a SEEK to a time in this second of the title. */
  static boolean seekIn(List<String> lines, int second) {
    for (String l : lines) {
      if (l.startsWith("EVENT SEEK ")) {
        int t = Integer.parseInt(l.substring("EVENT SEEK ".length()));
        // One second spans HZ ticks: second 10 is ticks 450000 up to 494999.
        if (t >= second * HZ && t < (second + 1) * HZ) {
          return true;
        }
      }
    }
    return false;
  }

  /** Last value of an event in lines [from, to), else null. */
  static Integer last(List<String> lines, String event, int from, int to) {
    Integer value = null;
    for (int i = from; i < to; i++) {
      // Only lines of exactly three words count; a non-numeric third word throws.
      String[] p = lines.get(i).split(" ");
      if (p.length == 3 && p[0].equals("EVENT") && p[1].equals(event)) {
        value = Integer.valueOf(p[2]);
      }
    }
    return value;
  }

  /** Appends snapshots target/snap-NAME-0.png .. NAME-(n-1).png, one every 500 ms. */
  static void snaps(StringBuffer keys, String name, int n) {
    for (int i = 0; i < n; i++) {
      // Each snapshot is followed by a 500 ms wait, so n snapshots span n * 500 ms of the run.
      keys.append("snap target/snap-").append(name).append('-').append(i).append(".png\nwait 500\n");
    }
  }

  /**
   * Whether one of the snapshots of snaps(keys, name, n) shows the confirmation card: its panel
   * (x 199-787, y 537-798 in the placeholder art) is drawn over its whole left part.
   */
  static boolean cardShown(String name, int n) throws IOException {
    for (int i = 0; i < n; i++) {
      BufferedImage image = Host.overlay("target/snap-" + name + "-" + i + ".png");
      // The checked box sits a few pixels inside the panel and covers only its left part, up to x
      // 600.
      if (covered(image, 200, 540, 600, 795)) {
        return true;
      }
    }
    return false;
  }

  /** Whether every pixel of the box [x0, x1) x [y0, y1) is drawn. */
  static boolean covered(BufferedImage image, int x0, int y0, int x1, int y1) {
    for (int y = y0; y < y1; y++) {
      for (int x = x0; x < x1; x++) {
        // Alpha 0 counts as undrawn; any other alpha counts as drawn.
        if ((image.getRGB(x, y) >>> 24) == 0) {
          return false;
        }
      }
    }
    return true;
  }
}
