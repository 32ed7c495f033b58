package unnamed;

/**
 * A node with an optional parent in a tree-like structure.
 * 
 */
public class MenuNode extends NullPlaybackListener {

    /**
     * Null for a root node; activateParent then does nothing.
     */
    private MenuNode parent;
    private int index;


    public MenuNode(int index) {
        this.index = index;
        parent = null;
    }

    public void setNext(MenuNode parent) {
        this.parent = parent;
    }


    public MenuNode getParent() {
        return parent;
    }


    /**
     * Passes this node's index with 0 and itself as listener to AngleHandler.
     */
    public void activate() {
        AngleHandler.startPlayback(index, 0, this);
    }


    /**
     * No effect on a root node.
     */
    public void activateParent() {
        if (parent != null)
            parent.activate();
    }


    /**
     * End of media: the next node in the chain, if any, is activated.
     */
    public void onEndOfMedia() {
        activateParent();
    }


    public int getIndex() {
        return index;
    }

}
