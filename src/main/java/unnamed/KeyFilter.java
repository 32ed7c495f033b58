/*
 * Consumes the popup menu key so the event is marked as handled; every other key is left
 * untouched.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class KeyFilter extends ExitMenuView {

	public KeyFilter(PlayerScreen screen, GameObjectData game) {
		super(screen, game);
	}
	
	public void handleKey(KeyEvent ke) {
		if(ke.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
			ke.consume();
		}

	}
}
