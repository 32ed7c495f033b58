/*
 * Runs a stepped opacity animation on either one indexed button from the host's "buttons" or one
 * component named by a label. setIndex and setLabel each clear the other target. Before either is
 * called, index is 0 and label is null, so buttons[0] is the target. show starts the sequence over
 * 0 to size-1 and has the owner run it to the end.
 */
package unnamed;

public class ButtonHighlighter extends PagedSelector {

    protected final MenuPage host;

    protected MenuEventHandler owner;

    protected String label;

    int index;

    protected Paintable[] buttons;

    /**
     * Opacity per step: steps 0 to 2 give 50 and step 3 gives 100.
     */
    protected int[] offsets = new int[]{50, 50, 50, 100};

    public ButtonHighlighter(MenuEventHandler owner, MenuPage host) {
        super(owner, 4);
        this.owner = owner;
        this.host = host;

        buttons = this.host.getComponents("buttons");
    }

    public void setIndex(int newIndex) {
        index = newIndex;
        label = null;
    }

    public void setLabel(String newLabel) {
        label = newLabel;
        index = -1;
    }

    public void moveTo(int dir) {
        if (index != -1) {
            buttons[index].setOpacity(offsets[dir]);
        } else if (label != null && host.getComponent(label) != null) {
            host.getComponent(label).setOpacity(offsets[dir]);
        }
    }

    public void show() {
        int size = getSize();

        begin(0, size - 1, size - 1, -1, false, 0);
        owner.runToEnd(this);
    }

}
