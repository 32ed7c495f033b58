package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Job 5: a feature left part-way is resumed. Within a run, each version keeps its own stream and
 * resume state in the player registers: after the top menu key stops version 0, 'play' opens the
 * version page with the focus on that version and the activate key plays it on from where it
 * stopped. After the application is destroyed and the disc is played again with the same
 * persistent storage, the resume prompt over playlist 140 offers Return (the saved time) and
 * Start over (the beginning).
 */
public class ResumeIT {

  @Test
  public void playResumesTheVersionInProgressWhereItStopped() throws Exception {
    Host.Run run = Host.run("resume-run", "wait 12000\nENTER\nwait 2500\nRIGHT\nwait 800\nENTER\n"
        + "wait 15000\nMENU\nwait 6000\nPOPUP\nwait 2500\nRIGHT\nwait 800\nENTER\nwait 2500\nENTER\nwait 5000\n", "--menu-lang", "eng");
    List<String> lines = run.lines;
    // Version 0 (the second button) from the start, into chapter 2.
    assertTrue(run.toString(), lines.indexOf("EVENT PLAYLIST 800") > lines.indexOf("KEY RIGHT"));
    // From the start of 800 to the top menu key.
    List<String> first = lines.subList(lines.indexOf("EVENT PLAYLIST 800"), lines.indexOf("KEY MENU"));
    assertFalse(run.toString(), first.toString().contains("EVENT SEEK"));
    assertTrue(run.toString(), Host.chapters(first, 0).contains(2));

    // Top menu, the special features closed, then 'play' and the activate key at once: version 0 again, from ~12 s.
    List<String> again = lines.subList(lines.indexOf("KEY MENU"), lines.size());
    assertTrue(run.toString(), again.contains("EVENT TITLE 0"));
    List<String> resumed = again.subList(again.indexOf("EVENT PLAYLIST 800"), again.size());
    // The last SEEK of the whole run is the resume point; it must come within the resumed playback
    // and fall between 10 s and 20 s, ticks 450000 to 900000.
    int seek = run.values("SEEK").get(run.values("SEEK").size() - 1);
    assertTrue(run.toString(), resumed.contains("EVENT SEEK " + seek));
    assertTrue(run.toString() + "\nseek " + seek, seek > 10 * Playback.HZ && seek < 20 * Playback.HZ);
    // Resuming at 10 to 20 s lands in chapter 2, the first chapter reported after the seek.
    assertEquals(run.toString(), 2, (int) Host.chapters(resumed, 0).get(0));
  }

  @Test
  public void restartOffersReturnToTheSavedTimeAndStartOver() throws Exception {
    // Version 1 (the focused button) plays ~15 s; the run ends with it playing.
    Host.Run first = Host.run("resume-restart", "wait 12000\nENTER\nwait 2500\nENTER\nwait 16000\n",
        "--menu-lang", "eng");
    assertTrue(first.toString(), first.lines.contains("EVENT PLAYLIST 801"));

    // Played again: the prompt over 140; Return plays 801 from the saved time.
    Host.Run back = Host.run("resume-restart", "wait 6000\nsnap target/snap-resume-prompt.png\nENTER\nwait 5000\n",
        "--menu-lang", "eng");
    // The first playlist of the restarted disc is the prompt's 140.
    assertEquals(back.toString(), 140, (int) back.values("PLAYLIST").get(0));
    assertEquals(2, Host.boxes(Host.overlay("target/snap-resume-prompt.png"),
        PlayVersionIT.middleRow("target/snap-resume-prompt.png"), 0xa0));
    List<String> returned = back.lines.subList(back.lines.indexOf("KEY ENTER"), back.lines.size());
    List<String> feature = returned.subList(returned.indexOf("EVENT PLAYLIST 801"), returned.size());
    int seek = back.values("SEEK").get(back.values("SEEK").size() - 1);
    assertTrue(back.toString(), feature.contains("EVENT SEEK " + seek));
    // The saved time must fall between 5 s and 20 s of the first run's ~15 s of feature.
    assertTrue(back.toString() + "\nseek " + seek, seek > 5 * Playback.HZ && seek < 20 * Playback.HZ);

    // Played once more: Start over plays 801 from the beginning.
    Host.Run over = Host.run("resume-restart", "wait 6000\nRIGHT\nwait 800\nENTER\nwait 5000\n",
        "--menu-lang", "eng");
    assertEquals(over.toString(), 140, (int) over.values("PLAYLIST").get(0));
    List<String> chosen = over.lines.subList(over.lines.indexOf("KEY ENTER"), over.lines.size());
    List<String> again = chosen.subList(chosen.indexOf("EVENT PLAYLIST 801"), chosen.size());
    // No seek at all: the feature starts from 0, in chapter 1.
    assertFalse(over.toString(), again.toString().contains("EVENT SEEK"));
    assertEquals(over.toString(), 1, (int) Host.chapters(again, 0).get(0));
  }
}
