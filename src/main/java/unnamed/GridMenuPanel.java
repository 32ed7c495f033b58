package unnamed;

/**
 * A list whose marked cell is set from outside rather than following the highlight.
 */
public class GridMenuPanel extends TrackListView
{
	/** The marked cell, or -1 for none. */
	protected int selectedIndex = -1;

	public GridMenuPanel(VersionSwitchXlet current, SelectionNode parent, PageMenu screenItem, String info1, String info2) {
		super(current, parent, screenItem, info1, info2);
	}

	/**
	 * Marks the cell at index; -1 clears the mark.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		// Redraws so that the new mark shows at once.
		refreshItem();
	}

	public int getItemOffset(int index) {
		// The index is ignored. Every cell reports the marked cell, or -1 when there is none.
		return selectedIndex;
	}
}
