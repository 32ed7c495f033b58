package unnamed;

/**
 * The trick-play overlay: a top-level screen holding the time bar that leaves by itself a while
 * after it is shown.
 */
public class TimedOverlayMenu extends MenuScreen3 implements Refreshable
{
    /**
     * How long the overlay stays up after scheduleHide, in ms.
     */
    public static int hideDelay = 5000;

    public TimedOverlayMenu(VersionSwitchXlet app, PageMenu bar, String enter, String exit)
    {
        super(app, null, bar, enter, exit);
    }

    /**
     * Restarts the hide countdown.
     */
    public void scheduleHide()
    {
        // Drops any pending countdown before queuing a new one, so repeated calls leave only one.
        app.remove(this);
        app.enqueue(hideDelay, this);
    }

    /**
     * Closes the overlay if it is still the screen on show.
     */
    public void refresh()
    {
        // If another screen has taken over, the late countdown leaves it alone.
        if (app.getCurrentScreen() == this)
            app.clearScreens();
    }
}
