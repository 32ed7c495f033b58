package unnamed;

import java.awt.event.KeyEvent;

/**
 * Returns to the menu when the up key or key code 461 is pressed.
 */
public class MenuKeyHandler2 extends ResumePlaybackAction {
	
	 
	/**
	 * Constructs a new action listener for a control panel.
	 * @param panel the control panel instance
	 * @param data the game object data
	 */
	public MenuKeyHandler2(PlayerScreen panel, GameObjectData data) {
		super(panel, data);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void handleKey(KeyEvent e) {
		// Any key counts as activity, even keys that trigger no action.
		noteActivity();
		int keyCode = e.getKeyCode();
		if ((getPlayer().getCurrentScreen() == null) && (keyCode == KeyEvent.VK_UP 
				|| keyCode == 461) && !player.isLocked()) {
			returnToMenu();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void onTimeout() {
		player.clearScreens();
	}

}
