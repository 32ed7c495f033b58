package unnamed;

/**
 * In display mode one, moves the time bar to its slide start on start and to its end position on
 * stop, before the group's own handling.
 */
class TimeBarControl extends TaskGroup
{
    private final ItemPage owner;
    
    TimeBarControl(final ItemPage owner, final MenuEventHandler menuController) {
        super(menuController);
        this.owner = owner;
    }
    
    public void onStart() {
        if (this.owner.effectHandler.timeBar != null && this.owner.xlet.isDisplayModeOne()) {
            this.owner.effectHandler.timeBar.setPosition(0, this.owner.getSlideStart());
        }
        super.onStart();
    }
    
    public void onStop() {
        if (this.owner.effectHandler.timeBar != null && this.owner.xlet.isDisplayModeOne()) {
            // End position is the duration minus the layout width.
            this.owner.effectHandler.timeBar.setPosition(0, this.owner.getDuration() - this.owner.effectHandler.layout.getWidth());
        }
        super.onStop();
    }
    
    
}
