package unnamed;

class ResetMenuState
        extends FeatureMenuBase {
    private final ChapterMenuScene owner;

    ResetMenuState(ChapterMenuScene owner, VersionSwitchXlet xlet) {
        super(xlet);
        this.owner = owner;
    }

    /**
     * Unlike the base class, this state forgets the position: the index goes to 0 and the time to
     * -1.
     */
    public void onEject() {
        busy = false;
        player.setActive(false);
        currentIndex = 0;
        time = -1L;
    }

}
