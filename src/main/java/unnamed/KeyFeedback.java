package unnamed;

/**
 * Hears a navigation key before its hook runs: type 1 for Enter, 0 for an arrow.
 */
public interface KeyFeedback {

    /**
     * This is called before the hook runs, so it cannot see anything the hook changes.
     */
    void onKey(int type);
}
