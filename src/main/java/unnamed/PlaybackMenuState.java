package unnamed;

/**
 * A playback state that keeps the playback controller and the pending menu in step with playback changes.
 */
class PlaybackMenuState extends MenuPlaybackState {

    // The controller that created this state
    private final WbController owner;

    /**
     * Constructs a new playback menu state.
     *
     * @param owner The controller that created this state.
     * @param screen The player screen this state belongs to.
     * @param data The object data associated with this state.
     */
    PlaybackMenuState(WbController owner, PlayerScreen screen, GameObjectData data) {
        super(screen, data);
        this.owner = owner;
    }

    /**
     * Starts the playback controller from the player's primary item before fast forwarding.
     */
    @Override
    public void onFastForward() {
        // Playback restarts from the primary item before the base fast-forward runs.
        player.getPlaybackController().setPendingMenu(
                player.primaryItem
        );
        super.onFastForward();
    }

    /**
     * Switches to the playback controller's menu item if it is not the current target.
     */
    @Override
    public void onEject() {
        // The target is switched only when it differs, which avoids resetting the menu item that
        // is already playing.
        if (getListener() != player.getPlaybackController().featureMenu()) {
            setListener(player.getPlaybackController().featureMenu());
        }
        super.onEject();
    }

    /**
     * Resets the playback state and rebuilds the owner's playlists and menus.
     */
    @Override
    public void onEndOfMedia() {
        suppressed = false;
        // The state is saved before the pending scene and current media are cleared, because
        // saveState reads both.
        saveState();
        ((WbController) getScreen().getPlaylistManager()).clearPendingScene();
        ((WbController) getScreen().getPlaylistManager()).featureMenu().reset();
        removeHandlers();
        clearResume();
        detachHandlers();
        ((PlayerScreen) player).clearCurrentMedia();
        player.closeCurrentScreen();
        // The playlists are rebuilt after the screen closes, and the menus are refreshed last so
        // they see the new playlists.
        owner.buildSecondaryPlaylists();
        owner.xlet.refreshLayers();
    }

    @Override
    protected void saveState() {
        if (((PlayerScreen) player).getCurrentMedia() != null) {
            if (player.getCurrentMedia().getListener() instanceof FeatureMenuBase) {
                FeatureMenuBase fmb = (FeatureMenuBase) player.getCurrentMedia().getListener();
                if (fmb.isEnabled()) {
                    if (((WbController) ((PlayerScreen) player).getPlaylistManager()).getPendingMenu() instanceof MenuScreen3) {
                        MenuScreen3 event = (MenuScreen3) ((WbController) ((PlayerScreen) player).getPlaylistManager()).getPendingMenu();
                        // Flag value 119 stores the menu's selected index; any other value
                        // advances the menu instead.
                        if (player.getCurrentMedia().getInfo().getFlags() == 119) {
                            event.setValue(event.getValue());
                        } else {
                            event.advance();
                        }
                    }
                    // The feature is released whenever the target is an enabled FeatureMenuBase,
                    // whether or not a MenuScreen3 is pending.
                    player.releaseFeature();
                }
            }
        }
    }
}
