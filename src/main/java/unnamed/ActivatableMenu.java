package unnamed;

public class ActivatableMenu extends MenuNode {
    protected final VersionSwitchXlet player;

    public ActivatableMenu (VersionSwitchXlet player, int switches) {
        super(switches);
        this.player = player;
    }
    
    public void onFastForward() {
        super.onFastForward();

        // Picks the title by the version count and shows its default subtitles after the parent's
        // fast-forward.
        if (player.getPlaybackController().getPlaylistAt(player.getVersionCount()).getInfo().isSpecial()) {
            player.setSubtitleVisibility(true, true);
        }
    }
    
    public void onStop() {
        // Graphics are reset and the resolution awaited before the player restarts.
        ScreenGraphics.resetGraphics();
        ScreenGraphics.waitForResolution();
        
        player.initAndStart();
    }

    public void onEject() {
        ((PlayerScreen)player).stopLoadingAnimation();
    }
    
}
