package unnamed;

/**
 * An interface for listening to index changes.
 */
public interface IndexListener {
    /**
     * Receives the new index.
     * @param size The new value.
     */
    public void onIndexChanged(int size);
}
