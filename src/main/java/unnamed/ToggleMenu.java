package unnamed;

import java.util.HashMap;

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
        return player.getPlaylistManager().isFeaturePlaying() ? 0 : 1;
    }

    protected boolean flagEnabled;
    protected HashMap enabledMap;

    /**
     * Applies the default state to the first item; other items are handled by
     * the base class.
     * @param index index
     */
    public void finishItem(int index) {
        if (index == 0) {
            applyState(index, 1);
        } else {
            super.finishItem(index);
        }
    }

    /**
     * Applies a menu item's current state.
     * @param index Index of the menu item.
     * @param state State to apply to the menu item.
     */
    protected void applyState(int index, int state) {
        // Adds 3 to the state for a flagged button row or enabled group item, so 0/1 become 3/4
        // and state 2 becomes 5.
        if (getRawItem(index) instanceof ButtonRow && isFlagSet() ||
                getRawItem(index) instanceof ButtonGroupItem && isEnabledAt(index)) {
            state += 3;
        }

        if (pressEffects != null) {
            // States 1 and 4 select and 0 and 3 deselect; items whose value is 2 get no select
            // animation.
            if ((state == 1 || state == 4) && getItem(index).getValue() != 2) {
                fireSelectAnimations(index);
            }
        }

        if (releaseEffects != null) {
            if (state == 0 || state == 3) {
                fireDeselectAnimations(index);
            }
        }

        if (scaleUpEffects != null) {
            if ((state == 1 || state == 4) && getItem(index).getValue() != 2)
                applyScaleUp(index);
        }

        if (scaleDownEffects != null) {
            if (state == 0 || state == 3)
                applyScaleDown(index);
        }

        getItem(index).setState(state);
        if (grid != null) {
            for (int i2 = 0; i2 < grid.length; i2++)
                getSprite(i2, index).setState(state);
        }
    }

    protected boolean isFlagSet() {
        return flagEnabled;
    }

    /**
     * Evaluates if key menu with index is enabled.
     * @param index Index / position of the menu item.
     * @return Whether key menu with index is enabled or not.
     */
    protected boolean isEnabledAt(int index) {
        return enabledMap != null && enabledMap.containsKey(new Integer(index))
                && ((Boolean) enabledMap.get(new Integer(index))).booleanValue();
    }

}
