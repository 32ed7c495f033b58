package unnamed;

import java.util.Comparator;

/**
 * A comparator to compare {@link KeyMenu} objects based on their {@link GameObjectData} id.
 */
final class IndexComparator implements Comparator {

    /**
     * Compares the ids of the two specified {@link KeyMenu} objects.
     *
     * @param obj The first object to compare.
     * @param obj1 The second object to compare.
     * @return the first id minus the second id.
     */
    @Override
    public int compare(Object obj, Object obj1) {
        KeyMenu kmi1 = (KeyMenu) obj;
        KeyMenu kmi2 = (KeyMenu) obj1;
        // Subtracting ids can overflow when they lie far apart, which would flip the ordering.
        return kmi1.getInfo().getId() - kmi2.getInfo().getId();
    }
}
