/*
 * Forwards Blu-ray playback callbacks onto a message queue. Each mark or play-item event is
 * wrapped in its own message type and posted, so it is handled wherever the queue is consumed.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackEventRelay implements PlaybackListener
{
    private final MessageQueue queue;

    public PlaybackEventRelay(MessageQueue queue)
    {
        this.queue = queue;
    }

    public void markReached(PlaybackMarkEvent event)
    {
        queue.postMessage(new PlaybackMarkMessage(event));
    }

    public void playItemReached(PlaybackPlayItemEvent event)
    {
        queue.postMessage(new PlayItemEventMessage(event));
    }
}
