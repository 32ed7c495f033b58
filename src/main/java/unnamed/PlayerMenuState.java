package unnamed;

public class PlayerMenuState extends InputAdapter {

    protected VersionSwitchXlet player;

    protected WbController state;

    public PlayerMenuState (VersionSwitchXlet player) {
        this.player = player;
        state = (WbController)((PlayerScreen)player).getPlaylistManager();
    }
    
    public void onFastForward() {
        // Sets the rate to normal first, then shows or hides the bonus view as it was.
        AngleHandler.setRate(1.0f);
        
        if (player.isBonusViewActive()) {
            player.showBonusView();
        } else {
            player.hideBonusView();
        }
        // Title 1's default subtitles are shown again after leaving fast-forward.
        if (((PlayerScreen)player).getPlaylistManager().findPlaylist((byte)1).getInfo().isSpecial()) {
                player.setSubtitleVisibility(true, true);
        }
        super.onFastForward();
    }

    public void onStop() {
        // Stopping shows the bonus view when it was on and hides it otherwise, before the parent's
        // stop.
        if (player.isBonusViewActive()) {
            player.showBonusView();
        } else {
            player.hideBonusView();
        }        
        super.onStop();
    }
    
    public void onEnter() { 
       super.onEnter();
    }
}
