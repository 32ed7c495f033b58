/*
 * Runnable that calls finish on its owning chapter menu scene when run.
 */
package unnamed;

class StateUpdateTask
        implements Runnable {
    private final ChapterMenuScene owner;

    StateUpdateTask(ChapterMenuScene owner) {

        this.owner = owner;
    }

    public void run() {
        owner.finish();
    }

}
