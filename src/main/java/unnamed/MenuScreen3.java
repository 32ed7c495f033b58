package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

/**
 * A menu screen holding one menu per display mode. Navigation events are
 * forwarded to the menu of the current mode.
 */
public class MenuScreen3
    extends SelectionNode
{
    /**
     * Flags used to avoid repeated sounds while propagating through the
     * menu tree.
     */
    protected boolean inTransition = false;
    /**
     * These flags are static, so they are shared by every screen in the tree.
     */
    protected static boolean propagating = false;
    protected boolean enabled = true;
    protected static boolean silent = false;

    /**
     * The title of this object, returned by {@link #toString()}.
     */
    protected String title = "";

    /**
     * The app this screen belongs to.
     */
    public final VersionSwitchXlet app;

    /**
     * The menus of this screen, one for every display mode.
     */
    protected final PageMenu[] items;

    /**
     * Creates a new menu screen with a single menu.
     * @param app The app to reference.
     * @param parent The parent to use.
     * @param item The menu to use.
     * @param enter The enter animation.
     * @param exit The exit animation.
     */
    public MenuScreen3(VersionSwitchXlet app, SelectionNode parent,
        PageMenu item, String enter, String exit)
    {
        // One menu is expanded into one per display mode, so indexing by mode works the same way.
        this(app, parent, ArrayUtils.fillButtons(item), enter, exit);
    }
    
    /**
     * Creates a new menu screen.
     * @param app The app to reference.
     * @param parent The parent to use.
     * @param items The menus to use.
     * @param enter The enter animation.
     * @param exit The exit animation.
     */
    public MenuScreen3(VersionSwitchXlet app, SelectionNode parent, PageMenu items[],
        String enter, String exit) 
    {
        super(parent, -1);
        // The screen is registered with the app before the fields are set.
        app.registerLayer(this);
        this.app = app;
        this.items = items;
        
        // set the enter and exit animations for each menu
        for (int i = 0; i < items.length; i++) {
            if (enter != null)
                this.items[i].setEnterAnimation(enter);
            else {
                // When a name is null, the app's value is used first and FadeIn only as a last
                // resort; the app's method is called twice.
                if (app.getEnterAnimation()!=null) {
                    this.items[i].setEnterAnimation(app.getEnterAnimation());
                } else {
                    this.items[i].setEnterAnimation("FadeIn");
                }
            }
            if (exit != null)
                this.items[i].setExitAnimation(exit);
            else {
                if (app.getExitAnimation()!=null) {
                    this.items[i].setExitAnimation(app.getExitAnimation());
                } else {
                    this.items[i].setExitAnimation("FadeOut");
                }
            }
        }
    }

    /**
     * {@link SelectionNode} override. Handles key 461 and consumes the
     * navigation keys.
     */
    public void handleKeyEvent(KeyEvent e) {
        // If the player is visible, all screens are cleared; otherwise the screen goes back one
        // level when the current screen has a parent.
        if (e.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
            if (app.isFeaturePlaying()) {
                app.clearScreens();
            } else if (((PlayerScreen)app).getCurrentScreen().getParent() != null) {
                ((PlayerScreen)app).goBackScreen();
            }
            e.consume();
        }
        
        // The superclass still sees the key even when it was consumed above.
        super.handleKeyEvent(e);
        if (e.getKeyCode() == KeyEvent.VK_DOWN
            || e.getKeyCode() == KeyEvent.VK_UP
            || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_LEFT
            || e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            e.consume();
        }
    }

    /**
     * Selection setter. A sound is played when the value is written.
     * @param index The selection index.
     */
    public void setValue(int index) {
        SoundEffects.playSound06();
        super.setValue(index);
    }

    /**
     * Selection setter without a sound.
     * @param index The selection index.
     */
    public void setIndexRaw(int index) {
        super.setValue(index);
    }

    /**
     * Selection conditional setter. If the index is different, this selects
     * the given index.
     * @param index The selection index.
     */
    public void setValueIfChanged(int index) {
        // Changing the value this way makes no sound, unlike setValue.
        if (value != index)
            setIndexRaw(index);
    }
    
    
    /**
     * Processes the LEFT action.
     */
    protected void onLeft() {
        previous();
    }

    /**
     * Processes the UP action. This plays an error sound.
     */
    protected void onUp() {
        SoundEffects.playSound04();
    }
    
    /**
     * Processes the DOWN action. This plays an error sound.
     */
    protected void onDown() {
        SoundEffects.playSound04();
    }
    
    /**
     * Processes the RIGHT action.
     */
    protected void onRight() {
        next();
    }
    
    /**
     * Moves to the previous item, or plays an error sound if a menu of at
     * most two items is at its first item.
     */
    public void previous() {
        // Only menus of one or two items stop at the ends; longer menus use the superclass
        // behaviour.
        if (getCount() <= 2 && getValue() == 0) {
            SoundEffects.playSound04();
            return;
        } else {
            super.previous();
        }
    }

    /**
     * Moves to the next item, or plays an error sound if a menu of at
     * most two items is at its last item.
     */
    public void next() {
        if (getCount() <= 2 &&
            getValue() == getCount()-1) {
            SoundEffects.playSound04();
            return;
        } else {
            super.next();
        }
    }
    
    /**
     * Moves to the next item, wrapping to zero from the last one.
     */
    public void wrapNext() {
        if (getValue() == getCount()-1)
            setIndexRaw(0);
        else
            setIndexRaw(getValue() + 1);
    }
    
    /**
     * {@link SelectionNode} override. Also refreshes the current menu.
     */
    protected void commit() {
        super.commit();
        refreshItem();
    }

    /**
     * Refreshes the parent chain, then the current menu.
     */
    public void refreshParent() {
        if (getParent() != null)
            getParent().refreshParent();

        refreshItem();
    }

    /**
     * Called when an index is selected. Does nothing by default.
     */
    public void onConfirmed(int index) { }

    /**
     * Previews the selection at index. Does nothing by default.
     * @param item The item to preview.
     * @param current Whether or not to immediately finish the animation.
     */
    public void onPreview(int item, boolean current) { }
    
    /**
     * Activates this screen, playing a sound unless suppressed.
     */
    public void activate() {
        // The sound plays once per activation and is suppressed while the parent chain is being
        // activated.
        if (enabled && !inTransition && !propagating) {
            SoundEffects.playSound03();
            inTransition = true;
        }
        
        enabled = true;
        // Activating hides the current menu.
        getCurrentItem().hide();
        inTransition = false;
    }
    
    /**
     * Activates this screen and all its parents.
     */
    public void activateAll() {
        activate();
        // This is set after this screen's own activation so that only the parents stay silent; the
        // root clears it.
        propagating = true;
        if (getParent() != null)
            getParent().activateAll();
        else
            propagating = false;
    }
    
    /**
     * Shows the given index in the current menu.
     * @param index The index to show.
     */
    public void showIndex(int index) {
        if (!silent)
            SoundEffects.playSound02();
        
        refreshItem();

        getCurrentItem().animateIn(index);
    }
    
    /**
     * Display offset setter. This moves the cursor to the given offset,
     * first updating the parent chain.
     * @param index The item this is transitioning to.
     */
    public void showOffset(int index) {
        // At most one sound plays across the parent chain, because the silent flag is set before
        // the parents are shown.
        if (!silent) {
            SoundEffects.playSound02();
            silent = true;
        }

        if (getParent() != null) {
            silent = true;
            getParent().showOffset(getParent().getValue());
        }
        
        // Only the current screen animates in; the others transition without an animation.
        if(((PlayerScreen)app).getCurrentScreen() == this) {
            silent = true;
            showIndex(index);
        } else {
            silent = true;
            getCurrentItem().transitionTo(index);
        }
        // Every call clears the shared flag on exit, including the nested calls from parents.
        silent = false;
    }

    /**
     * Passes the given index to the current menu.
     * @param index The index.
     */
    public void onCommit(int index) {
		getCurrentItem().finishItem(index);
    }

    /**
     * Index mover. Passes the given start and end index to the current menu.
     * @param start The start index.
     * @param end The end index.
     */
    protected void onValueChanged(int start, int end) {
        getCurrentItem().switchTo(start, end);
    }
    
    /**
     * Activates the given screen, then shows the given index.
     * @param item The screen to activate.
     * @param index The index to show.
     */
    public void enterScreen(SelectionNode item, int index) {
        item.activate();
        showIndex(index);
    }

    /**
     * Returns the menu for the current index of the player screen.
     * @return The current menu.
     */
    public PageMenu getCurrentItem() {
        // The menu is chosen by the player screen's current index, which must be within the items
        // array.
        return items[((PlayerScreen)app).getCurrentIndex()];
    }

    /**
     * Selects the row for the current value in the current menu.
     */
    public void refreshItem() {
        getCurrentItem().setRowSelected(getItemOffset(getValue()));
    }

    /**
     * Plays a sound.
     */
    public void onFirst() {
        SoundEffects.playSound05();
    }
    
    /**
     * Plays an error sound.
     */
    public void onEnter() {
        SoundEffects.playSound04();
    }

    /**
     * Title setter. If a title has already been set, this returns false
     * to show that the title is locked. If setting the title succeeds, this
     * returns true.
     * @param title The title to display.
     * @return Whether or not the title could be set.
     */
    public boolean trySetTitle(String title) {
        // The title can be set only once, while it is still empty.
        if (!this.title.equals(""))
            return false;

        // set the new title
        this.title = title;
        return true;
    }

    /**
     * String conversion. This returns the given title.
     * @return The title.
     */
    public String toString() {
        return title;
    }

    /**
     * Resets the selection to the first item and notifies the playback
     * controller.
     */
    public void resetToStart() {
        setIndexRaw(0);
        app.getPlaybackController().setPendingMenu(this);
    }

    /**
     * Notifies the playback controller, then advances to the next item,
     * wrapping to zero from the last one.
     */
    public void advance() {
        // The controller is notified before the index changes.
        app.getPlaybackController().setPendingMenu(this);

        if (getValue() == getCount()-1) {
            setIndexRaw(0);
            return;
        }

        // increase the index
        setIndexRaw(getValue() + 1);
    }
    
    /**
     * Queues this screen as the menu to show when the menus come up next.
     */
    public void open() {
        app.getPlaybackController().setPendingMenu(this);
    }

    /**
     * Points the parents at this screen. Does nothing by default.
     */
    public void unlinkFromParent() { }

    /**
     * Subclassed to get different row indices for values.
     * @param index The value.
     * @return The row ordinal to select.
     */
    public int getItemOffset(int index) {
        // By default every value maps to row 0.
        return 0;
    }
    
    /**
     * Returns the number of items displayed.
     * @return The item count of the current menu.
     */
    public int getCount() {
        return getCurrentItem().getItemCount();
    }
}
