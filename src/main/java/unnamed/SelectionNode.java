/*
 * Base node in a parent-linked tree of selectors, each holding an int value in a range of count
 * entries. handleKeyEvent notifies the shared static handler, then routes Enter to commit and the
 * arrow keys to direction hooks that are empty here for subclasses to override. next and previous
 * step the value with wraparound through setValue, which reports each change to onValueChanged.
 * The show, activate and refresh walks recurse through parent links.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class SelectionNode
{
    /**
     * Every node shares this handler; notifyHandler does nothing while it is null.
     */
    private static KeyFeedback handler;
    private SelectionNode parent;
    protected int value;
    /**
     * The modulus for wrapIndex; a count of 0 makes next and previous throw ArithmeticException.
     */
    private int count;
    
    public SelectionNode(final SelectionNode parent, final int count) {
        this.parent = parent;
        this.count = count;
    }
    
    public void handleKeyEvent(final KeyEvent e) {
        switch (e.getKeyCode()) {
            // Enter sends type 1 to the handler and the arrows send type 0. The handler runs
            // before the node's own reaction, and other keys are ignored.
            case KeyEvent.VK_ENTER: {
                this.notifyHandler(1);
                this.commit();
                break;
            }
            case KeyEvent.VK_RIGHT: {
                this.notifyHandler(0);
                this.onRight();
                break;
            }
            case KeyEvent.VK_LEFT: {
                this.notifyHandler(0);
                this.onLeft();
                break;
            }
            case KeyEvent.VK_UP: {
                this.notifyHandler(0);
                this.onUp();
                break;
            }
            case KeyEvent.VK_DOWN: {
                this.notifyHandler(0);
                this.onDown();
                break;
            }
        }
    }
    
    public void onKeyRelease(final KeyEvent keyEvent) {
    }
    
    public void onKeyTyped(final KeyEvent keyEvent) {
    }
    
    public void next() {
        this.setValue(this.wrapIndex(this.value, 1));
    }
    
    public void previous() {
        this.setValue(this.wrapIndex(this.value, -1));
    }
    
    public void setValue(final int value) {
        final int oldValue = this.value;
        // The hook runs on every call, even when the value is unchanged; setValueIfChanged skips
        // equal values. No range check is made.
        this.value = value;
        this.onValueChanged(oldValue, this.value);
    }
    
    public void setValueIfChanged(final int value) {
        if (this.value != value) {
            this.setValue(value);
        }
    }
    
    public SelectionNode getParent() {
        return this.parent;
    }
    
    public void setParent(final SelectionNode parent) {
        this.parent = parent;
    }
    
    public int getValue() {
        return this.value;
    }
    
    protected int getInitialIndex() {
        return 0;
    }
    
    protected int getCurrent() {
        return this.value;
    }
    
    public void enterScreen(final SelectionNode selectionNode, final int index) {
    }
    
    public void showIndex(final int index) {
    }
    
    /**
     * Re-shows the parent at its own current value before this node shows the index, so
     * ancestors are shown first, up to the root.
     */
    public void showOffset(final int index) {
        if (this.getParent() != null) {
            this.getParent().showOffset(this.getParent().getValue());
        }
        this.showIndex(index);
    }
    
    public void activate() {
    }
    
    /**
     * Activates this node before its ancestors, from leaf to root.
     */
    public void activateAll() {
        this.activate();
        if (this.getParent() != null) {
            this.getParent().activateAll();
        }
    }
    
    /**
     * Refreshes the ancestors, from the root down to this node's parent.
     */
    public void refreshParent() {
        if (this.getParent() != null) {
            this.getParent().refreshParent();
        }
    }
    
    public void onInit() {
    }
    
    public void init() {
        this.onInit();
    }
    
    public void onChange(final int index, final int amount) {
    }
    
    public void changeValue(final int index, final int amount) {
        this.onChange(index, amount);
    }
    
    public void onFocus(final int index) {
    }
    
    public void onFlag(final int index, final boolean flag) {
    }
    
    public void onUpdate() {
    }
    
    public void onIndex(final int index) {
    }
    
    public int getCount() {
        return this.count;
    }
    
    protected void onLeft() {
    }
    
    protected void onRight() {
    }
    
    protected void onUp() {
    }
    
    protected void onDown() {
    }
    
    protected void commit() {
        // onCommit always runs before onConfirmed, both with the current value.
        this.onCommit(this.value);
        this.onConfirmed(this.value);
    }
    
    protected void onValueChanged(final int oldValue, final int newValue) {
    }
    
    public void onCommit(final int value) {
    }
    
    public void onConfirmed(final int value) {
    }
    
    protected int wrapIndex(final int index, final int delta) {
        final int count = this.getCount();
        // Adding count keeps the dividend non-negative for an index in range and a delta of at
        // least -count, since Java's % keeps the dividend's sign. With count 4, next from 3 gives
        // (3 + 1 + 4) % 4 = 0 and previous from 0 gives (0 - 1 + 4) % 4 = 3.
        return (index + delta + count) % count;
    }
    
    protected void notifyHandler(final int type) {
        if (SelectionNode.handler != null) {
            SelectionNode.handler.onKey(type);
        }
    }
}
