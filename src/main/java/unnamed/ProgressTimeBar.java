/*
 * Drives a playback progress bar. layout reads the feature length and chapter start times, and
 * each updateProgress call turns the elapsed time into a clip width, a plate position with a
 * label, and current and remaining time texts. animateIn and hide pair up, starting and stopping
 * the timer and toggling progressShown, which doubles as the flag that suspends updates. Durations
 * and chapter times are kept in seconds while elapsed times are in microseconds, hence the
 * repeated multiplication by 1000 * 1000.
 */
package unnamed;

import java.util.Arrays;

public class ProgressTimeBar extends PageMenu {
    protected Paintable progressBar; // line
    protected Paintable plate; // plate (chapter/timeline+chapter number tooltip)
    protected TextBlock plateTimeText;
    protected TextBlock endTimeText;
    protected TextBlock currentTimeText;
    protected ClippedContainer progressBarMask;
    protected long duration; // in seconds
    protected TimedAction timer;

    protected long[] chapterTimes; // in seconds
    protected int currentTimeWidth, endTimeWidth;

    protected boolean progressShown = false;
    protected boolean timerRunning = false;

    protected int style;
    protected int timeOffset; // horizontal offset added when positioning the plate text

    /**
     * -1 until the first enter animation records the background's y, which the exit animation
     * restores.
     */
    protected int savedValue = -1;

    public ProgressTimeBar(MenuScreen2 menuScreen2, int index, VersionSwitchXlet context, int style) {
        super(menuScreen2, index, context);
        this.context = context;
        this.style = style;
        layout();
    }

    protected void layout() {
        progressBar = layout.getComponent("progressBar");
        plate = layout.getComponent("plate");
        plateTimeText = (TextBlock) layout.getComponent("plateTimeText");
        // The label's width at layout time becomes a fixed extra offset used whenever the plate
        // label is placed.
        timeOffset = plateTimeText.getTextWidth();

        currentTimeText = (TextBlock) layout.getComponent("currentTimeText");
        endTimeText = (TextBlock) layout.getComponent("endTimeText");
        progressBarMask = (ClippedContainer) layout.getComponent("progressBarMask");

        // context must be a PlayerScreen whose playlist manager is a WbController; the casts throw
        // otherwise.
        duration = ((WbController) ((PlayerScreen) context).getPlaylistManager()).chapterLength();

        chapterTimes = new long[((WbController) ((PlayerScreen) context).getPlaylistManager()).maxChapterIndex()];
        timer = new FlagWatcher(this, ((PlayerScreen) context).getScreenFrame(), Integer.MAX_VALUE);

        currentTimeWidth = currentTimeText.getTextWidth();
        endTimeWidth = endTimeText.getTextWidth();

        // The bar starts fully clipped until the first progress update sets a width.
        progressBarMask.setClipWidth(0);

        for (int i = 0; i < chapterTimes.length; i++) {
            chapterTimes[i] = ((WbController) context.getPlaylistManager()).chapterStartTime(i);
        }

        // Shows the whole duration as remaining time: a 90-second feature gives a minus sign
        // followed by the formatting of 90,000,000 microseconds.
        endTimeText.setText("-" + TimeUtil.formatTime(duration * 1000 * 1000));
        hideTimeTexts();
    }

    public void refreshDuration() {
        duration = ((WbController) ((PlayerScreen) context).getPlaylistManager()).chapterLength();

        // A new array is built each time, so its length follows the current chapter count.
        chapterTimes = new long[((WbController) ((PlayerScreen) context).getPlaylistManager()).maxChapterIndex()];
        for (int i = 0; i < chapterTimes.length; i++) {
            chapterTimes[i] = ((WbController) context.getPlaylistManager()).chapterStartTime(i);
        }

        endTimeText.setText("-" + TimeUtil.formatTime(duration * 1000 * 1000));
    }

    @Override
    public void animateIn(int timeout) {
        beginUpdate();
        startEnterAnimation();
        onLayoutDone();
    }

    public void beginUpdate() {
        hideTimeTexts();
        // progressShown must be cleared before updateProgress, which returns early while it is
        // true.
        progressShown = false;
        updateProgress();
        showTimeTexts();

        setAllEnabled(true);

        // The timer starts only when a feature is playing; otherwise the bar shows the stored
        // resume position once.
        if (context.isFeaturePlaying()) {
            timer.onEnter();
            timerRunning = true;
        }
    }

    public void onLayoutDone() {
    }

    protected void hideTimeTexts() {
        plateTimeText.setOpacity(0);
        currentTimeText.setOpacity(0);
        endTimeText.setOpacity(0);
    }

    protected void showTimeTexts() {
        plateTimeText.setOpacity(100);
        currentTimeText.setOpacity(100);
        endTimeText.setOpacity(100);
    }

    /**
     * The counterpart of animateIn when the bar leaves the screen; the bar has no buttons for the
     * page's own hide to stop.
     */
    public void hide() {
        pauseUpdates();
        startExitAnimation();
        resetDisplay();
    }

    public void pauseUpdates() {
        // Setting progressShown blocks any later updateProgress until beginUpdate clears it.
        progressShown = true;
        timerRunning = false;
        timer.onLeave();
    }

    public void resetDisplay() {
        hideTimeTexts();
        setAllEnabled(false);
    }

    protected void updateProgress() {
        if (progressShown) {
            return;
        }
        try {
            updateProgressBar();
            // Style 1 refreshes the current list-layer item instead of moving the plate, and it
            // expects that item to be a SlideTransitionItem.
            if (this.style != 1) {
                adjustSpacers();
            } else {
                SlideTransitionItem slideTransitionItem = (SlideTransitionItem) this.context.listLayer.getCurrentItem();
                slideTransitionItem.refreshIfChanged();
            }
            // Any exception in an earlier step is swallowed by the catch below and skips the
            // remaining steps; for example, a failed cast leaves the time texts unchanged for this
            // call.
            updateCurrentTime();
            updateEndTime();
        } catch (Exception e) {
        }
    }

    protected void updateProgressBar() {
        // Fraction of the feature played: a duration of 7200 s and an elapsed 1,800,000,000
        // microseconds give 0.25, so a 1000-pixel bar clips at 250.
        double e = (elapsedTime() / (duration * 1000.0 * 1000.0));
        int pos = (int) (progressBar.getWidth() * e);
        progressBarMask.setClipWidth(pos);
    }

    // microseconds
    protected long elapsedTime() {
        long time = 0l;

        try {
            // While playing, the live time is used; otherwise the feature's stored resume time is
            // used, where -1 means none and becomes 0. Any exception also yields 0.
            if (context.isFeaturePlaying()) {
                time = AngleHandler.getCurrentTime();
            } else {
                time = context.getPlaylistManager().getCurrentFeature().getStoredResumeTime();

                if (time == -1) {
                    time = 0;
                }
            }
        } catch (Exception e) {
            return 0;
        }

        return time;
    }

    protected void updateEndTime() {
        // Remaining time in microseconds: a duration of 100 s and an elapsed 40,000,000 give
        // 60,000,000, shown with a leading minus.
        long time = (duration * 1000 * 1000) - elapsedTime();
        endTimeText.setText("-" + TimeUtil.formatTime(time));
    }

    protected void adjustSpacers() {
        // Centres the plate on the mask's right edge, at its x plus its width, and keeps the
        // plate's y.
        plate.setPosition(
                progressBarMask.getX() + progressBarMask.getWidth() - plate.getWidth() / 2, plate.getY());
        String text = "";

        // For the last feature the label is a number from PlayerRegisters3 plus the end index;
        // otherwise it is the 1-based chapter over the chapter count, such as 3/12.
        if (context.isLastFeature()) {
            text = Integer.toString(PlayerRegisters3.getEventCode() + context.getEndIndex());
        } else {
            text = (currentChapterIndex() + 1) + "/"
                    + ((WbController) ((PlayerScreen) context).getPlaylistManager()).maxChapterIndex();
        }

        plateTimeText.setText(text);
        // The label is centred on the same edge, then shifted right by timeOffset.
        plateTimeText.setPosition(progressBarMask.getX() + progressBarMask.getWidth() - plateTimeText.getWidth() / 2
                + timeOffset, plateTimeText.getY());
    }

    protected void updateCurrentTime() {
        currentTimeText.setText(TimeUtil.formatTime(elapsedTime()));
    }

    protected int currentChapterIndex() {
        // binarySearch needs chapterTimes in ascending order. A miss returns -(insertion point) -
        // 1, so -index - 2 picks the chapter that started last: with starts {0, 300, 900} and 450
        // s, the search returns -3 and the index becomes 1.
        int index = Arrays.binarySearch(chapterTimes, TimeUtil.toSeconds(elapsedTime()));

        if (index < 0) {
            index = -index - 2;
        }

        // Times before the first start, or an empty table, give -1 here and are clamped to chapter
        // 0.
        if (index < 0) {
            index = 0;
        }

        return index;
    }

    // seconds
    protected void updateForTime(long time) {
        // Same fraction as the bar, but from a time in seconds: 900 of 3600 on an 800-pixel bar
        // puts the plate centre 200 pixels right of the mask's x.
        double percentage = (time * 1.0 / (duration * 1.0));
        int pos = (int) (progressBar.getWidth() * percentage);
        plate.setPosition(progressBarMask.getX() + pos - plate.getWidth() / 2, plate.getY());

        if (context.isLastFeature()) {
            plateTimeText.setText(Integer.toString(PlayerRegisters3.getEventCode() + context.getEndIndex()));
        } else {
            plateTimeText.setText(TimeUtil.formatTime((time * 1000 * 1000)));
        }

        plateTimeText.setPosition(progressBarMask.getX() + pos - plateTimeText.getWidth() / 2 + timeOffset,
                plateTimeText.getY());
    }

    protected void startEnterAnimation() {
        // Style 0 with no page 116 moves the background to the plate's height; its original y is
        // captured only once, so repeated entries keep the first value.
        if (style == 0 && menuScreen.getPage(116) == null) {
            if (savedValue == -1) {
                savedValue = menuBackground.getY();
            }

            menuBackground.setPosition(menuBackground.getX(), plate.getHeight());
        }

        // In display mode one the slide animations are skipped entirely; otherwise the slide
        // offsets are set to null before the page's own enter animation.
        if (!context.isDisplayModeOne()) {
            slideInOffsets = null;
            slideInHorizontalOffsets = null;
            super.startEnterAnimation();
        }
    }

    protected void startExitAnimation() {
        if (!context.isDisplayModeOne()) {
            super.startExitAnimation();
        }

        // Restores the y captured on entry under the same condition, which is checked again at
        // this call.
        if (style == 0 && menuScreen.getPage(116) == null) {
            menuBackground.setPosition(menuBackground.getX(), savedValue);
        }
    }
}
