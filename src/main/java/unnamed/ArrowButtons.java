package unnamed;

/**
 * The pair of scroll arrows beside a list: they are lit while the list can move that way and
 * drawn plain once released.
 */
public class ArrowButtons {

    protected ValueHolder[] arrows;

    /**
     * False until setEnabled(true), so refresh draws the arrows plain.
     */
    protected boolean enabled = false;

    public ArrowButtons(ValueHolder[] arrows) {
        this.arrows = arrows;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shows the arrows in state 1 when enabled, else state 0.
     */
    public void refresh() {
        // Every arrow gets the same state.
        for (int i = 0; i < arrows.length; i++) {
            arrows[i].setState(enabled ? 1 : 0);
        }
    }

    /**
     * Disables the arrows and draws them plain.
     */
    public void release() {
        enabled = false;
        refresh();
    }
}
