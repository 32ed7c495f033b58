/*
 * Gives NullPlaybackListener empty key-pressed, key-released, key-typed and position-changed
 * handlers, so a subclass overrides only the callbacks it reacts to and the others stay no-ops.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.davic.media.MediaTimePositionChangedEvent;

public class InputAdapter extends NullPlaybackListener {
	
	/**
	 * @see PlaybackListener#onKeyPressed(KeyEvent)
	 */
	public void onKeyPressed(KeyEvent e) {
	}
	
	/**
	 * @see PlaybackListener#onKeyReleased(KeyEvent)
	 */
	public void onKeyReleased(KeyEvent e) {
	}
	
	/**
	 * @see PlaybackListener#onKeyTyped(KeyEvent)
	 */
	public void onKeyTyped(KeyEvent e) {
	}
	
	/**
	 * @see NullPlaybackListener#onPositionChanged(
	 * 		org.davic.media.MediaTimePositionChangedEvent)
	 */
	public void onPositionChanged(MediaTimePositionChangedEvent event) {
	}

}
