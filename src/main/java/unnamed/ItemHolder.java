package unnamed;

/**
 * ButtonRow2 that references a group.
 */
public class ItemHolder extends ButtonRow2 {
	/** The target. */
	public MenuLayerGroup target;

	public ItemHolder(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int layer) {
		super(parent, frames, x, y, alpha, layer);
	}
	
	/**
	 * Get the target.
	 * @return The target
	 */
	public MenuLayerGroup getTarget() {
		// May be null, since the field is public and never set here.
		return target;
	}
}
