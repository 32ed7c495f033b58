package unnamed;

/**
 * A {@link Runnable} task that shows the default menu of its controller.
 */
class RefreshTask implements Runnable {

    // The controller whose default menu is shown
    private final WbController owner;

    /**
     * Construct the task with a reference to the controller that created it.
     *
     * @param owner the menu controller object.
     */
    RefreshTask(WbController owner) {
        this.owner = owner;
    }

    /**
     * Shows the controller's default menu.
     */
    @Override
    public void run() {
        // Runs on whichever thread executes this task.
        owner.showDefaultMenu();
    }
}
