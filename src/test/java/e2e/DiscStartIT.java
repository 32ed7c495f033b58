package e2e;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The disc built from the jar starts its Xlets in the BD-J host. */
public class DiscStartIT {

  @Test
  public void hostLoadsAndStartsTheMenuApplicationAndTheTitleBoundXlet() throws Exception {
    Host.Run run = Host.run("start", "wait 3000\n");
    // The host log, not the event lines, names each autostarted Xlet.
    assertTrue(run.toString(), run.log.contains("Autostart xlet 0: title."));
    assertTrue(run.toString(), run.log.contains("Autostart xlet 1: com.lormevio.bluray.title.TitleBoundXlet"));
    // The menu application's own log: its Xlet was started and its application thread runs.
    assertTrue(run.toString(), run.log.contains("end startXlet"));
    assertTrue(run.toString(), run.log.contains("runApplication"));
    assertTrue(run.toString(), run.values("TITLE").contains(65535));
  }
}
