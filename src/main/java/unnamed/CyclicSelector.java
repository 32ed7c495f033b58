/*
 * Styler that, while entered, steps a ValueHolder target through states 0 to getMax() minus one on
 * each moveTo, wrapping back to 0.
 */
package unnamed;

public class CyclicSelector extends ComponentStyler {
    private MenuEventHandler owner;
    protected Paintable selected;
    private boolean active;
    protected int index = 0;

    /** Creates a new instance of CyclicSelector */
    public CyclicSelector(MenuEventHandler xlet, int layer) {
        super(xlet, layer);
        owner = xlet;
    }

    public void setTarget(Paintable target) {
        super.setTarget(target);
        selected = target;
    }

    public void onEnter() {
        super.onEnter();
        active = true;
    }

    public void onLeave() {
        // Leaving clears the running flag and removes any animation still registered for this
        // selector.
        active = false;

        if (owner.isAnimating(this)) {
            owner.removeAnimation(this);
        }
    }

    public void moveTo(int x) {
        index += 1;
        // The target must be a ValueHolder; with a getMax() of 3, successive calls give 1, 2, 0,
        // 1.
        if (index >= ((ValueHolder) (selected)).getMax()) {
            index = 0;
        }

        ((ValueHolder) selected).setState(index);
    }

    public boolean isRunning() {
        return active;
    }
}
