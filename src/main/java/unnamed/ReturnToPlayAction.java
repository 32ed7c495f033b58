/*
 * Return-to-play action: closes screens, disables a FeatureMenuBase listener on the current media,
 * then restarts the current version or switches to the alternate one.
 */
package unnamed;

public class ReturnToPlayAction extends NavigationAction {
    public ReturnToPlayAction(VersionSwitchXlet context) {
        this(context, -1);
    }

    public ReturnToPlayAction(VersionSwitchXlet context, int alternateVersion) {
        super(context, alternateVersion);
    }

    public void activate() {
        host.clearScreens();
        if (host.getCurrentMedia().getListener() instanceof FeatureMenuBase)
            ((FeatureMenuBase)host.getCurrentMedia().getListener()).setEnabled(false);
        if (targetIndex == -1 || host.getPlaybackController().getCurrentIndex() == targetIndex) {
            ((PlayerScreen)host).resetPlayback();
            // Mode 0 is set after either branch.
            host.setMode(0);
        } else {
            host.playAlternateVersionNow(targetIndex);
            host.setMode(0);
        }
    }
}
