package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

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
		refreshHandlers();
		int keyCode = e.getKeyCode();
		if ((getScreen().getCurrentScreen() == null) && (keyCode == KeyEvent.VK_UP 
				|| keyCode == HRcEvent.VK_POPUP_MENU) && !player.isLocked()) {
			handleReturn();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void update() {
		player.clearScreens();
	}

}
