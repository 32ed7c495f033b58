/*
 * Wraps a playback play-item event as a Message; dispatching it later hands the event to
 * AngleHandler.handleEvent, and toString shows the event.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.PlaybackPlayItemEvent;

class PlayItemEventMessage implements Message {

    private final PlaybackPlayItemEvent event;

    public PlayItemEventMessage(PlaybackPlayItemEvent event) {
        this.event = event;
    }

    public void dispatch() {
        AngleHandler.handleEvent(event);
    }

    public String toString() {
        return String.valueOf(event);
    }

}
