/*
 * Listens for Blu-ray angle changes and wraps each event in an AngleChangeMessage posted to the
 * given queue, so the event is handled when the queue dispatches that message.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

class AngleChangeForwarder implements AngleChangeListener {

    private final MessageQueue queue;

    public AngleChangeForwarder(MessageQueue q) {
        queue = q;
    }

    public void angleChange(AngleChangeEvent evt) {
        queue.postMessage(new AngleChangeMessage(evt));
    }
}
