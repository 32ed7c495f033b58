package unnamed;

/**
 * Receives the chosen index and, separately, the currently highlighted index.
 */
public interface SelectionListener {
    void setSelectedIndex(int paramInt);

    void setHighlightIndex(int paramInt);
}
