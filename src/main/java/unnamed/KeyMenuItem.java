/*
 * Key-driven menu item bound to the version-switching host. The popup-menu and up keys return, and
 * end of media either continues to the next item or stops playback. Confirming clears every
 * screen.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class KeyMenuItem extends KeyMenu {
	VersionSwitchXlet host;

	public KeyMenuItem(PlayerScreen screen, GameObjectData data) {
		super(screen, data);
		// Throws ClassCastException unless the screen is a VersionSwitchXlet.
		this.host = (VersionSwitchXlet)screen;
	}

	protected void handleKey(KeyEvent event) {
		if (event.getKeyCode() == HRcEvent.VK_POPUP_MENU || event.getKeyCode() == KeyEvent.VK_UP) {
			this.handleReturn();
		}

	}

	public void onEndOfMedia() {
		if (this.getNext() != null) {
			super.onEndOfMedia();
		} else {
			this.host.getPlaybackController().stopCurrent();
		}

	}

	protected void confirm() {
		// The sound plays only when a screen is open, but the screens are cleared either way.
		if (((PlayerScreen)this.host).getCurrentScreen() != null) {
			SoundEffects.playSound03();
		}

		this.host.clearScreens();
	}

	public void onFastForward() {
		// Switches to the two-plane 3D mode first when the playlist at this index is 3D.
		if (this.host.getPlaylistManager().findPlaylistById(this.getIndex()).getInfo().is3D()) {
			this.host.set3DMode(true, true);
		}

		super.onFastForward();
	}
}
