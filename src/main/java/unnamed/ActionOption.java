/*
 * Menu item whose activation asks the playlist controller to start playback with this item's
 * index. When its media ends it hands off in a fixed order: to its own next item, else to the
 * screen's next playlist item, else it deactivates the player and falls back to the base
 * end-of-media handling. Before either hand-off, runActionPrepare tears down this item's handlers,
 * resume point, current media and open screen.
 */
package unnamed;

public class ActionOption extends KeyMenu
{
    protected VersionSwitchXlet player;
    
    public ActionOption(final PlayerScreen playerScreen, final GameObjectData gameObjectData) {
        super(playerScreen, gameObjectData);
        // The screen passed in must also be a VersionSwitchXlet, or this cast throws
        // ClassCastException.
        this.player = (VersionSwitchXlet)playerScreen;
    }
    
    public void activate() {
        ((WbController)this.player.getPlaylistManager()).startPlayback(3, 8, this.getIndex());
    }
    
    public void onStop() {
        super.onStop();
        this.player.setVersion(this.player.getCurrentVersion());
        // The pending-menu wrap and the feature release run only when the current media's listener
        // is an enabled FeatureMenuBase.
        if (this.player.getCurrentMedia().getListener() instanceof FeatureMenuBase && ((FeatureMenuBase)this.player.getCurrentMedia().getListener()).isEnabled()) {
            if (((WbController)((PlayerScreen)this.player).getPlaylistManager()).getPendingMenu() instanceof MenuScreen3) {
                ((MenuScreen3)((WbController)((PlayerScreen)this.player).getPlaylistManager()).getPendingMenu()).wrapNext();
            }
            this.player.releaseFeature();
        }
    }
    
    public void onEject() {
        super.onEject();
        ((WbController)this.player.getPlaylistManager()).featureMenu().reset();
    }
    
    public void onEndOfMedia() {
        if (this.getNext() != null) {
            this.runActionPrepare();
            this.getNext().activate();
        }
        else if (((VersionSwitchXlet)this.getScreen()).advancePlaylist()) {
            this.runActionPrepare();
            ((VersionSwitchXlet)this.getScreen()).getCurrentPlaylistItem().activate();
        }
        else {
            this.player.setActive(false);
            super.onEndOfMedia();
        }
    }
    
    protected void runActionPrepare() {
        this.removeHandlers();
        this.clearResume();
        this.detachHandlers();
        this.player.clearCurrentMedia();
        this.player.closeCurrentScreen();
        // The status panel can be null; it is updated only when present.
        if (((PlayerScreen)this.player).getStatusPanel() != null) {
            ((PlayerScreen)this.player).getStatusPanel().update();
        }
    }
    
    public void onChapterPrev() {
        this.player.closeCurrentScreen();
        super.onChapterPrev();
    }
}
