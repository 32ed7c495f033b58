package unnamed;

/**
 * A task the xlet runs a single time before it unlocks key input.
 */
public interface OnceTask {

    /**
     * This runs before key input is unlocked, so it must not wait for a key.
     */
    void runOnce();
}
