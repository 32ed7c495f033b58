package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A {@link KeyListener} that posts every key event to a message queue as a {@link KeyMessage}.
 */
class KeyMessageAdapter implements KeyListener {
    private final MessageQueue queue;

    /**
     * Creates a key message adapter with a reference to the message queue for the construct.
     *
     * @param queue The message queue to communicate with.
     */
    public KeyMessageAdapter(MessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        // Each callback posts a message tagged with its own event type, so the queue consumer can
        // tell typed, pressed and released apart even for the same KeyEvent.
        queue.postMessage(new KeyMessage(keyEvent, KeyEvent.KEY_TYPED));
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        queue.postMessage(new KeyMessage(keyEvent, KeyEvent.KEY_PRESSED));
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        queue.postMessage(new KeyMessage(keyEvent, KeyEvent.KEY_RELEASED));
    }
}
