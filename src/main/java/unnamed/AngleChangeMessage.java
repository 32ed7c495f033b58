/*
 * Wraps a Blu-ray angle change event as a message whose dispatch passes the event to
 * AngleHandler.onAngleChange and whose text is the event's own.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.AngleChangeEvent;

class AngleChangeMessage implements Message {

    private final AngleChangeEvent angleChange;

    public AngleChangeMessage(AngleChangeEvent angleChange) {
        this.angleChange = angleChange;
    }

    public void dispatch() {
        AngleHandler.onAngleChange(angleChange);
    }

    public String toString() {
        return String.valueOf(angleChange);
    }
}
