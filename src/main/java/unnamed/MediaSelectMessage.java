package unnamed;

import com.lormevio.bluray.msg.Message;

import javax.tv.media.MediaSelectEvent;

/**
 * An adapted message containing media select action that occurs on the BD-J projection.
 */
class MediaSelectMessage implements Message {

    private final MediaSelectEvent event;

    /**
     * Constructs a {@link MediaSelectMessage} with the given event.
     *
     * @param event the media select event to dispatch.
     */
    public MediaSelectMessage(MediaSelectEvent event) {
        this.event = event;
    }

    @Override
    public void dispatch() {
        // Dispatch hands the wrapped event to the angle handler on whatever thread drains the
        // message queue.
        AngleHandler.handleSelect(event);
    }

    @Override
    public String toString() {
        // String.valueOf yields "null" rather than throwing when the event is null.
        return String.valueOf(event);
    }
}
