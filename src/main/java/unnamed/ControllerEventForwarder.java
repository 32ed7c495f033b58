/*
 * Wraps each media controller event in a ControllerEventMessage and posts it to the message queue
 * given at construction.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

class ControllerEventForwarder implements ControllerListener
{
    private final MessageQueue messageQueue;

    ControllerEventForwarder(MessageQueue messageQueue)
    {
        this.messageQueue = messageQueue;
    }

    public void controllerUpdate(ControllerEvent event)
    {
        messageQueue.postMessage(new ControllerEventMessage(event));
    }
}
