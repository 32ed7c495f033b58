/*
 * An Action that restarts playback and restores menu state. Static fields hold a saved title,
 * chapter and flag shared by every instance; saveState and setChapter write them. activate marks
 * the state pending, then either plays and reapplies the saved version or plays and resets the
 * screen value to 2.
 */
package unnamed;

public class PlaybackState implements Action {
    /** Player. */
    protected VersionSwitchXlet player;

    /** only valid when resumable is true. */
    protected int titleIndex;

    public boolean resumable;

    protected int position;

    static protected int savedTitle = 0;
    static protected int savedChapter = -1;
    static protected boolean savedFlag = false;
    static protected boolean pending = false; 
    
    public void activate() {
        setPending(true);
        // A savedChapter of -1 means nothing was saved; setChapter(-1) returns to that case.
        if (savedChapter != -1) {        
            applyPosition();
            player.getCurrentScreen().setValue(savedTitle);
            player.applyVersion(savedChapter, position, savedFlag);
        } else {
            applyPosition();            
            
            player.getCurrentScreen().setValue(2);
            if (((PlayerScreen)player).getCurrentScreen() instanceof MenuScreen3) {
                // The current item animates in only when its background is already visible.
                if (((MenuScreen3)((PlayerScreen)player).getCurrentScreen())
                        .getCurrentItem().background.isVisible()) {
                    ((MenuScreen3)((PlayerScreen)player).getCurrentScreen())
                            .getCurrentItem().animateIn(player.getCurrentScreen().getValue());
                }
            }
        }
    }
    
    protected void applyPosition() {
        // A non-resumable state still keeps position but always plays index 0.
        if (resumable) {
            player.playIndex(titleIndex, position);
        } else {
            player.playIndex(0, position);
        }
        if (((PlayerScreen)player).getCurrentScreen() instanceof MenuScreen3) {
            ((MenuScreen3)player.getCurrentScreen()).refreshItem();
        }
    }
    
    public static void setChapter(int chapter) {
        savedChapter = chapter;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean pending) {
        PlaybackState.pending = pending;
    }

    /**
     * Overwrites all three saved values at once, so activate restores a consistent chapter, flag
     * and title.
     */
    public static void saveState(int selectedIndex, boolean selected, int videoId) {
        savedChapter = selectedIndex;
        savedFlag = selected;
        savedTitle = videoId;
    }


}
