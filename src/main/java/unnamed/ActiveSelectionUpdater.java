package unnamed;

/**
 * A specialized item updater meant to update the active status of each key menu item.
 */
class ActiveSelectionUpdater extends BaseFeature {
    private final MenuController owner;

    /**
     * Constructs an active selection updater for the given menu controller.
     *
     * @param owner The menu controller that owns this active selection updater.
     * @param screen The player screen this updater belongs to.
     * @param data The data associated with this item.
     */
    ActiveSelectionUpdater(MenuController owner, PlayerScreen screen, GameObjectData data) {
        super(screen, data);
        this.owner = owner;
    }

    /**
     * Selects or clears the owner's item depending on whether playback runs at normal speed.
     */
    @Override
    public void update() {
        super.update();
        SelectionNode selectedItem = (SelectionNode) owner.getMenuStateMap().get(this);
        // Without the item of this type nothing can be selected or cleared, so the update stops
        // here.
        if (owner.getTrickPlayMenu() == null) return;
        // Away from normal speed, this type's item is selected unless it, or this updater's own
        // host node, is already selected.
        if (AngleHandler.getPlaybackRate() != 1.0f) {
            if (owner.getScreen().containsScreen(owner.getTrickPlayMenu()) || owner.getScreen().containsScreen(selectedItem)) {
                return;
            } else {
                owner.getScreen().setScreen(owner.getTrickPlayMenu());
            }
        } else {
            // At normal speed, the selection is cleared only when this type's item holds it, so a
            // selection made elsewhere is left alone.
            if (owner.getScreen().containsScreen(owner.getTrickPlayMenu())) {
                owner.getScreen().setScreen((SelectionNode) null);
            }
        }
    }
}
