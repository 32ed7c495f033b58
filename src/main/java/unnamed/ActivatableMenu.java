package unnamed;

public class ActivatableMenu extends MenuNode {
    protected final VersionSwitchXlet player;

    public ActivatableMenu (VersionSwitchXlet player, int switches) {
        super(switches);
        this.player = player;
    }
    
    public void onFastForward() {
        super.onFastForward();

        // Picks the title by the version count and, when it is 3D, switches to the two-plane 3D
        // mode after the parent's fast-forward.
        if (player.getPlaybackController().getPlaylistAt(player.getVersionCount()).getInfo().is3D()) {
            player.set3DMode(true, true);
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
