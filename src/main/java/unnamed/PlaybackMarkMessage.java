/*
 * Queued message carrying a playback mark event; dispatch hands the event to
 * AngleHandler.onPlaybackMark, and toString shows the event.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.PlaybackMarkEvent;

class PlaybackMarkMessage implements Message {

    private final PlaybackMarkEvent event;

    public PlaybackMarkMessage(PlaybackMarkEvent evt) {
        event = evt;
    }

    public void dispatch() {
        AngleHandler.onPlaybackMark(event);
    }

    public String toString() {
        return String.valueOf(event);
    }
}
