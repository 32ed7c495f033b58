/*
 * An AWT component that draws nothing. Each paint or update call instead posts a RepaintMessage
 * with null to the message queue, so repaint requests are carried out by whatever consumes that
 * queue.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.Component;
import java.awt.Graphics;

final class RepaintTrigger extends Component {
    
    private final MessageQueue messageQueue;

    RepaintTrigger(MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
    }

    public void update(Graphics graphics) {
        paint(graphics);
    }
    
    public void paint(Graphics graphics) {
        messageQueue.postMessage(new RepaintMessage(null));
    }
}
