package unnamed;

/**
 * Task group that, on stop, hides a visible time bar and puts it back at the saved position.
 */
class BarControl extends TaskGroup
{
    private final SlideTransitionItem owner;
    
    BarControl(final SlideTransitionItem owner, final MenuEventHandler menuController) {
        super(menuController);
        this.owner = owner;
    }
    
    public void onStop() {
        if (this.owner.effectHandler.background != null && this.owner.effectHandler.background.isVisible()) {
            this.owner.effectHandler.background.setEnabled(false);
            this.owner.effectHandler.background.setPosition(this.owner.savedBounds[0], this.owner.savedBounds[1]);
        }
        super.onStop();
    }
    
    
}
