/*
 * Menu item whose activation asks the playlist manager to start playback with 1, 8 and this item's
 * index. Going back a chapter closes the open screen before the base handling.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class PlaybackKeyHandler extends FeatureMenuItem {
    public PlaybackKeyHandler(VersionSwitchXlet root, GameObjectData data, WbController items) {
        super(root, data, items);
    }

    public void onKeyPressed(KeyEvent e) {
        // Enter brings the pending press action forward to 11 ms.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            moveHandlerTo(11);
    }

    public void onChapterPrev() {
        this.xlet.closeCurrentScreen();
        super.onChapterPrev();
    }

    public void activate() {
        ((WbController)this.xlet.getPlaylistManager()).startPlayback(1, 8, getIndex());
    }

    public void reset() {}
}
