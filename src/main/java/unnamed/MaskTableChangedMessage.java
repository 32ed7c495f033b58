package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * The message dispatched when the UO mask table changes.
 */
class MaskTableChangedMessage implements Message {

	/**
	 * The constructor is private, so no instance can be created from outside this class.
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
	
}
