package unnamed;

/**
 * 31-step timed animation that fades the control background and slides the PiP button group; the
 * state set before starting chooses which.
 */
public class PipButtonController extends TimedAction {
    /** Reference to the application extending MenuEventHandler */
    protected MenuEventHandler xlet;
    
    /** Menu page whose glyphs are shown or hidden */
    protected final MenuPage menu;
    
    protected PageMenu controls;
    protected GroupContainer pipGroup;
    private int state;
    
    /**
     * upSteps is not used by the code shown.
     */
    protected int[] upSteps = {0,7,15,22,29,36,44,51,58,65,73,80,87,94,102,109,116,123,131,138,145};
    /**
     * X offsets from 145 to 0 over 21 steps; index 0 is the start and the last index is the end.
     */
    protected int[] downSteps = {145,138,131,123,116,109,102,94,87,80,73,65,58,51,44,36,29,22,15,7,0};
    protected int[] volumeSteps = new int[] {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
    /**
     * Screen notified when the controls are shown or hidden.
     */
    protected VersionSwitchXlet hostScreen;

    /**
     * Creates a new instance of PipButtonController.
     *
     * @param xlet - The current application extending MenuEventHandler
     * @param menu - The menu page holding the "PiP_Button_Group" component
     * @param hostScreen - The screen notified when the controls are shown or hidden
     */
    public PipButtonController(MenuEventHandler xlet, MenuPage menu, VersionSwitchXlet hostScreen, PageMenu controls) {
        super(xlet, 31);
        this.menu = menu;
        this.xlet = xlet;
        this.hostScreen = hostScreen;
        this.controls = controls;
        pipGroup = (GroupContainer) menu.getComponent("PiP_Button_Group");
    }

    public void setState(int state) {
        this.state = state;
    }
    
    public void onStart() {
        switch(state) {
            // Only state 0 needs setup before starting: it shows the buttons and puts the group at
            // the start offset.
            case 0:
                hostScreen.handleStateChange(true);
                controls.onResume();
                controls.background.setOpacity(0);
                pipGroup.setX(downSteps[0]);
                setButtons(true);
                break;
        }
    }

    /**
     * Updates the controls for the given animation step.
     *
     * @param p Animation step
     */
    public void apply(int p) {
        if (hostScreen.isDisplayModeOne())
            updateForFocus(p);
        else
            updateForMove(p);
    }

    /**
     * Fades the background and moves the PiP buttons for the given animation step.
     *
     * @param p Animation step
     */
    public void updateForMove(int p) {
        switch(state) {
            case 0:
                // State 0 fades in over steps 0 to 10, then slides over steps 11 to 30.
                if (p < 11)
                    controls.background.setOpacity(volumeSteps[p]);
                else if (p > 10 && p < 31)
                    pipGroup.setX(downSteps[p-11]);
                break;
            case 1:
                // State 1 slides back over steps 0 to 20, then fades out over steps 21 to 31.
                if ((31-p) < 11)
                    controls.background.setOpacity(volumeSteps[31-p]);
                else if (p < 21)
                    pipGroup.setX(downSteps[20-p]);
                break;
            case 2:
                // Only the last 11 steps move the group back, which leaves it short of offset 145,
                // though onFinish sets the end position.
                if ((31-p) < 11)
                    pipGroup.setX(downSteps[31-p]);
                break;
            case 3:
                if ((31-p) < 11)
                    controls.background.setOpacity(volumeSteps[31-p]);
                break;
            case 4:
                // State 4 slides to the end offset over steps 0 to 20.
                if (p < 21)
                    pipGroup.setX(downSteps[p]);
                break;

        }
    }

    /**
     * Display mode one jumps straight to each state's end position without animation.
     */
    public void updateForFocus(int p) {
        switch(state) {
            case 0:
                controls.background.setOpacity(100);
                pipGroup.setX(downSteps[downSteps.length-1]);
                break;
            case 1:
                controls.background.setOpacity(0);
                pipGroup.setX(downSteps[0]);
                break;
            case 2:
                pipGroup.setX(downSteps[0]);
                break;
            case 3:
                controls.background.setOpacity(0);
                break;
            case 4:
                pipGroup.setX(downSteps[downSteps.length-1]);

                break;
        }
    }

    /**
     * Puts the controls into the end position of the current state.
     */
    public void onFinish() {
        // Sets the exact end position, since the stepped animation may stop between values.
        switch(state) {
            case 0:
                controls.background.setOpacity(100);
                pipGroup.setX(downSteps[downSteps.length-1]);
                setButtons(true);
                break;
            case 1:
                setButtons(false);
                controls.background.setOpacity(0);
                pipGroup.setX(downSteps[0]);
                // Hiding is reported to the host only when no other screen is showing.
                if (!((PlayerScreen) hostScreen).hasScreen()) {
                    hostScreen.handleStateChange(false);
                }
                break;
            case 2:
                pipGroup.setX(downSteps[0]);
                break;
            case 3:
                setButtons(false);
                controls.background.setOpacity(0);
                if (!((PlayerScreen) hostScreen).hasScreen()) {
                    hostScreen.handleStateChange(false);
                }
                break;
            case 4:
                pipGroup.setX(downSteps[downSteps.length-1]);

                break;
        }
    }

    /**
     * Enables or disables all glyphs of the menu page and if needed
     * refreshes all graphics.
     *
     * @param enable Flag to choose if buttons are to be set enabled or disabled
     */
    protected void setButtons(boolean enable) {
        for (Paintable p : menu.getGlyphs()) {
            p.setEnabled(enable);
        }

        if (!enable && !((PlayerScreen) hostScreen).hasScreen()) {
            hostScreen.refreshLayers();
        }
    }
}
