package unnamed;

import java.util.Comparator;

/**
 * Orders menus by ascending playlist id. The plain subtraction can overflow if the ids are far
 * apart in sign.
 */
final class IndexComparator2
        implements Comparator {
    public int compare(Object o, Object o1) {
        return ((KeyMenu) o).getInfo().getId()
                - ((KeyMenu) o1).getInfo().getId();
    }

}
