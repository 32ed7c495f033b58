package unnamed;

class PlaybackStartTask
        implements Runnable {
    private final ChapterMenuScene owner;

    PlaybackStartTask(ChapterMenuScene owner) {

        this.owner = owner;
    }

    /**
     * Assumes the current playback state is a ChapterMenuState. Any other state throws
     * ClassCastException.
     */
    public void run() {
        ((ChapterMenuState) owner.getVersionSwitch().getPlaybackController().getCurrentFeature()).moveNext();
    }

}
