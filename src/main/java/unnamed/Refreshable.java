/*
 * A single-method interface for objects that can be refreshed; refresh takes no arguments and
 * returns nothing.
 */
package unnamed;

public interface Refreshable {
    
    void refresh();
}
