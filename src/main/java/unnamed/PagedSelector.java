/*
 * Steps a focus index within 0 to size - 1 toward a chosen last index in either direction, one or
 * more positions per tick, and reports each index passed to an optional listener. begin sets the
 * range and parks the focus one step before the start. onEnter registers the selector as an
 * animation on the screen and moves to the start. Each tick then advances, calls moveTo and, at
 * the end, either restarts from the wrap index or signals completion; subclasses supply moveTo to
 * show the focus.
 */
package unnamed;

public abstract class PagedSelector implements FocusListener {
    private MenuEventHandler screen;
    private int size;
    private Paintable[] items;
    private ValueHolder[] markers;
    private int focusIndex;
    private int lastIndex;
    private int wrapIndex;
    private ItemListener listener;
    /**
     * homeIndex and wrapIndex are stored unclamped, with -1 meaning none.
     */
    private int homeIndex;
    private int pendingMoves;
    private boolean disableOnDone;
    private int nextIndex;
    private int direction;
    private boolean circular;

    public PagedSelector(MenuEventHandler menuEventHandler, int size) {
        this(menuEventHandler, size, false);
    }

    public PagedSelector(MenuEventHandler screen, int size, boolean circular) {
        this.screen = screen;
        this.size = size;
        this.items = new Paintable[0];
        this.markers = new ValueHolder[0];
        this.circular = circular;
        this.focusIndex = -1;
        this.lastIndex = size - 1;
        this.wrapIndex = -1;
        this.listener = null;
        this.homeIndex = this.lastIndex;
        this.pendingMoves = 0;
        this.disableOnDone = false;
        this.nextIndex = -1;
        this.direction = 1;
    }

    public void begin(int start, int lastIndex, int homeIndex, int wrapIndex, boolean disableOnDone, int pendingMoves) {
        // Direction comes from the raw arguments before clamping: begin(8, 2, ...) on size 10 runs
        // backward, from 8 down to 2.
        this.direction = ((start <= lastIndex) ? 1 : -1);
        if (start < 0) {
            start = 0;
        } else if (start >= this.size) {
            start = this.size - 1;
        }
        if (lastIndex < 0) {
            lastIndex = 0;
        } else if (lastIndex >= this.size) {
            // The last index is clamped to size - 1, like start.
            lastIndex = this.size - 1;
        }
        // The focus is parked one step before start so the first tick lands on it: forward from 3
        // gives 2, backward from 8 gives 9, and a forward start of 0 gives -1.
        if (this.direction == 1) {
            this.nextIndex = Math.max(start - 1, -1);
        } else {
            this.nextIndex = Math.min(start + 1, this.size);
        }
        this.focusIndex = this.nextIndex;
        this.lastIndex = lastIndex;
        this.homeIndex = homeIndex;
        this.wrapIndex = wrapIndex;
        this.disableOnDone = disableOnDone;
        this.pendingMoves = pendingMoves;
    }

    public void onEnter() {
        // Stops any previous run first, which sends it to homeIndex, then rewinds to the parked
        // index so each entry replays from the start.
        this.onLeave();
        this.focusIndex = this.nextIndex;
        this.screen.addAnimation(this);
        this.moveTo(this.focusIndex + this.direction);
    }

    public void onLeave() {
        if (this.screen.isAnimating(this)) {
            if (this.homeIndex != -1) {
                this.moveTo(this.homeIndex);
            }
            this.screen.removeAnimation(this);
        }
    }

    public void tick(int skip, int ignored) {
        if (this.pendingMoves > 0) {
            // Each tick consumes 1 + skip pending moves, so with skip 2 a count of 5 falls to 2
            // and then to -1.
            this.pendingMoves -= 1 + skip;
        }
        // At the last index with a wrap target, the focus jumps to wrapIndex and only that index
        // is reported.
        if (this.focusIndex == this.lastIndex && this.wrapIndex != -1) {
            this.focusIndex = this.wrapIndex;
            this.notifyItemChanged(this.focusIndex);
        } else if (this.focusIndex != this.lastIndex) {
            int focusIndex = this.focusIndex + this.direction;
            if (this.direction == 1) {
                // The step is 1 + skip, clamped so it never passes lastIndex: forward from 2 with
                // skip 2 and last 7 gives 5.
                this.focusIndex = Math.min(this.focusIndex + 1 + skip, this.lastIndex);
            } else {
                this.focusIndex = Math.max(this.focusIndex - 1 - skip, this.lastIndex);
            }
            // Reports every index stepped over, not just the new one; in that example 3, 4 and 5.
            for (int i = focusIndex; i != this.focusIndex + this.direction; i += this.direction) {
                this.notifyItemChanged(i);
            }
        }
        this.moveTo(this.focusIndex);
        // Completion is reported on every tick made while resting at the end, not only the first.
        if (this.focusIndex == this.lastIndex && this.wrapIndex == -1) {
            this.notifyComplete();
        }
        // The flag is cleared after one use, so the items are disabled on the first tick after
        // begin, whatever index that tick reaches.
        if (this.disableOnDone) {
            this.disableItems();
            this.disableOnDone = false;
        }
    }

    public boolean isFinished() {
        // Finished means the end was reached with no wrap target and no moves left.
        return this.focusIndex == this.lastIndex && this.wrapIndex == -1 && this.pendingMoves <= 0;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isVisible() {
        return this.circular;
    }

    public abstract void moveTo(int index);

    public void startAndRegister(int start, int last, int home) {
        this.begin(start, last, home, -1, false, 0);
        // Starts with no wrap, no disabling and no pending moves before handing this selector to
        // the screen's runToEnd.
        this.screen.runToEnd(this);
    }

    public void reset() {
        // Full forward range, ending and resting at size - 1.
        this.begin(0, this.size - 1, this.size - 1, -1, false, 0);
    }

    private void notifyItemChanged(int index) {
        if (this.listener != null) {
            this.listener.onItemChanged(index);
        }
    }

    private void notifyComplete() {
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    private void disableItems() {
        for (int length = this.items.length, i = 0; i < length; ++i) {
            this.items[i].setEnabled(false);
        }
    }
}
