/*
 * Posts each JavaTV media-selection completion onto a message queue as a MediaSelectMessage and
 * does nothing else in the callback.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectAdapter implements MediaSelectListener {
    private final MessageQueue messageQueue;

    public MediaSelectAdapter(MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
    }

    // 媒体流发生改变的时候，给异步通知一个更新通知
    public void selectionComplete(MediaSelectEvent e) {
        messageQueue.postMessage(new MediaSelectMessage(e));
    }
}
