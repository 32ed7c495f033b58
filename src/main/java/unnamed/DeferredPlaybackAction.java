package unnamed;

/**
 * Runs after the highlight of key 425 has been shown: plays the highlighted item and lets the key
 * be taken again.
 */
public class DeferredPlaybackAction implements Refreshable {

    protected RemoteKeyMenu menu;

    public DeferredPlaybackAction(RemoteKeyMenu menu) {
        this.menu = menu;
    }

    public void refresh() {
        // Playback starts before busy is cleared, so the key cannot be taken again while it
        // starts.
        menu.showAt(menu.getCurrentIndex());
        menu.setBusy(false);
    }
}
