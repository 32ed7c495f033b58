/*
 * Task group that acts only when the owner's effect background exists and isDisplayModeOne is
 * true: before the base start it moves that background to x 0 at the slide start, and before the
 * base stop to its own height above the slide Y.
 */
package unnamed;

class TimeBarControl extends TaskGroup
{
    private final SlideTransitionItem owner;
    
    TimeBarControl(final SlideTransitionItem owner, final MenuEventHandler menuController) {
        super(menuController);
        this.owner = owner;
    }
    
    public void onStart() {
        if (this.owner.effectHandler.background != null && this.owner.context.isDisplayModeOne()) {
            this.owner.effectHandler.background.setPosition(0, this.owner.getSlideStart());
        }
        super.onStart();
    }
    
    public void onStop() {
        if (this.owner.effectHandler.background != null && this.owner.context.isDisplayModeOne()) {
            // End position is just above the page's resting place.
            this.owner.effectHandler.background.setPosition(0, this.owner.getSlideY() - this.owner.effectHandler.background.getHeight());
        }
        super.onStop();
    }
    
    
}
