/*
 * Carries a change type and a title id, and on dispatch forwards type 0 to AngleHandler as a title
 * start and type 1 as a title destroyed. Any other type does nothing and leaves the dispatched
 * flag false.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import framework.title.TitleChangeProxy;

/**
 * Message that handles a change in title.
 */
public class TitleChangeMessage implements Message {
    private final int changeType;
    private final int titleId;
    private boolean dispatched;

    public TitleChangeMessage(int changeType, int titleId) {
        this.changeType = changeType;
        this.titleId = titleId;
        this.dispatched = false;
    }

    public void dispatch() {
        if (changeType == 0) {
            AngleHandler.onTitleStart(titleId);
            dispatched = true;
        } else if (changeType == 1) {
            AngleHandler.onTitleDestroyed(titleId);
            // The flag is set and notifyAll is called while holding TitleChangeProxy's lock, so
            // any thread waiting on that lock is woken after the flag is true.
            synchronized (TitleChangeProxy.getLock()) {
                dispatched = true;
                TitleChangeProxy.getLock().notifyAll();
            }
        }
    }

    public String toString() {
        return "TitleChangeMessage[" + (
                changeType == 0
                        ? "STARTED"
                        : "DESTROYED") + "," + titleId + "]";
    }

    public boolean isDispatched() {
        return dispatched;
    }
}
