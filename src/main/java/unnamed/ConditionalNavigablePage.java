/*
 * Moves a selection index over the items of a TrackListView. When the current item reports
 * isStaggered, items form two rows: even indices in one and odd indices in the other. Left and
 * right then step by two, up goes from odd to even, and down from even to odd. Otherwise the index
 * moves one step at a time. At the edges, movement either wraps or plays playSound04, depending on
 * wrapEnabled, which is read once at construction.
 */
package unnamed;

public class ConditionalNavigablePage extends TrackListView {
	protected boolean wrapEnabled = false;

	public ConditionalNavigablePage(VersionSwitchXlet app, SelectionNode parent,
			PageMenu primaryMenu, String title, String subtitle) {
		this(app, parent, ArrayUtils.fillButtons(primaryMenu), title, subtitle);
	}

	public ConditionalNavigablePage(VersionSwitchXlet app, SelectionNode parent,
			PageMenu[] pages, String title, String subtitle) {
		super(app, parent, pages, title, subtitle);
		wrapEnabled = readWrapFlag();
	}

	public void onLeft() {
		if (isActive()) {
			int nextIndex;
			if (getValue() == 0) {
				if (wrapEnabled) {
					// Wrapping left from index 0 lands on the last even index. With 5 items that
					// is 4; with 6 items, 5 is odd, so it is 4 too.
					nextIndex = isEven(getCount() - 1) ? getCount() - 1
							: getCount() - 2;
				} else {
					SoundEffects.playSound04();
					return;
				}
			} else if (getValue() == 1) {
				if (wrapEnabled) {
					nextIndex = getCount() - 1;
				} else {
					SoundEffects.playSound04();
					return;
				}
			} else {
				nextIndex = getValue() - 2;
			}
			{
				setValue(nextIndex);
			}
			if (getCurrentItem().areAllGlyphsLoaded()) {
				getCurrentItem().prepareLastItem(getValue());
			}
		} else {
			if (getValue() == 0 && !wrapEnabled) {
				SoundEffects.playSound04();
				return;
			}
			{
				previous();
			}
			if (getCurrentItem().areAllGlyphsLoaded()) {
				getCurrentItem().prepareLastItem(getValue());
			}
		}
	}

	public void onRight() {

		if (isActive()) {
			int nextIndex;
			if (getValue() == getCount() - 1) {
				if (wrapEnabled) {
					nextIndex = isEven(getValue()) ? 0 : 1;
				} else {
					SoundEffects.playSound04();
					return;
				}
			} else if (getValue() == getCount() - 2) {
				// From the second-to-last index, an even value has nothing two steps right and
				// wraps to 0. An odd value goes to the last index, e.g. 3 to 4 with 5 items.
				if (isEven(getValue())) {
					if (wrapEnabled) {
						nextIndex = 0;
					} else {
						SoundEffects.playSound04();
						return;
					}
				} else {
					nextIndex = getCount() - 1;
				}
			} else {
				nextIndex = getValue() + 2;
			}
			{
				setValue(nextIndex);
			}
			if (getCurrentItem().areAllGlyphsLoaded()) {
				getCurrentItem().prepareFirstItem(getValue());
			}
		} else {
			if (getValue() == getCount() - 1 && !wrapEnabled) {
				SoundEffects.playSound04();
				return;
			}
			{
				next();
			}
			if (getCurrentItem().areAllGlyphsLoaded()) {
				getCurrentItem().prepareFirstItem(getValue());
			}
		}
	}

	public void onUp() {
		if (isActive()) {
			if (isCurrentEven()) {
				SoundEffects.playSound04();
				return;
			}
			{
				previous();
			}
		} else {
			SoundEffects.playSound04();
		}
	}

	public void onDown() {
		if (isActive()) {
			// Down from an odd index, or from the last index, leaves through goBackScreen instead
			// of moving.
			if (!isCurrentEven() || getValue() == getCount() - 1) {
				((PlayerScreen) app).goBackScreen();
				return;
			}
			{
				next();
			}
		} else {
			((PlayerScreen) app).goBackScreen();
		}
	}

	/**
	 * Called from the constructor, so wrapEnabled reflects the current item at that moment and is
	 * not re-read later in this class.
	 */
	protected boolean readWrapFlag() {
		if (getCurrentItem().areAllGlyphsLoaded()) {
			return getCurrentItem().isReady();
		}
		return false;
	}

	public boolean isCurrentEven() {
		return getValue() % 2 == 0;
	}

	public boolean isEven(int num) {
		return num % 2 == 0;
	}

	public boolean isActive() {
		return getCurrentItem().isStaggered();
	}

	/**
	 * Clears the row marks of the current menu before a new stream is applied.
	 */
	protected void clearHighlights() {
		getCurrentItem().setRowSelected(-1);
	}
}
