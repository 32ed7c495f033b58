/*
 * Receives a column, row, target action and offset to remember as a selection.
 */
package unnamed;

public interface SelectionListener2 {

        void setSelection(int col, int row, Action targetAction, int offset);
}
