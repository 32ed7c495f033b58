/*
 * Builds a MenuPanel from the given handler, exposes it as the entry view, and routes await and
 * signal to a LoadingAnimation's waitForImage and flushImage.
 */
package unnamed;

public class PlaybackController2 implements MenuEntry {

    protected LoadingAnimation eventDispatcher = new LoadingAnimation();

    protected MenuPanel view;

    public PlaybackController2(MenuEventHandler handler) {
        view = new MenuPanel(handler);
    }

    public void await() throws InterruptedException {
        eventDispatcher.waitForImage();
    }

    public void signal() {
        eventDispatcher.flushImage();
    }

    public FocusListener getEntryView() {
        return view;
    }
}
