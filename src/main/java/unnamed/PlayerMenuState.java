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
        // The two-plane 3D mode comes back after fast-forward when the feature is 3D.
        if (player.getPlaylistManager().findPlaylist((byte)1).getInfo().is3D()) {
                player.set3DMode(true, true);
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
