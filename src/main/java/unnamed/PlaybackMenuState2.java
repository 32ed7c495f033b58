package unnamed;

/**
 * The resume prompt shown when the disc is started again after playback was left: button 0
 * returns to the saved place, button 1 starts over.
 */
public class PlaybackMenuState2 extends MenuScreen3
{
    /**
     * The button highlighted when the prompt opens.
     */
    protected int defaultMode;

    public PlaybackMenuState2(VersionSwitchXlet app, PageMenu page, String enter, String exit,
        int defaultMode)
    {
        super(app, null, page, enter, exit);
        this.defaultMode = defaultMode;
    }

    protected int getInitialIndex()
    {
        // Should be 0 or 1, the two buttons this prompt handles.
        return defaultMode;
    }

    /**
     * Enter runs the command of the highlighted button.
     */
    public void onConfirmed(int index)
    {
        handleCommand(index);
    }

    /**
     * 0 plays the saved playlist from its saved time (action 5 in title 1); 1 plays the feature
     * from its beginning. Other values do nothing.
     */
    public void handleCommand(int command)
    {
        switch (command)
        {
            case 0:
                // Screens are cleared before playback, so the prompt does not stay over it.
                app.clearScreens();
                app.getPlaybackController().startPlayback(1, 5, 0L);
                break;

            case 1:
                app.clearScreens();
                ((PlayerScreen) app).resetPlayback();
                break;
        }
    }
}
