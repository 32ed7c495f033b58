package unnamed;

/**
 * A task that loads the content of the given screen. This is scheduled by
 * {@link PlayerScreen#loadContent()} so it happens off the main thread.
 */
class PlayerLoadTask
    implements Task
{
    /**
     * The screen that created us.
     */
    private final PlayerScreen screen;

    /**
     * Creates an object to initialize the given screen.
     * @param screen The screen that scheduled this task.
     */
    PlayerLoadTask(PlayerScreen screen) {
        this.screen = screen;
    }

    /**
     * <code>Task</code> implementation.
     */
    public Object run() throws Exception {
        // This runs on the task queue, and every later call in the task depends on the controller
        // assigned here.
        screen.playlistManager = screen.createPlaybackController();
        screen.loadScenes(screen.playlistManager.getLanguage());
        screen.onLoaded();
        return null;
    }

    /**
     * <code>Task</code> implementation. Code 1 activates the screen, code 3
     * logs the error and exits.
     */
    public void onDone(int code, Object result, Throwable err) {
        // Codes other than 1 and 3 are ignored.
        if (code == 1)
            screen.onContentReady();
        else if (code == 3) {
            // A load failure ends the application.
            Logger.logThrowable(2,"loadResources",err);
            ((XletApplication)screen).requestExit();
        }
    }

    /**
     * <code>Task</code> implementation.
     */
    public int getPriority() {
        return 1;
    }

    /**
     * <code>Task</code> implementation. Does nothing.
     */
    public void cancel() { }
}
