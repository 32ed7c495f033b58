package unnamed;

/**
 * Resume playback action for a feature.
 */
public class FeatureMenuItem extends ResumePlaybackAction {
    protected VersionSwitchXlet xlet;
    protected WbController wbController;

    /**
     * The controller is used by both perform and activate, so it must not be null.
     */
    public FeatureMenuItem(VersionSwitchXlet xlet, GameObjectData playlist, WbController controller) {
        super(xlet, playlist);
        this.xlet = xlet;
        this.wbController = controller;
    }

    /**
     * Performs the action.  If the target is {@code null}, shows the
     * default menu instead.
     */
    public void onEndOfMedia() {
        // If target is null, perform the default action
        if (getNext() == null) {
            // With no target, the default menu is shown instead of resuming playback.
            wbController.showDefaultMenu();
        } else {
            super.onEndOfMedia();
        }
    }

    /**
     * Activates the action.
     */
    public void activate() {
        // Every activation reports status (2, 8) with this item's index.
        wbController.startPlayback(2, 8, getIndex());
    }
}
