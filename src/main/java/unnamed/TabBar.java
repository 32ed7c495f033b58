/*
 * Sets each tab's state number through applyState: the current tab gets 1, the tab being left gets
 * 0, and tab 4 gets 2 when the current tab lies beyond it.
 */
package unnamed;

public class TabBar extends VisibilityMenu {
    public TabBar(MenuScreen2 menuScreen2, int index, VersionSwitchXlet context) {
        super(menuScreen2, index, context);
    }

    public void animateIn(int currentTabIndex) {
        setAllEnabled(true);
        resetAll(0);

        // For example, entering on tab 6 gives tab 4 state 2 and tab 6 state 1, and all other tabs
        // keep the 0 set by resetAll.
        if (currentTabIndex > 4) {
            applyState(4, 2);
        }

        applyState(currentTabIndex, 1);
        startEnterAnimation();
    }

    public void switchTo(int currentTabIndex, int newTabIndex) {
        if (currentTabIndex != newTabIndex) {
            // tab 4 gets state 2 when moving to a later tab
            if ((currentTabIndex == 4) && (newTabIndex > currentTabIndex)) {
                applyState(currentTabIndex, 2);
            }
            else {
                applyState(currentTabIndex, 0);
            }

            applyState(newTabIndex, 1);
        } else {
            applyState(newTabIndex, 1);
        }
    }
}
