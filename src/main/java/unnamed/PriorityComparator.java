package unnamed;

import java.util.Comparator;

/**
 * A comparator to compare {@link KeyMenu} objects by their {@link GameObjectData} level.
 */
final class PriorityComparator implements Comparator {

    /**
     * Compares the levels of the two specified {@link KeyMenu} objects.
     *
     * @param obj The first object to compare.
     * @param obj1 The second object to compare.
     * @return the first level minus the second level.
     */
    @Override
    public int compare(Object obj, Object obj1) {
        KeyMenu kmi1 = (KeyMenu) obj;
        KeyMenu kmi2 = (KeyMenu) obj1;
        // Subtracting levels can overflow and give the wrong sign when they lie far apart, for
        // example one near Integer.MAX_VALUE and the other negative.
        return kmi1.getInfo().getVersionIndex() - kmi2.getInfo().getVersionIndex();
    }
}
