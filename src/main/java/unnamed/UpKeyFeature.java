/*
 * Playback state that runs the normal key handling and then opens the popup menu when up is
 * pressed while no screen is showing. The check runs even if the key was already consumed.
 */
package unnamed;

import java.awt.event.KeyEvent;

class UpKeyFeature extends ResumePlaybackAction {

    private final WbController controller;
    
    UpKeyFeature(WbController controller, PlayerScreen baseScreen, GameObjectData gameObjectData) {
        super(baseScreen, gameObjectData);
        this.controller = controller;
    }

    public void onKeyPressed(KeyEvent keyCode) {
        super.onKeyPressed(keyCode);
        int vkCode = keyCode.getKeyCode();
        if (getScreen().getCurrentScreen() == null && vkCode == KeyEvent.VK_UP) {
            enterMenu();
        }
    }

}
