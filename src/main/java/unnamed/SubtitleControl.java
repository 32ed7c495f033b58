package unnamed;

/**
 * A page that carries its own subtitle overlay, shown with the menu only while the player is
 * visible.
 */
public interface SubtitleControl {

    /**
     * Paired with hide; enable and disable are a separate pair.
     */
    void show();

    void hide();

    void enable();

    void disable();
}
