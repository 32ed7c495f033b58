/*
 * Listener that turns Blu-ray user-operation mask notifications into messages posted on a
 * MessageQueue.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

class MaskEventForwarder implements UOMaskTableListener {
    private final MessageQueue queue;

    public MaskEventForwarder(MessageQueue queue) {
        this.queue = queue;
    }
    
    public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent e) {
        // The table-change message is built with null rather than the event, so receivers get no
        // event details.
        queue.postMessage(new MaskTableChangedMessage(null));
    }
    
    public void receiveUOMaskedEvent(UOMaskedEvent e) {
        // The masked event itself travels inside the message.
        queue.postMessage(new UOMaskedMessage(e));
    }
}
