/*
 * Queued message wrapping a UOMaskedEvent; dispatching calls AngleHandler.onUOMasked, and toString
 * prints the event.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.UOMaskedEvent;

class UOMaskedMessage implements Message {

    private final UOMaskedEvent event;

    public UOMaskedMessage(UOMaskedEvent evt) {
        event = evt;
    }
    
    public void dispatch() {
        AngleHandler.onUOMasked(event);
    }

    public String toString() {
        return String.valueOf(event);
    }
    
}
