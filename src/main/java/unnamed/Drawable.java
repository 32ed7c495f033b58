package unnamed;

import java.awt.Graphics;

/**
 * Draws visual content to the screen.
 */
public interface Drawable {
	
	/** 
	 * Draws the visual content in the specified graphics context.
	 * @param g the target graphics context
	 */
	void draw(Graphics g);

}
