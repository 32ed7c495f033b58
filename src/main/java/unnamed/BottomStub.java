/*
 * Component styler that keeps a TransitionFactory reference and ignores every moveTo call.
 */
package unnamed;

class BottomStub extends ComponentStyler {
    private final TransitionFactory owner;

    BottomStub(TransitionFactory owner, MenuEventHandler xlet, int m) {
        super(xlet, m);
        this.owner = owner;
    }
    
    public void moveTo(int x) {
    }
}
