package e2e;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Runs the disc in the BD-J host (libbluray) through the front-end stand-in in stubs/frontend:
 * builds the disc folder from the packaged jar and the front end once, then plays the disc with a
 * key script and collects the host's event lines and its log (which carries the Xlets' output).
 */
public final class Host {

  static final File ROOT = new File(System.getProperty("user.dir"));
  static final File TARGET = new File(ROOT, "target");
  private static File disc;
  private static File player;
  /**
   * A name is wiped only the first time it is used in this JVM. Later runs with the same name keep
   * its files.
   */
  private static final java.util.Set<String> usedStorage = new java.util.HashSet<String>();
  /** JVM options of the host's Java VM for the next runs (e.g. system properties a player sets). */
  static String javaOptions;
  /** Disc folder of the next runs; null for the disc built from the jar. */
  static File discFolder;

  private Host() {}

  /** What one run of the front end printed. */
  public static final class Run {
    public final List<String> lines;
    public final String log;

    Run(List<String> lines, String log) {
      this.lines = lines;
      this.log = log;
    }

    /** Event values of one kind (e.g. "PLAYLIST"), in order. */
    public List<Integer> values(String event) {
      List<Integer> out = new ArrayList<Integer>();
      for (String l : lines) {
        String[] p = l.split(" ");
        // Only lines of exactly three words count. For example, "EVENT PLAYLIST 800" gives 800; a
        // third word that is not a number throws.
        if (p.length == 3 && p[0].equals("EVENT") && p[1].equals(event)) {
          out.add(Integer.valueOf(p[2]));
        }
      }
      return out;
    }

    /** Event values of one kind in the order they first occur, each once. */
    public List<Integer> distinct(String event) {
      List<Integer> out = new ArrayList<Integer>();
      for (Integer v : values(event)) {
        if (!out.contains(v)) {
          out.add(v);
        }
      }
      return out;
    }

    public String toString() {
      return String.join("\n", lines) + "\n--- host log ---\n" + log;
    }
  }

  /**
   * Built once per JVM. Later calls reuse the folder even if the jar changes in between.
   */
  static synchronized File disc() throws Exception {
    if (disc == null) {
      File jar = new File(TARGET, "disc-app.jar");
      File out = new File(TARGET, "disc");
      exec(ROOT, "python3", "disc/make_disc.py", out.getPath(), jar.getPath());
      disc = out;
    }
    return disc;
  }

  static synchronized File player() throws Exception {
    if (player == null) {
      File out = new File(TARGET, "bdplayer");
      // Run through sh so that the pkg-config substitution is expanded.
      exec(ROOT, "sh", "-c", "cc -O2 -Wall -o " + out.getPath()
          + " stubs/frontend/bdplayer.c $(pkg-config --cflags --libs libbluray) -lpng -lpthread");
      player = out;
    }
    return player;
  }

  /** A copy of the disc in target/disc-NAME with the file at path (in the disc folder) holding text. */
  static File discWith(String name, String path, String text) throws Exception {
    File out = new File(TARGET, "disc-" + name);
    // Removed first. cp -r into a folder that exists would nest the copy inside it, and stale
    // files would survive.
    exec(ROOT, "rm", "-rf", out.getPath());
    exec(ROOT, "cp", "-r", disc().getPath(), out.getPath());
    java.nio.file.Files.write(new File(out, path).toPath(), text.getBytes("UTF-8"));
    return out;
  }

  /**
   * Plays the disc with the given key script (one command a line) and front-end options, in the
   * persistent storage folder target/storage/NAME: emptied on its first use in this test run, then
   * kept between runs of the same name (as a player keeps it between two plays of the disc).
   */
  public static Run run(String storage, String keys, String... options) throws Exception {
    File keyFile = File.createTempFile("keys", ".txt", TARGET);
    FileWriter w = new FileWriter(keyFile);
    w.write(keys);
    w.close();
    File store = new File(TARGET, "storage/" + storage);
    // add returns true only the first time a name is seen.
    if (usedStorage.add(storage)) {
      exec(ROOT, "rm", "-rf", store.getPath());
    }
    store.mkdirs();
    List<String> cmd = new ArrayList<String>();
    cmd.add(player().getPath());
    cmd.add("--storage");
    cmd.add(store.getAbsolutePath());
    cmd.addAll(Arrays.asList(options));
    cmd.add((discFolder != null ? discFolder : disc()).getAbsolutePath());
    cmd.add(keyFile.getPath());
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(ROOT);
    // An existing JAVA_HOME is kept. Otherwise the JVM running the tests is used.
    if (System.getenv("JAVA_HOME") == null) {
      pb.environment().put("JAVA_HOME", new File(System.getProperty("java.home")).getPath());
    }
    pb.environment().put("BD_DEBUG_MASK", "0x2800");
    if (javaOptions != null) {
      // The JVM's own warnings go to stderr and so into the host log.
      pb.environment().put("JAVA_TOOL_OPTIONS", "-Xlog:disable -Xlog:all=warning:stderr " + javaOptions);
    }
    File log = new File(TARGET, "host-" + storage + ".log");
    // stderr goes to the log file, while stdout is read as the event lines.
    pb.redirectError(log);
    Process p = pb.start();
    List<String> lines = new ArrayList<String>();
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
    // Reading stdout to its end before waitFor keeps the child from blocking on a full pipe.
    for (String l; (l = r.readLine()) != null; ) {
      lines.add(l);
    }
    p.waitFor();
    keyFile.delete();
    // Read only after the process has exited, so the log is complete.
    return new Run(lines, new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8"));
  }

  /** The last of the lines that starts with prefix (e.g. "EVENT PLAYLIST "), else null. */
  public static String lastLine(List<String> lines, String prefix) {
    String found = null;
    for (String l : lines) {
      if (l.startsWith(prefix)) {
        found = l;
      }
    }
    return found;
  }

  /** The sound effects (as "[n, ...]") after the key at this line, up to the next key or snapshot. */
  public static String sounds(List<String> lines, int key) {
    List<String> out = new ArrayList<String>();
    // Stops at the next KEY or SNAP line, so only sounds caused by this key are counted.
    for (int i = key + 1; i < lines.size() && !lines.get(i).startsWith("KEY ") && !lines.get(i).startsWith("SNAP "); i++) {
      if (lines.get(i).startsWith("EVENT SOUND_EFFECT ")) {
        out.add(lines.get(i).substring("EVENT SOUND_EFFECT ".length()));
      }
    }
    return out.toString();
  }

  /** The overlay snapshot a key script wrote with "snap FILE" (FILE relative to the project folder). */
  public static BufferedImage overlay(String file) throws IOException {
    return ImageIO.read(new File(ROOT, file));
  }

  /** First and last row holding drawn (not fully transparent) pixels; null for an empty overlay. */
  public static int[] drawnRows(BufferedImage image) {
    int first = -1;
    int last = -1;
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        // The top byte is the alpha. >>> keeps it in 0-255 with no sign.
        if ((image.getRGB(x, y) >>> 24) != 0) {
          first = first < 0 ? y : first;
          last = y;
          // One drawn pixel is enough for the row, so the rest is skipped.
          break;
        }
      }
    }
    // Callers that index the result throw on an empty overlay.
    return first < 0 ? null : new int[] {first, last};
  }

  /**
   * Boxes met along row y: runs of pixels with at least this alpha. The placeholder art is
   * half-transparent, so a box drawn over a panel is more opaque than the panel.
   */
  public static int boxes(BufferedImage image, int y, int minAlpha) {
    int count = 0;
    boolean inside = false;
    for (int x = 0; x < image.getWidth(); x++) {
      boolean drawn = (image.getRGB(x, y) >>> 24) >= minAlpha;
      // Counts only the start of each run, so a run that reaches the right edge still counts once.
      if (drawn && !inside) {
        count++;
      }
      inside = drawn;
    }
    return count;
  }

  /**
   * The chapters (from 1) the front end reported after this line, in order: it prints the host's
   * chapter of the playing position as "CHAPTER n" whenever it changes.
   */
  public static List<Integer> chapters(List<String> lines, int from) {
    List<Integer> out = new ArrayList<Integer>();
    // A negative start, such as -1 from indexOf, reads from the first line.
    for (int i = Math.max(from, 0); i < lines.size(); i++) {
      if (lines.get(i).startsWith("CHAPTER ")) {
        out.add(Integer.valueOf(lines.get(i).substring("CHAPTER ".length())));
      }
    }
    return out;
  }

  private static void exec(File dir, String... cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).directory(dir).inheritIO().start();
    // A nonzero exit becomes an IOException that names the command.
    if (p.waitFor() != 0) {
      throw new IOException("failed: " + String.join(" ", cmd));
    }
  }
}
