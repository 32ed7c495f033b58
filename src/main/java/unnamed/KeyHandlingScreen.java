/*
 * KeyMenu screen that starts playback at its own index when activated. On stop, it detaches
 * nextScreen, resets nextScreen to 0, and enqueues itself with 1000L. On refresh it removes itself
 * and switches the game to nextScreen. The popup-menu key removes the screen and stops playback.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class KeyHandlingScreen extends KeyMenu implements Refreshable {
	protected SelectionNode nextScreen;
	protected PlayerScreen game;

	public KeyHandlingScreen(PlayerScreen game, GameObjectData binding) {
		super(game, binding);
		this.game = game;
	}

	public void handleKey(KeyEvent evt) {
		int key = evt.getKeyCode();
		game.getCurrentScreen();
		if (key == HRcEvent.VK_POPUP_MENU) {
			((BaseScreen) game).remove(this);
			game.stopPlayback();
		}
	}

	/**
	 * nextScreen must already be assigned when this runs, since it is used without a null check.
	 */
	public void onStop() {
		super.onStop();
		nextScreen.setParent(null);
		nextScreen.setValueIfChanged(0);
		((BaseScreen) game).enqueue(1000L, this);
	}

	public void refresh() {
		((BaseScreen) game).remove(this);
		game.setScreen(nextScreen);
	}

	public void activate() {
		returnToPrevious();
	}

	protected void returnToPrevious() {
		AngleHandler.startPlayback(getIndex(), 0, this);
	}

	public void scheduleRefresh() {
		AngleHandler.startPlayback(getIndex(), 0, this);
	}
}
