package unnamed;

public class ToggleMenu extends PageMenu {
    protected VersionSwitchXlet player;

    public ToggleMenu (MenuScreen2 screen, int capacity, VersionSwitchXlet player) {
        super(screen, capacity, player);
        this.player = player;
    }
    
    public void animateIn(int direction) {
        // Yields 0 spacers when the feature is on and 1 otherwise.
        int spacers = adjustSpacers();
        setAllEnabled(true);
        resetAll(0);
        // Enable, reset and apply state before the enter animation starts, so it animates from the
        // right state.
        applyState(spacers, 1);
        
        startEnterAnimation();
    }
    
    public void onResume() {
        // Same layout as animateIn, but without re-enabling items or animating.
        int spacers = adjustSpacers();
        resetAll(0);
        applyState(spacers, 1);
    }
    
    private int adjustSpacers() {
        return ((PlayerScreen)player).getPlaylistManager().isFeatureOn() ? 0 : 1;
    }

    
}
