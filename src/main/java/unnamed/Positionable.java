package unnamed;

/**
 * Applies layout to a paintable, optionally by index.
 */
public interface Positionable {
	public void applyIndexed(Paintable target, int toIndex);

	public void apply(Paintable target);

	public void setBounds(int x, int y, int width, int height);
}
