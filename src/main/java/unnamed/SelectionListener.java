package unnamed;

/**
 * Told when a title starts and when it is going away.
 */
public interface SelectionListener {
    void titleDestroyed(int title);

    void titleStarted(int title);
}
