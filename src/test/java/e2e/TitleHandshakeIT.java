package e2e;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Job 17: each title's TitleBoundXlet reports its title to the menu application over IXC. */
public class TitleHandshakeIT {

  @Test
  public void titleStartRunsTheRecordedActionAndTitleDestroyedWaitsForDispatch() throws Exception {
    // With German menus the intro chain goes through title 2 (single clips) for playlist 16.
    Host.Run run = Host.run("handshake", "wait 9000\n", "--menu-lang", "deu");
    String log = run.log;
    // Title 2 runs the framework variant, which reports the start; the app runs action 8 there.
    assertTrue(run.toString(), log.contains("Autostart xlet 1: framework.title.TitleBoundXlet"));
    assertTrue(run.toString(), log.contains("Dispatch message TitleChangeMessage[STARTED,2]"));
    List<String> lines = run.lines;
    int title2 = lines.indexOf("EVENT TITLE 2");
    assertTrue(run.toString(), title2 >= 0 && lines.subList(title2, lines.size()).contains("EVENT PLAYLIST 16"));
    // The packaged variant's titleDestroyed returns only after the message was dispatched.
    int call = log.indexOf("TitleChangeHandler.titleDestroyed(int)");
    // Both searches start at the call, so any earlier dispatch or return is ignored.
    int dispatched = log.indexOf("Dispatch message TitleChangeMessage[DESTROYED", call);
    int returned = log.indexOf("RPC return", call);
    // call >= 0 is needed because String.indexOf with a negative start searches the whole log. The
    // order call, then dispatch, then return shows that titleDestroyed waits for the dispatch.
    assertTrue(run.toString(), call >= 0 && dispatched > call && returned > dispatched);
  }
}
