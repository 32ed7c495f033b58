package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * A rectangular frame within a shared image that can be drawn onto a graphics context.
*/
public class SpriteFrame {
	
	private String name;
	// offset of the frame within the image
	private int offsetX;
	private int offsetY;
	// size of the frame
	private int width;
	private int height;
	// image holding the frame, usually shared with other SpriteFrame instances
	private Image image;
	
	/**
	 * offsetX and offsetY locate the frame inside decodeBuffer.
	 */
	public SpriteFrame(Image decodeBuffer, String spriteId, int offsetX, int offsetY, int frameWidth, int frameHeight) {
		image = decodeBuffer;
		name = spriteId;
		
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		
		this.width = frameWidth;
		this.height = frameHeight;
		
	}
	
	/**
	 * Source coordinates are relative to the frame and are shifted by its offset within the shared
	 * image.
	 */
	public void drawRegion(Graphics g, /*destination*/ int dleft, int dtop, int dright, int dbottom, /*source*/ int sleft, int stop, int sright, int sbottom) {
		g.drawImage(image, dleft, dtop, dright, dbottom, 
				offsetX + sleft, offsetY + stop, offsetX + sright, offsetY + sbottom, 
				null);
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}

}
