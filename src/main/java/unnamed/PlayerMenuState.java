package unnamed;

public class PlayerMenuState extends InputAdapter {

    protected VersionSwitchXlet player;

    protected WbController state;

    public PlayerMenuState (VersionSwitchXlet player) {
        this.player = player;
        state = (WbController)((PlayerScreen)player).getPlaylistManager();
    }
    
    public void onFastForward() {
        // Sets the rate to normal first, then keeps playing or pauses based on the current
        // activity.
        AngleHandler.setRate(1.0f);
        
        if (player.isPlaybackActive()) {
            player.setNormalSpeed();
        } else {
            player.setPaused();
        }
        // Title 1's default subtitles are shown again after leaving fast-forward.
        if (((PlayerScreen)player).getPlaylistManager().findPlaylist((byte)1).getInfo().isSpecial()) {
                player.setSubtitleVisibility(true, true);
        }
        super.onFastForward();
    }

    public void onStop() {
        // Stopping returns to normal speed when playing and pauses otherwise, before the parent's
        // stop.
        if (player.isPlaybackActive()) {
            player.setNormalSpeed();
        } else {
            player.setPaused();
        }        
        super.onStop();
    }
    
    public void onEnter() { 
       super.onEnter();
    }
}
