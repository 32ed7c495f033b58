/*
 * Progress bar for the current playback. layout looks up its named parts, reads the chapter length
 * and each chapter's start time, creates the timer and empties the bar. adjustSpacers keeps the
 * plate and its "n/total" text at the bar's end. The update methods rewrite the elapsed and
 * remaining time texts.
 */
package unnamed;

public class PlaybackProgressBar extends ProgressTimeBar {
    protected TextBlock plateTimeText2;

    protected TextBlock endTimeText2;

    protected TextBlock currentTimeText2;

    public PlaybackProgressBar(MenuScreen2 menu, int id, VersionSwitchXlet context) {
        super(menu, id, context, 0);
    }

    protected void layout() {
        this.progressBar = this.layout.getComponent("progressBar");
        this.plate = this.layout.getComponent("plate");
        this.plateTimeText2 = (TextBlock)this.layout.getComponent("plateTimeText");
        this.currentTimeText2 = (TextBlock)this.layout.getComponent("currentTimeText");
        this.endTimeText2 = (TextBlock)this.layout.getComponent("endTimeText");
        this.progressBarMask = (ClippedContainer)this.layout.getComponent("progressBarMask");
        this.duration = ((WbController)((PlayerScreen)this.context).getPlaylistManager()).chapterLength();
        // The array has one slot per chapter, maxChapterIndex in all, and the loop below fills
        // each slot with that chapter's start time.
        this.chapterTimes = new long[((WbController)this.context.getPlaylistManager()).maxChapterIndex()];
        this.timer = new ClickHandler(this, this.context.getScreenFrame(), Integer.MAX_VALUE);
        // These fields record the texts' starting x positions.
        this.currentTimeWidth = this.currentTimeText2.getX();
        this.endTimeWidth = this.endTimeText2.getX();
        this.progressBarMask.setClipWidth(0);
        for (int i = 0; i < this.chapterTimes.length; i++)
            this.chapterTimes[i] = ((WbController)this.context.getPlaylistManager()).chapterStartTime(i);
        // The length is scaled by a million to match elapsedTime's units, so updateEndTime can
        // subtract the two directly.
        long ms1 = this.duration * 1000L * 1000L;
        this.endTimeText2.setText("-" + TimeUtil.formatTime(ms1));
    }

    protected void adjustSpacers() {
        this.plate.setPosition(this.progressBarMask.getX() + this.progressBarMask.getWidth() - this.plate.getWidth() / 2, this.plate.getY());
        this.plateTimeText2.setText(currentChapterIndex() + 1 + "/" + ((WbController)this.context.getPlaylistManager()).maxChapterIndex());
        int plateNumberOffset = 0;
        int offsetSpace = 10;
        if (currentChapterIndex() + 1 < 10)
            plateNumberOffset = offsetSpace;
        int backgroundWidth = 7;
        int plateTimeTextTm = backgroundWidth + plateNumberOffset;
        int plateTimeTextH = plateTimeTextTm + this.progressBarMask.getX();
        // Example: chapter index 4 shows "5/12" with the 10-pixel single-digit offset. With mask x
        // 100, width 300 and text width 40, the text x is 7 + 10 + 100 + 300 - 20 + 18 = 415.
        int plateTimeTextF = plateTimeTextH + this.progressBarMask.getWidth() - this.plateTimeText2.getWidth() / 2;
        int plateTimeTextOffsetSpace = 18;
        plateTimeTextF += plateTimeTextOffsetSpace;
        this.plateTimeText2.setPosition(plateTimeTextF, this.plateTimeText2.getY());
    }

    protected void updateCurrentTime() {
        this.currentTimeText2.setText(TimeUtil.formatTime(elapsedTime()));
    }

    protected void updateEndTime() {
        // Remaining time is the scaled length minus elapsed time, shown with a leading minus.
        long end = this.duration * 1000L * 1000L - elapsedTime();
        this.endTimeText2.setText("-" + TimeUtil.formatTime(end));
    }

    protected void hideTimeTexts() {}

    protected void showTimeTexts() {}

    static void pulse(PlaybackProgressBar aThis) {
        aThis.updateProgress();
    }
}
