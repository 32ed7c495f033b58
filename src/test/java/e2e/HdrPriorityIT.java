package e2e;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Job 15: when the main menu shows and hides, the player's UHD registers (PSR 25/26/27) pick video
 * or graphics priority; the disc's playlists are plain HD, so only the reset/"false" side runs.
 */
public class HdrPriorityIT {

  /**
   * 14 s for the main menu, then UP and POPUP, two seconds apart.
   */
  private static final String MENU_UP_AND_DOWN = "wait 14000\nUP\nwait 2000\nPOPUP\nwait 2000\n";
  private static final String WRITE = "\"dolbyvision.graphicspriority.enabled\" \"write\"";

  @After
  public void noJavaOptions() {
    // javaOptions is static and applies to every later run, so it is cleared after each test.
    Host.javaOptions = null;
  }

  @Test
  public void registersPickToneMappingResetOrGraphicsPriorityOff() throws Exception {
    // Tone mapping enabled (PSR26 bit 4) on a wide-gamut player (PSR25 bit 5): video priority,
    // reset of the tone mapping, which this host's player lacks (no HDRMetadataControl).
    Host.Run video = Host.run("hdr-video", MENU_UP_AND_DOWN, "--setting", "25=0x20", "--setting", "26=0x10");
    // Only the video-priority path logs this NOOP.
    assertTrue(video.toString(), video.log.contains("setSequenceId NOOP"));
    assertFalse(video.toString(), video.log.contains(WRITE));
    // HDR pending (PSR25 bit 1) and active (PSR26 bit 2) on a player that offers Dolby Vision
    // graphics priority: the property is written ("false" for HD media; this host's security
    // manager refuses the write and logs it).
    Host.javaOptions = "-Ddolbyvision.graphicspriority.available=true";
    Host.Run graphics = Host.run("hdr-graphics", MENU_UP_AND_DOWN, "--setting", "25=0x2", "--setting", "26=0x4");
    // Either line is accepted: the write itself, or the host's refusal of it.
    assertTrue(graphics.toString(), graphics.log.contains(WRITE) || graphics.log.contains("Enabled=false"));
    assertFalse(graphics.toString(), graphics.log.contains("setSequenceId NOOP"));
  }
}
