/*
 * A sprite that fills its x, y, width and height with one Color when painted. Each setter returns
 * early if nothing changes. Otherwise it repaints the old bounds, stores the value, recomputes the
 * right and bottom edges, and repaints the new bounds.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

public class ColoredRectangle extends AlphaSprite {
	private int width;
	private int height;
	private Color color;

	public ColoredRectangle(Positionable owner, int opacity, int layer) {
		super(owner, opacity, layer);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		if (this.width == width)
			return;
		// Repainting before the change marks the old area, so nothing is left behind when the
		// rectangle shrinks or moves.
		repaintBounds();
		this.width = width;
		updateBounds();
		repaintBounds();
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		if (this.height == height)
			return;
		repaintBounds();
		this.height = height;
		updateBounds();
		repaintBounds();
	}

	public void setPosition(int x, int y) {
		if (this.x == x && this.y == y)
			return;
		repaintBounds();
		this.x = x;
		this.y = y;
		updateBounds();
		repaintBounds();
	}

	protected void paintContent(Graphics2D g) {
		g.setColor(color);
		g.fillRect(x, y, width, height);
	}

	private void updateBounds() {
		right = x + width;
		bottom = y + height;
	}
}
