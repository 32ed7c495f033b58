/*
 * Adds nothing to AnimatedButton; the constructor passes every argument through unchanged.
 */
package unnamed;

public class EmptyScreen extends AnimatedButton {

	public EmptyScreen(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int layer) {
		super(parent, frames, x, y, alpha, layer);
	}
	
}
