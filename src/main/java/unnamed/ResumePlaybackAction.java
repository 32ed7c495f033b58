package unnamed;

/**
 * The plain playable item: a playlist the xlet plays as it is, with the xlet kept at hand for the
 * views built on it.
 */
public class ResumePlaybackAction extends KeyMenu {

    protected VersionSwitchXlet player;

    public ResumePlaybackAction(PlayerScreen playerScreen, GameObjectData gameObjectData) {
        super(playerScreen, gameObjectData);
        // playerScreen must be a VersionSwitchXlet, or this cast throws ClassCastException.
        this.player = (VersionSwitchXlet) playerScreen;
    }
}
