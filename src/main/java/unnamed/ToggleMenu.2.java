package unnamed;

import java.util.HashMap;

public class ToggleMenu extends PageMenu {

    protected boolean flagEnabled;
    protected HashMap enabledMap;

    public ToggleMenu(ScreenGraphics gfx, int selectedIndex, VersionSwitchXlet xlet) {
        super(gfx, selectedIndex, xlet);
    }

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
            // States 1 and 4 select and 0 and 5 deselect; items whose value is 2 get no select
            // animation.
            if ((state == 1 || state == 4) && getItem(index).getValue() != 2) {
                fireSelectAnimations(index);
            }
        }

        if (releaseEffects != null) {
            if (state == 0 || state == 5) {
                fireDeselectAnimations(index);
            }
        }

        if (scaleUpEffects != null) {
            if ((state == 1 || state == 4) && getItem(index).getValue() != 2)
                applyScaleUp(index);
        }

        if (scaleDownEffects != null) {
            if (state == 0 || state == 5)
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
