/*
 * Holds per-index property tables; moveTo(n) copies entry n of each table onto every target
 * Paintable. Tables left null are skipped, so a styler can drive only opacity, only position, or
 * any mix. Size changes go through the setter that fits the target's concrete type: ImageSprite,
 * ClippedContainer or ColoredRectangle.
 */
package unnamed;

public class ComponentStyler extends PagedSelector {
	private int[] xs;
	private int[] ys;
	private int[] alphas;
	private int[] widths;
	private int[] heights;
	private boolean[] visibles;
	private SpriteFrame[] buttonsTargets;
	private Paintable[] panels;
	private int[] depths;

	public ComponentStyler(MenuEventHandler app, int parts) {
		this(app, parts, false);
	}

	public ComponentStyler(MenuEventHandler app, int parts, boolean looping) {
		super(app, parts, looping);
	}

	public void setTarget(Paintable target) {
		setTargets(new Paintable[] { target });
	}

	public void setTargets(Paintable[] target) {
		// moveTo walks this array, so a target must be set before the first moveTo.
		panels = target;
	}

	/**
	 * The arrays are kept by reference, so the caller's later edits to them show up at the next
	 * moveTo.
	 */
	public void setXs(int[] xs) {
		this.xs = xs;
	}

	public void setYs(int[] ys) {
		this.ys = ys;
	}

	public void setAlphas(int[] alphas) {
		this.alphas = alphas;
	}

	public void setWidths(int[] widths) {
		this.widths = widths;
	}

	public void setHeights(int[] heights) {
		this.heights = heights;
	}

	/**
	 * serialIndex must be a valid index into every non-null table, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void moveTo(int serialIndex) {
		for (int i = 0; i < panels.length; i++)
			applyTo(panels[i], serialIndex);
	}

	private void applyTo(Paintable target, int mainIndex) {
		if (alphas != null)
			target.setOpacity(alphas[mainIndex]);
		if (visibles != null)
			target.setEnabled(visibles[mainIndex]);
		// When only one coordinate table exists, the other coordinate keeps the target's current
		// value.
		if (xs != null || ys != null)
			target.setPosition(
					(xs != null ? xs[mainIndex] : target.getX()),
					(ys != null ? ys[mainIndex] : target.getY()));
		if (target instanceof ImageSprite) {
			ImageSprite sprite = (ImageSprite) target;
			if (widths != null || heights != null)
				sprite.setSize(
						widths != null ? widths[mainIndex] : target.getWidth(),
						heights != null ? heights[mainIndex] : target
								.getHeight());
			if (buttonsTargets != null)
				sprite.setImage(buttonsTargets[mainIndex]);
		} else if (target instanceof ClippedContainer) {
			ClippedContainer clip = (ClippedContainer) target;
			if (widths != null || heights != null) {
				int newWidth = widths != null ? widths[mainIndex] : target
						.getWidth();
				int newHeight = heights != null ? heights[mainIndex] : target
						.getHeight();

				clip.setClipWidth(newWidth);
				clip.setClipHeight(newHeight);
			}
		} else if (target instanceof ColoredRectangle) {
			ColoredRectangle rect = (ColoredRectangle) target;
			if (widths != null || heights != null) {
				int newWidth = widths != null ? widths[mainIndex] : target
						.getWidth();
				int newHeight = heights != null ? heights[mainIndex] : target
						.getHeight();

				rect.setWidth(newWidth);
				rect.setHeight(newHeight);
			}
		}
		// A non-null depths table requires every target to be a ValueHolder, or the cast throws
		// ClassCastException.
		if (depths != null)
			((ValueHolder) target).setState(depths[mainIndex]);
	}
}
