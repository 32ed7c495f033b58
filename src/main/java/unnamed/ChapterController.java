package unnamed;

/**
 * A StreamSelectMenu whose items may be split into two segments.
 * 
 * The boundary index marks the first item of the second segment. If it is -1
 * then no boundary is assumed and up/down navigation simply wraps around.
 * Otherwise, crossing the boundary or wrapping around also moves the focus
 * between the two segments of the menu view.
 * 
 * A tracker component gives visual feedback on the current position.
 */
public class ChapterController extends StreamSelectMenu {

    /**
     * Index marking the boundary between two successive segments.
     */
    protected int boundaryIndex = -1;

    /**
     * Visual feedback for the current position.
     */
    protected ButtonHighlighter tracker;

    public ChapterController(VersionSwitchXlet context,
            SelectionNode previous, PageMenu menu, String title,
            String description) {
        super(context, previous, menu, title, description);

        this.tracker = new ButtonHighlighter(
                app.getScreenFrame(), getCurrentItem().layout);
    }

    protected boolean isBoundarySet() {
        return (boundaryIndex != -1);
    }

    /**
     * Navigates up the controller, either to the previous element or beyond the
     * current state's boundary.
     */
    public void onUp() {
        if (isBoundarySet()) {
            previousWithBoundary();
        } else {
            previousNoBoundary();
        }
    }

    /**
     * Going up from item 0 wraps to the last item, so navigation never stops at the ends.
     */
    protected void previousNoBoundary() {
        if (getValue() == 0) {
            setValue(getCount() - 1);
        } else {
            previous();
        }
    }

    /**
     * At the top of segment 0 this wraps to the last item and moves focus to the other segment
     * first. On the boundary item, going up crosses back into segment 0. Focus is always moved
     * before the value changes.
     */
    protected void previousWithBoundary() {
        if (getValue() == 0) {
            ((ControllerView) getCurrentItem()).moveFocus(0, 1, true);

            setValue(getCount() - 1);
        } else if (getValue() == boundaryIndex) {
            ((ControllerView) getCurrentItem()).moveFocus(1, 0, true);

            previous();
        } else {
            previous();
        }
    }

    /**
     * Navigates down the controller, either to the next element or beyond the
     * current state's boundary.
     */
    public void onDown() {
        if (isBoundarySet()) {
            nextWithBoundary();
        } else {
            nextNoBoundary();
        }
    }

    /**
     * Going down from the last item wraps to item 0.
     */
    protected void nextNoBoundary() {
        if (getValue() == getCount() - 1) {
            setValue(0);
        } else {
            next();
        }
    }

    /**
     * This mirrors previousWithBoundary. Wrapping from the last item returns focus to segment 0,
     * and stepping from boundaryIndex - 1 onto boundaryIndex enters segment 1.
     */
    protected void nextWithBoundary() {
        if (getValue() == getCount() - 1) {
            ((ControllerView) getCurrentItem()).moveFocus(1, 0, false);

            setValue(0);
        } else if (isBoundarySet()
                && getValue() == boundaryIndex - 1) {
            ((ControllerView) getCurrentItem()).moveFocus(0, 1, false);

            next();
        } else {
            next();
        }
    }

    /**
     * Goes back to the previous screen.
     */
    public void onLeft() {
        ((PlayerScreen) app).goBackScreen();
    }

    /**
     * Plays a sound effect.
     */
    public void onRight() {
        SoundEffects.playSound04();
    }

    /**
     * Up is disabled only after the base activation has run, so this setting comes last.
     */
    public void activate() {
        super.activate();

        KeyNavigator navigator = (KeyNavigator) app.primaryItem;
        navigator.setUpEnabled(false);
    }

    /**
     * Shows or hides the subtitle control and updates the segment of the view.
     */
    public void showIndex(int index) {
        // The subtitle control is shown only while the player is visible. The segment is updated
        // before the base class displays the index.
        if (app.isFeaturePlaying()) {
            if (getCurrentItem().layout instanceof SubtitleControl) {
                ((SubtitleControl) getCurrentItem().layout).show();
            }
        } else {
            if (getCurrentItem().layout instanceof SubtitleControl) {
                ((SubtitleControl) getCurrentItem().layout).hide();
            }
        }

        // Updates the view for the segment of the current index
        ((ControllerView) getCurrentItem()).highlightIndex(segmentOf(index));

        super.showIndex(index);
    }

    /**
     * Updates the tracker control in parallel to the standard controller.
     */
    public void selectTrack(int index) {
        // The tracker is moved before the base selection runs.
        updateProgress(index);

        super.selectTrack(index);
    }

    /**
     * Sets the tracker position according to the supplied absolute index.
     * 
     * @param index
     *            the absolute index among actual items.
     */
    protected void updateProgress(int index) {
        tracker.setIndex(index);
        tracker.show();
    }

    /**
     * Maps the supplied absolute index to the segment indices.
     * 
     * @param index
     *            the absolute index among actual items.
     * @return the segment index.
     */
    protected int segmentOf(int index) {
        // Example: with boundaryIndex 5, index 4 maps to segment 0 and index 5 maps to segment 1.
        // When no boundary is set, every index is in segment 0.
        if (!isBoundarySet()) {
            return 0;
        }

        if (index < boundaryIndex) {
            return 0;
        }

        return 1;
    }

}
