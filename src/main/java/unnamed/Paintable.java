package unnamed;

import java.awt.Graphics2D;

/**
 * A {@link Paintable} is a positioned component that can be painted in layers.
*/
public interface Paintable {
	public void setEnabled(boolean enabled);
	public boolean isVisible();
	
	/**
	 * Takes edges, not a width and height.
	 */
	public boolean overlaps(int left, int top, int right, int bottom);
	
	public void paint(Graphics2D g2);
	
	/**
	 * Lower layers are painted first.
	 */
	public int getLayer();
	public void setOpacity(int opacity);
	
	public int getX();
	public int getY();
	
	public void setPosition(int x, int y);
	
	public int getWidth();
	public int getHeight();
	
	public Positionable getOwner();
		
}
