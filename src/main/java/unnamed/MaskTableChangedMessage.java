package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * The message dispatched when the UO mask table changes.
 */
class MaskTableChangedMessage implements Message {

	/**
	 * Other classes create instances through the package-private constructor below.
	 */
	private MaskTableChangedMessage() {
	}

	/**
	 * @see Message#dispatch()
	 */
	public void dispatch() {
		AngleHandler.handleMaskTableChanged();
	}
	
	/**
	 * @see Object#toString()
	 */
	public String toString() {
		// This is the display name of the message.
		return "UOMaskTableChanged";
	}

	/**
	 * The forwarder argument is not used; this constructor only delegates to the private one.
	 */
	MaskTableChangedMessage(MaskEventForwarder forwarder) {
		this();
	}
	
}
