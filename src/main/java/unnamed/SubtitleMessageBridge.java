package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

/**
 * Bridge for subtitle events, pushing them to the message queue.
 */
class SubtitleMessageBridge implements SubtitleListener {
	/**
	 * The message queue to receive subtitle events.
	 */
	private final MessageQueue queue;

    public SubtitleMessageBridge(MessageQueue queue) {
        this.queue = queue;
    }
	
	/**
	 * Called when a subtitle status change occurs.
	 */
	public void subtitleStatusChanged(EventObject evt) {
		// The event is passed to the message queue so it is handled on the application thread.
		queue.postMessage(new EventMessage(evt));
	}
}
