package unnamed;

import com.lormevio.bluray.msg.Message;

import java.awt.event.KeyEvent;

/**
 * Carries a key event through the message queue, so the key listeners run on the application
 * thread. The id tells typed, pressed and released apart, since the same KeyEvent can come with
 * each of them.
 */
class KeyMessage implements Message {

    private final KeyEvent event;
    private final int id;

    /**
     * @param event the key event as received
     * @param id KeyEvent.KEY_TYPED, KEY_PRESSED or KEY_RELEASED
     */
    public KeyMessage(KeyEvent event, int id) {
        this.event = event;
        this.id = id;
    }

    public void dispatch() {
        // Passes the stored id, not the event's own. One KeyEvent object can come as typed,
        // pressed and released.
        ScreenGraphics.dispatchKey(event, id);
    }

    public String toString() {
        // Shows only the event, not the id.
        return String.valueOf(event);
    }
}
