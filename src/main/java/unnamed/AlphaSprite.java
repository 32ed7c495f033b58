package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * An abstract superclass for sprites whose opacity is adjustable
 * at runtime, with 0 being full transparency and 100 full opacity.
 */
public abstract class AlphaSprite implements Paintable {

	/** The sprite x coordinate. */
	protected int x;
	
	/** The right side x coordinate. */
	protected int right;
	
	 /** The sprite y coordinate. */
	protected int y;
	
	/** The bottom of the sprite y coordinate. */
	protected int bottom;
	
	
	/** The owner. */
	protected Positionable owner;
	
	/** The layer index. */
	private int layer;
	
	/** Whether the sprite is shown. */
	private boolean visible;
	
	/** 
	 * The opacity value between 0 (full transparent) and 
	 * 100 (full opacity).
	 */
	private int opacity;
	
	/**
	 * Creates a new alpha sprite.
	 * @param owner the owning container 
	 * @param opacity the opacity value
	 * @param layer the layer index
	 */
	protected AlphaSprite(Positionable owner, int opacity, int layer) {
		this.owner = owner;
		this.layer = layer;
		visible = false;
		this.opacity = opacity;
	}
	
	/**
	 * @see Paintable#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		// Repeated calls with the same state do nothing.
		if (visible == enabled) 
			return;
		if (enabled) {
			visible = true;
			// The owner is updated before repainting when showing.
			owner.addChild(this, layer);	 
			repaintBounds();
		} else {
			// The bounds are repainted while still visible, because repaintBounds skips invisible
			// sprites.
			owner.removeChild(this);
			repaintBounds();
			visible = false;
		}
	}
	
	/**
	 * @see Paintable#isVisible()
	 */
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * @see Paintable#getOwner()
	 */
	public Positionable getOwner() {
		return owner;
	}
	
	/**
	 * @see Paintable#overlaps(int, int, int, int)
	 */
	public boolean overlaps(int x1, int y1, int x2, int y2) {
		return x < x2 && right > x1 && y < y2 && bottom > y1;
	}
	
	/**
	 * @see Paintable#getLayer()
	 */
	public int getLayer() {
		return layer;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	/**
	 * Changes the position of the sprite.
	 * @param x the new x coordinate
	 * @param y the new y coordinate
	 */
	public void setPosition(int x, int y) {
		if (this.x == x && this.y == y)
			return;
		// The size is captured first, because width and height are derived from x and y.
		int id = getWidth();
		int ih = getHeight();
		// The old area is repainted before the move and the new area after it.
		repaintBounds();
		this.x = x;
		this.y = y;
		right = this.x + id;
		bottom = this.y + ih;
		repaintBounds();
	}

	/**
	 * @see Paintable#getWidth()
	 */
	public int getWidth() {
		return right - x;
	}
	
	/**
	 * @see Paintable#getHeight()
	 */
	public int getHeight() {
		return bottom - y;
	}
	
	/**
	 * Changes the opacity of this sprite.
	 * @param opacity the new opacity value
	 */
	public void setOpacity(int opacity) {
		if (this.opacity == opacity) 
			return;
		this.opacity = opacity;
		repaintBounds();
	}
	
	/**
	 * @see Paintable#paint(Graphics2D)
	 */
	public void paint(Graphics2D g) {
		Composite otherc = g.getComposite();
		// Drawing at full opacity, 100, leaves the composite untouched.
		if (opacity != 100) {
			applyOpacity(g, otherc);
		}
		paintContent(g);
		if (opacity != 100) {
			g.setComposite(otherc);
		}
	}
	
	protected abstract void paintContent(Graphics2D g);
	
	
	protected void repaintBounds() {
		if (visible && right - x > 0 && bottom - y > 0) {
			owner.markDirty(x, y, right, bottom);
		}
	}

	/**
	 * Applies the opacity composite.
	 * @param g the graphics context
	 * @param otherc the current composite
	 */
	private void applyOpacity(Graphics2D g, Composite otherc) {
		// This assumes the current composite is an AlphaComposite. The sprite alpha is multiplied
		// by it: for example, opacity 50 on a composite alpha of 0.8 gives 0.4.
		float f = ((AlphaComposite) otherc).getAlpha();
		float alpha = (opacity / 100f) * f;
		// A SRC context keeps SRC mode, and every other context uses SRC_OVER.
		if (((AlphaComposite) otherc).getRule() == AlphaComposite.SRC) {
			g.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC, alpha));
		} else {
			g.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, alpha));
					
		}
	}

}
