/*
 * Timed action of 72 steps that fades the controls' background in over the first ten steps and out
 * over the last ten. In display mode one it holds the background fully opaque instead. Starting
 * enables the page glyphs and notifies the host; finishing disables them and notifies the host
 * only when it has no screen.
 */
package unnamed;

public class SliderController extends TimedAction {
    
	protected MenuEventHandler xlet;
	protected final MenuPage menu;
	protected PageMenu controls;
	protected int[] steps = new int[] {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
	protected VersionSwitchXlet hostScreen;

	public SliderController(MenuEventHandler xlet, MenuPage menu, VersionSwitchXlet hostScreen,
			PageMenu controls) {
		super(xlet, 72);
		this.menu = menu;
		this.xlet = xlet;
		this.hostScreen = hostScreen;
		this.controls = controls;
	}

	public void onStart() {
		hostScreen.handleStateChange(true);
		controls.onResume();
		controls.background.setOpacity(0);
		setButtons(true);
	}

	public void apply(int position) {
		if (hostScreen.isDisplayModeOne())
			moveToEnd(position);
		else
			updateSlider(position);
	}

	/**
	 * E.g. p 5 gives steps[5] = 50 and p 70 gives steps[2] = 20; p from 11 to 61 leaves the
	 * opacity unchanged.
	 */
	public void updateSlider(int p) {
		if (p < 11)
			controls.background.setOpacity(steps[p]);
		else if ((72-p) < 11)
			controls.background.setOpacity(steps[72-p]);
	}
	
	public void moveToEnd(int p) {
		controls.background.setOpacity(100);
	}

	public void onFinish() {
		setButtons(false);
		controls.background.setOpacity(0);
		if (!((PlayerScreen) hostScreen).hasScreen()) {
			hostScreen.handleStateChange(false);
		}
	}
	
	protected void setButtons(boolean enable) {
		for (Paintable p : menu.getGlyphs()) {
			p.setEnabled(enable);
		}
		// Layers are refreshed only when disabling and only when the host has no screen showing.
		if (!enable && !((PlayerScreen) hostScreen).hasScreen()) {
			hostScreen.refreshLayers();
		}
	}
}
