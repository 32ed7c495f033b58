/*
 * A Waitable entry that exposes a focus listener as its view.
 */
package unnamed;

public interface MenuEntry extends Waitable {

    public FocusListener getEntryView();

}
