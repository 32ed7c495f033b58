/*
 * Keeps recording a resume point while one page is the host's current media. Each refresh saves
 * the page index and the current time, then enqueues itself again after delayMillis. The cycle
 * ends at the first refresh that finds other media current.
 */
package unnamed;

public class DelayedRefresh implements Refreshable
{
    /**
     * Static, so one value sets the interval for every instance.
     */
    public static int delayMillis = 10000;
    protected KeyMenu page;
    protected VersionSwitchXlet host;

    public DelayedRefresh(KeyMenu page, VersionSwitchXlet host)
    {
        super();
        this.page = page;
        this.host = host;
    }

    public void refresh()
    {
        if (((PlayerScreen) this.host).getCurrentMedia() == this.page)
        {
            this.host.getPlaybackController().setResumePoint(this.page.getIndex(), AngleHandler.getCurrentTime());
            this.host.getPlaybackController().updateResumeState();
            ((BaseScreen) this.host).enqueue(delayMillis, this);
        }
    }
}
