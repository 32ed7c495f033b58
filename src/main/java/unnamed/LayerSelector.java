package unnamed;

/**
 * Class for animation applied to menu items.
 */
public class LayerSelector extends PagedSelector {

    /**
     * Reversed swaps which layer table drives the primary sprite and which drives the group.
     */
    protected boolean reversed;	// Whether item layers are in reversed order or not.
    protected int[] primaryLayers;
    protected int[] secondaryLayers;
    protected GroupContainer group;
    protected ImageSprite primarySprite;
    protected ImageSprite secondarySprite;
    protected boolean hideSecondary;
    protected MenuEventHandler handler;

    public LayerSelector(MenuEventHandler handler, int size) {
        super(handler, size);
        this.handler = handler;
    }

    /**
     * Sets value that dictates if secondary sprites are hidden in animations.
     * 
     * @param hideSecondary Whether sprites are hidden or not.
     */
    public void setHideSecondary(boolean hideSecondary) {
        this.hideSecondary = hideSecondary;
    }

    /**
     * Sets the layers of the items involved in this transform.
     * 
     * @param itemIndex The index of the layer to be set.
     */
    public void moveTo(int itemIndex) {
        // itemIndex must be valid for both layer tables.
        if (reversed) {
            primarySprite.setOpacity(secondaryLayers[itemIndex]);
            group.setOpacity(primaryLayers[itemIndex]);
            if (!hideSecondary)
                secondarySprite.setOpacity(primaryLayers[itemIndex]);
        } else {
            primarySprite.setOpacity(primaryLayers[itemIndex]);
            group.setOpacity(secondaryLayers[itemIndex]);
            if (!hideSecondary)
                secondarySprite.setOpacity(secondaryLayers[itemIndex]);
        }
    }

    /**
     * Runs the animation over the whole range and notifies the handler.
     */
    public void show() {
        // A hidden secondary sprite is parked at layer 100 before the animation runs.
        if (hideSecondary)
            secondarySprite.setOpacity(100);
        begin(0, getSize() - 1, getSize() - 1, -1, false, 0);
        handler.runToEnd(this);
    }

    public void reset() {
        // Index 23 requires layer tables with at least 24 entries.
        moveTo(23);
    }

}
