/*
 * Owns one JMF player from construction until stop: the constructor builds it and either starts or
 * prefetches it, start rewinds and plays, and stop closes and drops it. It listens to its own
 * player so that a completed prefetch can apply stored panning values. Each public method returns
 * early once the player is null, whether creation failed or stop already ran.
 */
package unnamed;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NotRealizedError;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.Time;

import org.bluray.media.PanningControl;

/**
 * Wraps a JMF {@link Player} created from a locator, which is either started or prefetched on construction.
 */
public class MediaPlayerWrapper implements ControllerListener {

    /**
     * Null when creation failed or after stop.
     */
    private Player player;

    /**
     * These are volatile so that values written on one thread are seen by controllerUpdate, which
     * the player calls as its listener.
     */
    private volatile PanningControl panning;

    private volatile float leftRight;

    private volatile float frontRear;

    public MediaPlayerWrapper(String locator) {
        this(locator, false);
    }

    /**
     * Any exception during creation, listener registration or the first start or prefetch is
     * logged with the locator and swallowed; player stays null only if createPlayer itself failed.
     */
    public MediaPlayerWrapper(String locator, boolean startPlayback) {
        try {
            this.player = Manager.createPlayer(new MediaLocator(locator));
            this.player.addControllerListener(this);

            this.panning = null;

            if (startPlayback) {
                startPlayback();
            } else {
                prefetch();
            }
        } catch (Exception e) {
            Logger.logThrowable(1, locator, e);
        }
    }

    public void start() {
        if (player == null) {
            return;
        }

        try {
            // Rewinds to zero only once the player is at least Realized; in an earlier state,
            // start plays without rewinding.
            if (player.getState() >= Controller.Realized) {
                player.setMediaTime(new Time(0));
            }
        } catch (NotRealizedError e) {
            Logger.logThrowable(1, "Error Setting Media Time on Player", e);
        }

        player.start();
    }

    public void stop() {
        if (player == null) {
            return;
        }
        // The listener is removed before close so no further events reach this object, and the
        // fields are nulled so that a second stop does nothing.
        player.removeControllerListener(this);
        player.close();

        player = null;
        panning = null;
    }

    /**
     * Applies the stored panning once prefetching has completed.
     */
    @Override
    public void controllerUpdate(ControllerEvent event) {
        if (event instanceof PrefetchCompleteEvent) {
            if (panning != null) {
                panning.setFrontRear(frontRear);
                panning.setLeftRight(leftRight);
            }
        }
    }

    private void prefetch() {
        if (player == null) {
            return;
        }

        player.prefetch();
    }

    private void startPlayback() {
        if (player == null) {
            return;
        }
        player.start();
    }
}
