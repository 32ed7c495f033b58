package unnamed;

/**
 * What a menu button does when it is activated; {@link TrackListView} binds action i to button i.
 */
public interface Action {

    /**
     * Called when the button bound to this action is activated.
     */
    void activate();
}
