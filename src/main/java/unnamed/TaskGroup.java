package unnamed;

import java.util.ArrayList;

/**
 * A {@link FocusListener} used to control the behavior of several
 * {@link FocusListener} instances simultaneously. Each item is started once
 * the group's tick counter reaches the item's start index.
 */
public class TaskGroup
    implements FocusListener
{

    /**
     * The host menu and event stream.
     */
    private MenuEventHandler host;

    /**
     * The items of this group with their start indices.
     */
    private ArrayList items;

    /**
     * Visible state. True if any item is visible.
     */
    private boolean active;
    
    /**
     * The current tick of the group.
     */
    private int counter;

    /**
     * Creates a group with the given host.
     * @param host The group's input stream.
     */
    public TaskGroup(MenuEventHandler host) {
        this.host = host;
        this.counter = 0;
        this.items = new ArrayList();
        this.active = false;
    }

    /**
     * Adds a dependent to this group.
     * @param item The interactable to add.
     * @param index When to start it, relative to this group.
     */
    public void addDependent(FocusListener item, int index) {
        items.add(new Slot(item, index));
        // Visibility is computed only when an item is added, so later changes in an item's
        // visibility are not reflected.
        refreshActive();
    }

    /**
     * Starts the group. This calls the lifecycle event {@link #onStart}.
     */
    public void onEnter() {
        // leave the previous run first
        onLeave();

        // Items are reset and the counter is zeroed before onStart, so the run starts from tick 0.
        resetItems();
        counter = 0;
        onStart();
        // Focus is gained only after onStart has run.
        host.addAnimation(this);
    }

    /**
     * Stops the group. This calls the lifecycle event {@link #onStop}.
     */
    public void onLeave() {
        // Leaving does nothing unless the host reports that this group consumes keys, which also
        // makes the onLeave in onEnter harmless when the group is idle.
        if (!host.isAnimating(this))
            return;

        endAll();
        host.removeAnimation(this);
        onStop();
    }

    /**
     * Tick handler. This tells all the items we contain when to activate.
     * @param anims The number of ticks to advance.
     * @param value The current state.
     */
    public void tick(int anims, int value) {
        // The step is skipped on the first tick, so tick 0 is always visited. For example, anims =
        // 3 moves the counter from 0 to 1, and then from 1 to 4 and 5.
        if (counter > 0)
            counter += anims;
        
        // update all the slots
        for (int i = 0, len = items.size(); i < len; i++)
            tickItem(counter, (Slot)items.get(i));

        counter++;
    }

    /**
     * Finished test. This looks at all the items we contain and checks
     * if they're started and finished.
     * @return Whether or not the objects in this group are finished.
     */
    public boolean isFinished() {
        for (int i = 0, len = items.size(); i < len; i++) {
            Slot play = (Slot)items.get(i);

            // The group counts as finished only when every item has started and is finished; an
            // empty group is finished.
            if (!play.selected || !play.element.isFinished())
                return false;
        }

        return true;
    }
    
    /**
     * Visible test.
     * @return Whether or not any object in this group is visible.
     */
    public boolean isVisible() {
        return active;
    }
    
    /**
     * Subclassed to allow groups to start properly.
     */
    public void onStart() { }
    
    /**
     * Subclassed to allow groups to stop properly.
     */
    public void onStop() { }

    /**
     * Activates the given item at the given time if it hasn't already.
     * @param tick The current tick value.
     * @param slot The slot holding the item.
     */
    private void tickItem(int tick, Slot slot) {
        // if it already has started, we're done
        if (slot.selected)
            return;

        // if the planned start time has been reached, start the item
        if (tick - slot.index >= 0 && !slot.selected) {
            // An item is marked started before onEnter, so a reentrant tick does not start it
            // twice.
            slot.selected = true;
            slot.element.onEnter();
            // The item is moved forward by the ticks elapsed past its start index, so late starts
            // catch up.
            slot.element.tick(tick - slot.index, 0);

            // if the item is already done, stop it
            if (slot.element.isFinished())
                slot.element.onLeave();
        }
    }

    /**
     * Starts any items not yet started, then stops all of them.
     */
    private void endAll() {
        for (int i = 0, len = items.size(); i < len; i++) {
            Slot slot = (Slot)items.get(i);

            // if not already activated, do so
            if (!slot.selected) {
                // Items that never started are entered before leaving, so every item gets a
                // matching enter and leave pair.
                slot.selected = true;
                slot.element.onEnter();
            }
            
            slot.element.onLeave();
        }
    }
    
    /**
     * Marks all the items as not started yet.
     */
    private void resetItems() {
        for (int i = 0, len = items.size(); i < len; i++)
            ((Slot)items.get(i)).selected = false;
    }
    
    /**
     * Updates the group's visible state (see {@link #isVisible()}).
     */
    private void refreshActive() {
        active = false;
        for (int i = 0, len = items.size(); i < len; i++) {
            if (((Slot)items.get(i)).element.isVisible()) {
                active = true;
                break;
            }
        }
    }
}
