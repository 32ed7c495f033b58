/*
 * Two end-to-end runs check where log lines land: one finds them in the console log and in
 * logger.log under the binding unit storage, the other runs a disc whose logger.properties turns
 * the on-screen log on and checks a snapshot.
 */
package e2e;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Job 18: the Logger's targets (console, file, on screen) start from the disc's logger.properties. */
public class LoggingIT {

  @Test
  public void logLinesReachTheConsoleAndTheLogFileInTheBindingUnitStorage() throws Exception {
    Host.Run run = Host.run("logging", "wait 3000\n");
    assertTrue(run.toString(), run.log.contains("ConsoleLogger") && run.log.contains("runApplication"));
    File org = new File(Host.TARGET, "storage/logging/bluray.bindingunit.root/7fff0001");
    // listFiles gives null if the folder is missing, so that case fails the assertion below rather
    // than throwing.
    File[] discs = org.listFiles();
    assertTrue("no binding unit folder for the disc", discs != null && discs.length == 1);
    String file = new String(Files.readAllBytes(new File(discs[0], "logger.log").toPath()), "UTF-8");
    assertTrue(file, file.contains("runApplication"));
  }

  @Test
  public void onScreenLogIsDrawnOverTheMenuWithTheDiscsFont() throws Exception {
    String path = "BDMV/JAR/88888/logger.properties";
    String properties = new String(Files.readAllBytes(new File(Host.ROOT, "disc/files/" + path).toPath()), "UTF-8");
    // String.replace changes the copy only if it holds exactly display.logging=0.
    Host.discFolder = Host.discWith("display", path, properties.replace("display.logging=0", "display.logging=1"));
    try {
      Host.Run run = Host.run("display", "wait 8000\nsnap target/snap-logging.png\n");
      assertTrue(run.toString(), run.lines.contains("EVENT PLAYLIST 120"));
      // White log lines from the top left; the menu itself draws only the bar at the bottom.
      assertTrue(run.toString(), Host.drawnRows(Host.overlay("target/snap-logging.png"))[0] < 100);
    } finally {
      // discFolder is static, so it is cleared here even when an assertion fails.
      Host.discFolder = null;
    }
  }
}
