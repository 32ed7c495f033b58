package unnamed;

/**
 * Holds paintables by layer and takes the repaint requests of their areas.
 */
public interface Positionable {
	public void addChild(Paintable child, int layer);

	public void removeChild(Paintable child);

	public void markDirty(int left, int top, int right, int bottom);
}
