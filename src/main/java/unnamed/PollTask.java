package unnamed;

/**
 * Queued a second after a chapter jump while an overlay is up; redraws the layers so the overlay
 * shows the new chapter.
 */
class PollTask implements Refreshable {

    private final WbController controller;

    PollTask(WbController controller) {
        this.controller = controller;
    }

    public void refresh() {
        // Redraws every layer, not just the overlay's. controller.xlet must be set by then.
        controller.xlet.refreshLayers();
    }
}
