/*
 * Holds an index, a count and a flag, starting at 0, 0 and false. clone uses Object.clone, which
 * copies the three primitive fields, so a clone changes independently of its source.
 */
package unnamed;

public class SelectionState implements Cloneable {

    private int index = 0;

    private int count = 0;

    private boolean flag = false;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
