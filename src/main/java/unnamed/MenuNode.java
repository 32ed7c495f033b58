package unnamed;

/**
 * A playlist in a chain: activating it plays it, and at its end the next one in the chain plays.
 */
public class MenuNode extends NullPlaybackListener {

    /**
     * Null at the end of a chain; activateNext then does nothing.
     */
    private MenuNode next;
    private int index;


    public MenuNode(int index) {
        this.index = index;
        next = null;
    }

    public void setNext(MenuNode next) {
        this.next = next;
    }


    public MenuNode getNext() {
        return next;
    }


    /**
     * Passes this node's index with 0 and itself as listener to AngleHandler.
     */
    public void activate() {
        AngleHandler.startPlayback(index, 0, this);
    }


    /**
     * No effect at the end of a chain.
     */
    public void activateNext() {
        if (next != null)
            next.activate();
    }


    /**
     * End of media: the next node in the chain, if any, is activated.
     */
    public void onEndOfMedia() {
        activateNext();
    }


    public int getIndex() {
        return index;
    }

}
