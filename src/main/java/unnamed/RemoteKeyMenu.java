/*
 * A key menu that, while the service provider is active and an index is current, jumps straight to
 * that index instead of activating normally. It also handles the track-next key under a busy flag
 * that blocks repeated presses.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class RemoteKeyMenu extends KeyMenu {
    
    /**
     * Backs isBusy and setBusy.
     */
    private boolean pressed = false;

    private boolean consumed = false;
    
    public RemoteKeyMenu (PlayerScreen state, GameObjectData screen) {
        super(state, screen);
    }

    public void activate() {
        if(!ServiceLocator.getProvider().isActive()) {
            consumed = false;
            super.activate();
        } else {
            // Busy is set before the index check, so the fallback to normal activation also starts
            // busy.
            setBusy(true);
            if(getCurrentIndex() != -1) {
                consumed = true;
                super.showAt(getCurrentIndex());
            } else {
                consumed = false;
                super.activate();
            }   
        }
    }

    public void onStop() {
        ServiceLocator.getProvider().deactivate();
        super.onStop();
    }
    
    public void onChapterPrev() {
        super.onChapterPrev();
        // The current screen closes after the parent has handled the chapter-previous key.
        getScreen().closeCurrentScreen();
    }

    public void handleKey(KeyEvent key) {
        // Key 425 jumps to the item and runs the deferred action 1500 ms later; busy blocks
        // repeats meanwhile.
        if(key.getKeyCode() == HRcEvent.VK_TRACK_NEXT) {
            if(!isBusy()) {
                super.skipToMark(getCurrentIndex());
                ((BaseScreen)getScreen()).enqueue(1500L, new DeferredPlaybackAction(this));
                setBusy(true);
            }
        } else {
            super.handleKey(key);
        }
    }

    protected void resetScreen() {
        // Resetting marks the menu busy before the parent resets the screen.
        setBusy(true);
        super.resetScreen();
    }
    
    public boolean isBusy() {
        return pressed;
    }
    
    public void setBusy(boolean toggle) {
        this.pressed = toggle;
    }

}
