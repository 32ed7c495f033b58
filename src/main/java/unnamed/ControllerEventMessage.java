package unnamed;

import com.lormevio.bluray.msg.Message;

import javax.media.ControllerEvent;

/**
 * Message wrapper for JMF ControllerEvents.
 */
class ControllerEventMessage implements Message {
	// The underlying JMF event
	private final ControllerEvent event;

	/**
	 * The event is stored as given; a null event gives "null" from toString.
	 */
	public ControllerEventMessage(ControllerEvent event) {
		this.event = event;
	}

	/**
	 * Dispatch handling to the main logic handler.
	 */
	public void dispatch() {
		// This runs on the thread that drains the queue, not on the media listener thread that
		// built the message.
		AngleHandler.onControllerEvent(event);
	}

	public String toString() {
		return String.valueOf(event);
	}
}
