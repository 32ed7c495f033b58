/*
 * Refreshable that restarts the controller's playback only when its screen shows no current
 * screen; otherwise a refresh does nothing. The xlet must be a PlayerScreen.
 */
package unnamed;

public class RestartPlaybackAction implements Refreshable {

    private final WbController controller;

    protected RestartPlaybackAction(WbController controller) {
        super();
        this.controller = controller;
    }

    public void refresh() {
        PlayerScreen baseScreen = (PlayerScreen) controller.xlet;
        if (baseScreen.getCurrentScreen() == null) {
            controller.restartPlayback();
        }
    }
    
}
