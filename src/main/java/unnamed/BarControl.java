package unnamed;

/**
 * Task group that, on stop, hides a non-empty time bar and puts it back at the saved position.
 */
class BarControl extends TaskGroup
{
    private final ItemPage owner;
    
    BarControl(final ItemPage owner, final MenuEventHandler menuController) {
        super(menuController);
        this.owner = owner;
    }
    
    public void onStop() {
        if (this.owner.effectHandler.timeBar != null && this.owner.effectHandler.timeBar.getCount() != 0) {
            this.owner.effectHandler.timeBar.setEnabled(false);
            this.owner.effectHandler.timeBar.setPosition(this.owner.savedBounds[0], this.owner.savedBounds[1]);
        }
        super.onStop();
    }
    
    
}
