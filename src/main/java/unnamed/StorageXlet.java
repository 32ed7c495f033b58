package unnamed;

/**
 * An xlet that has a place to keep data across runs of the application.
 */
public interface StorageXlet {

    /**
     * The folder, a java.io.File, where the application's data is kept.
     */
    Object getStorage();
}
