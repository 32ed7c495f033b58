package e2e;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Job 18: the Logger's targets start from the disc's logger.properties. */
public class LoggingIT {

  @Test
  public void logLinesReachTheConsoleAndTheLogFileInTheBindingUnitStorage() throws Exception {
    Host.Run run = Host.run("logging", "wait 3000\n");
    assertTrue(run.toString(), run.log.contains("ConsoleLogger") && run.log.contains("runApplication"));
    File org = new File(Host.TARGET, "storage/logging/bluray.bindingunit.root/7fff0001");
    File[] discs = org.listFiles();
    assertTrue("no binding unit folder for the disc", discs != null && discs.length == 1);
    String file = new String(Files.readAllBytes(new File(discs[0], "logger.log").toPath()), "UTF-8");
    assertTrue(file, file.contains("runApplication"));
  }
}
