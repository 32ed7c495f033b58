/*
 * Two-choice confirmation screen. Confirming the first option sets the app's fallback language to
 * enabledState and the second sets it to disabledState. Both return to the previous screen and
 * call dispatchStart on the playlist manager.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

/**
 * When confirmed, applies one of two language settings.
*/
public class ToggleMenuItem extends MenuScreen3 {
	
	protected Language enabledState;
	
	protected Language disabledState;
	
	public ToggleMenuItem(VersionSwitchXlet c, SelectionNode parent, PageMenu item, String title, String subtitle, Language enabledState, Language disabledState) {
		// Wraps a single item into an array through ArrayUtils.fillButtons.
		this(c, parent, ArrayUtils.fillButtons(item), title, subtitle, enabledState, disabledState);
	}

	public ToggleMenuItem(VersionSwitchXlet c, SelectionNode parent, PageMenu[] items, String title, String subtitle, Language enabledState, Language disabledState) {
		super(c, parent, items, title, subtitle);
		
		this.enabledState = enabledState;
		this.disabledState = disabledState;
	}
	
	public void onLeft() {
		previous();
	}
	
	public void onRight() {
		next();
	}
	
	public void onUp() {
		SoundEffects.playSound04();
	}
	
	public void onDown() {
		SoundEffects.playSound04();
	}
	
	public void showIndex(int index) {
		refreshItem();
		getCurrentItem().animateIn(index);
	}
	
	public void activate() {
		getCurrentItem().hide();
	}
	
	public void onConfirmed(int action) {
		switch (action) {
		case 0:
			// The language is set after leaving the screen and before dispatchStart, so
			// dispatchStart sees the new value.
			onFirst();
			((PlayerScreen)app).goBackScreen();
			app.fallbackLanguage = enabledState;
			((WbController)((PlayerScreen)app).getPlaylistManager()).dispatchStart();
			break;
		case 1:
			onFirst();
			((PlayerScreen)app).goBackScreen();
			app.fallbackLanguage = disabledState;
			((WbController)((PlayerScreen)app).getPlaylistManager()).dispatchStart();
			break;
		default:
			break;
		}
	}
	
	public void handleKeyEvent(KeyEvent event) {
		// Consumes the popup-menu key instead of passing it to the superclass.
		if (event.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
			event.consume();
		} else {
			super.handleKeyEvent(event);
		}
	}

}
