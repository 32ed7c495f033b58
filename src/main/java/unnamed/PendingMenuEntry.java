package unnamed;

/**
 * A menu held while a playlist plays, with the index to restore on it afterwards.
 */
public class PendingMenuEntry {
    /**
     * Both fields are public and can change after construction.
     */
    public MenuScreen3 menu;
    public int index;

    public PendingMenuEntry(MenuScreen3 menu, int index) {
        this.menu = menu;
        this.index = index;
    }
}
