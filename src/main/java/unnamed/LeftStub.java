/*
 * Component styler holding a TransitionFactory reference; its moveTo does nothing.
 */
package unnamed;

class LeftStub extends ComponentStyler {
    private final TransitionFactory owner;

    LeftStub(TransitionFactory owner, MenuEventHandler xlet, int m) {
        super(xlet, m);
        this.owner = owner;
    }
    
    public void moveTo(int x) {
    }
}
