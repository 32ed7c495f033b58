package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Offscreen drawing canvas.
 */
public class OffscreenCanvas {
	/** Current buffer image. */
	public static Image buffer;

	/** Current graphics. */
	public static Graphics2D graphics;

	/** Width of the current buffer. */
	private static int bufferWidth;

	/** Height of the current buffer. */
	private static int bufferHeight;

	/**
	 * Creates a buffer for drawing.
	 * @param width Width of requested buffer
	 * @param height Height of requested buffer
	 */
	public static void createBuffer(int width, int height) {
		buffer = ScreenGraphics.createBuffer(width, height);
		graphics = (Graphics2D)buffer.getGraphics();
		bufferWidth = width;
		bufferHeight = height;
		// A new buffer starts in Src mode, so drawing replaces pixels, alpha included, instead of
		// blending.
		setSrcMode();
	}
	
	/**
	 * Draws a region to the display with a
	 * given offset.
	 * @param x The x position to draw
	 * @param y The y position to draw
	 * @param width The width of the region to draw
	 * @param height The height of the region to draw
	 */
	public static void blitRegion(int x, int y, int width, int height) {
		// Only the size is checked against the buffer; negative or offset coordinates are not
		// checked.
		if (width > bufferWidth || height > bufferHeight) {
			throw new IllegalArgumentException("Attempting to draw area larger than buffer");
		}
		// The buffer's top-left region is copied to (x, y). For example (100, 50, 20, 10) copies
		// buffer 0..20 x 0..10 to the screen at 100..120 x 50..60.
		ScreenGraphics.drawImage(buffer, x, y, x + width, y + height, 0, 0, width, height);
	}
	
	/**
	 * Draws a region.
	 * @param x The x position to draw
	 * @param y The y position to draw
	 * @param width The width of the region to draw
	 * @param height The height of the region to draw
	 */
	public static void drawRegion(int x, int y, int width, int height) {
		if (width > bufferWidth || height > bufferHeight) {
			throw new IllegalArgumentException("Attempting to draw area larger than buffer");
		}
		// Buffer and screen coordinates match here, so the same rectangle is copied in place.
		ScreenGraphics.drawImage(buffer, x, y, x + width, y + height, x, y, x + width, y + height);
	}
	
	/**
	 * Finalizes the buffer.
	 */
	public static void disposeBuffer() {
		if (graphics != null) {
			graphics.dispose();
			// The fields are nulled so that a second dispose call does nothing.
			graphics = null;
		}
		// The width and height are kept, so blit's size check still uses the old sizes.
		if (buffer != null) {
			ScreenGraphics.destroyBuffer(buffer);
			buffer = null;
		}
	}

	/**
	 * Sets the clip.
	 * @param x The top-left x position of the clip
	 * @param y The top-left y position of the clip
	 * @param width The width of the clip
	 * @param height The height of the clip
	 */
	public static void setClipRegion(int x, int y, int width, int height) {
		graphics.setClip(x, y, width, height);
	}
	
	/**
	 * Clears the clip.
	 */
	public static void clearClip() {
		graphics.setClip(null);
	}

	/**
	 * Clears a certain region of the buffer.
	 * @param x The top left x position of the region
	 * @param y The top left y position of the region
	 * @param width The width of the region
	 * @param height The height of the region
	 */
	public static void clearRegion(int x, int y, int width, int height) {
		Composite prevComposite = graphics.getComposite();
		// Clear sets the pixels to fully transparent whatever is painted. The earlier composite is
		// put back afterwards.
		graphics.setComposite(AlphaComposite.Clear);
		graphics.fillRect(x, y, width, height);
		graphics.setComposite(prevComposite);
	}

	/**
	 * Set the SRC_OVER compositing mode.
	 */
	public static void setSrcOverMode() {
		graphics.setComposite(AlphaComposite.SrcOver);
	}
	
	/**
	 * Set the SRC compositing mode.
	 */
	public static void setSrcMode() {
		graphics.setComposite(AlphaComposite.Src);
	}
	
	/**
	 * Translates the origin.
	 * @param offsetX Offset x value
	 * @param offsetY Offset y value
	 */
	public static void translateOrigin(int offsetX, int offsetY) {
		// The translation adds up across calls and lasts until the graphics are replaced.
		graphics.translate(offsetX, offsetY);
	}
}
