package unnamed;

/**
 * Menu item for flag 11 that starts action 3/8 at its own index.
 */
public class ActionOption extends KeyMenu
{
    protected VersionSwitchXlet player;
    
    public ActionOption(final PlayerScreen playerScreen, final GameObjectData gameObjectData) {
        super(playerScreen, gameObjectData);
        this.player = (VersionSwitchXlet)playerScreen;
    }
    
    public void activate() {
        ((WbController)((PlayerScreen)this.player).getPlaylistManager()).playAction(3, 8, this.getIndex());
    }
    
    /**
     * Restores the selected version and, if a feature menu is enabled, advances a pending
     * MenuScreen3 before releasing the feature.
     */
    public void onStop() {
        super.onStop();
        ((PlayerScreen)this.player).setSelectedIndex(this.player.getCurrentVersion());
        if (((PlayerScreen)this.player).getCurrentMedia().getMenu() instanceof FeatureMenuBase && ((FeatureMenuBase)((PlayerScreen)this.player).getCurrentMedia().getMenu()).isEnabled()) {
            if (((WbController)((PlayerScreen)this.player).getPlaylistManager()).getPendingMenu() instanceof MenuScreen3) {
                ((MenuScreen3)((WbController)((PlayerScreen)this.player).getPlaylistManager()).getPendingMenu()).wrapNext();
            }
            this.player.releaseFeature();
        }
    }
    
    public void onEject() {
        super.onEject();
        ((WbController)((PlayerScreen)this.player).getPlaylistManager()).getPlaylistHolder().clear();
    }
    
    /**
     * The order is an explicit action first, then the next queued playlist item, and otherwise the
     * base execute with the player deactivated.
     */
    public void execute() {
        if (this.getAction() != null) {
            this.runActionPrepare();
            this.getAction().activate();
        }
        else if (((VersionSwitchXlet)this.getHost()).advancePlaylist()) {
            this.runActionPrepare();
            ((VersionSwitchXlet)this.getHost()).getCurrentPlaylistItem().activate();
        }
        else {
            this.player.setActive(false);
            super.execute();
        }
    }
    
    /**
     * Hides and resets the menu UI before activation so no overlay remains on screen.
     */
    protected void runActionPrepare() {
        this.hideMenu();
        this.resetState();
        this.releaseMenu();
        ((PlayerScreen)this.player).clearOverlay();
        this.player.refreshInfo();
        if (((PlayerScreen)this.player).getStatusPanel() != null) {
            ((PlayerScreen)this.player).getStatusPanel().update();
        }
    }
    
    public void onChapterPrev() {
        this.player.refreshInfo();
        super.onChapterPrev();
    }
}
