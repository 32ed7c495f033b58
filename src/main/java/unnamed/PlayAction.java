/*
 * When activated, stops everything on the current MenuScreen3 item, clears the pending flag and
 * the chapter in PlaybackState, then switches the player screen to the stored node.
 */
package unnamed;

public class PlayAction implements Action {
    protected VersionSwitchXlet context;
    protected SelectionNode action;

    public PlayAction(VersionSwitchXlet context, SelectionNode action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void activate() {
        // context must also be a PlayerScreen; otherwise this cast throws ClassCastException.
        SelectionNode currentScreen = ((PlayerScreen) context).getCurrentScreen();
        if (currentScreen instanceof MenuScreen3) {
            ((MenuScreen3) currentScreen).getCurrentItem().stopAll();
        }

        PlaybackState.setPending(false);
        PlaybackState.setChapter(-1);
        ((PlayerScreen) context).setScreen(action);
    }

    public SelectionNode getAction() {
        return action;
    }
}
