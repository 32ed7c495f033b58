package unnamed;

public class PlaybackController2 implements MenuEntry {

    protected LoadingAnimation eventDispatcher = new LoadingAnimation();

    protected MenuPanel view;

    public PlaybackController2(MenuEventHandler handler) {
        view = new MenuPanel(handler);
    }

    /**
     * Calls release on the dispatcher and signal calls acquire, so the two are paired the other
     * way round from their names.
     */
    public void await() throws InterruptedException {
        eventDispatcher.release();
    }

    public void signal() {
        eventDispatcher.acquire();
    }

    /**
     * Returns the panel built in the constructor, the same object on every call.
     */
    public FocusListener getEntryView() {
        return view;
    }
}
