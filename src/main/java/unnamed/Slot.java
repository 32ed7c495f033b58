/*
 * Pairs a focus listener with its index and a selection flag that starts false.
 */
package unnamed;

public class Slot {
	public FocusListener element;
	public int index;
	public boolean selected;

	public Slot(FocusListener element, int index) {
		this.element = element;
		this.index = index;
		this.selected = false;
	}
}
