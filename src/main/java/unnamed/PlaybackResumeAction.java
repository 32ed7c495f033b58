/*
 * Mutes only on the last feature when there is no extras menu, then resets the mode, screens and
 * playlist; owner must also be a PlayerScreen.
 */
package unnamed;

public class PlaybackResumeAction implements Action {

  protected VersionSwitchXlet owner;

  public PlaybackResumeAction(VersionSwitchXlet owner) {
    this.owner = owner;
  }

  public void activate() {
    if (owner.isLastFeature()) {
      if (owner.getExtrasMenu() == null) {
        PlayerRegisters3.setMuted(true);
      }
    }
    owner.setMode(0);
    owner.clearScreens();
    ((PlayerScreen)owner).clearPlaylist();
  }
}
