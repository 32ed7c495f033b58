package unnamed;

import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeEvent;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeListener;

/**
 * Wakes the thread waiting in {@link Stereo3DManager#setSequenceId(int, boolean)} once the player
 * reports that the graphics offset sequence has changed.
 */
final class GraphicsOffsetSequenceWaiter implements GraphicsOffsetSequenceChangeListener {

    /**
     * Sets the changed flag under the manager's lock and notifies every waiter on it.
     * @param  event  The offset sequence change event
     */
    public void offsetSequenceChange(GraphicsOffsetSequenceChangeEvent event) {
        Object lock = Stereo3DManager.getStateLock();
        // The flag is set under the same lock the waiter holds. A waiter that tests the flag and
        // then waits cannot miss this wake-up.
        synchronized (lock) {
            Stereo3DManager.setOffsetSequenceChanged(true);
            // notifyAll rather than notify, since more than one thread may be waiting on this
            // lock.
            lock.notifyAll();
        }
    }
}
