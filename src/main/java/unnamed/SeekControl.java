/*
 * Page menu that enables all items, resets them to 0 and applies state 1 when animated in; hiding
 * only disables them.
 */
package unnamed;

public class SeekControl extends PageMenu {
    public SeekControl(MenuScreen2 menu, int volumeSteps, final VersionSwitchXlet hostScreen) {
        super(menu, volumeSteps, hostScreen);
    }

    public void animateIn(int time) {
        setAllEnabled(true);
        resetAll(0);
        applyState(time, 1);
    }

    public void hide() {
        setAllEnabled(false);
    }
}
