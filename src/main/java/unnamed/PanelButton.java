package unnamed;

/**
 * Page menu bound to a {@link VersionSwitchXlet}.
 */
public class PanelButton extends PageMenu {

	/**
	 * Kept as the concrete type alongside the reference passed to the superclass.
	 */
	protected VersionSwitchXlet activeState;
	
	public PanelButton(MenuScreen2 qm, int enablePort, VersionSwitchXlet activeState) {
		super(qm, enablePort, activeState);
		this.activeState = activeState;
	}

	/**
	 * Enables all components, resets them, applies state 0 and starts the
	 * enter animation.
	 */
	public void animateIn(int s) {
		// Components are enabled before they are reset so the reset and state 0 take effect on all
		// of them.
		setAllEnabled(true);
		resetAll(0);
		applyState(0, 1);
		startEnterAnimation();
	}
	
	public void onResume() {
		// Same reset as animateIn, but without enabling components or restarting the enter
		// animation.
		resetAll(0);
		applyState(0, 1);
	}
}
