package unnamed;

/**
 * A clip selector whose context is the main item of its menu controller.
 */
class WrappedTrackView extends ClipSelector {

    private final MenuController source;

    WrappedTrackView(MenuController source, ViewFactory factory) {
        super(factory);
        this.source = source;
    }

    @Override
    public BaseFeature createContext() {
        // The context is read from the controller each time it is created, so it follows the
        // controller's current main item.
        return this.source.getCurrentFeature();
    }
}
