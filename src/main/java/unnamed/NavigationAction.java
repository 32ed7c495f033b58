/*
 * Menu action that picks where a key press leads, based on the host's playback state. For the last
 * feature it runs playOrNavigate, and while a feature plays it closes screens and clears the
 * playlist. Otherwise it opens targetPage, restarts the current version, or switches to alternate
 * version targetIndex. The host must be a PlayerScreen for its casts to succeed.
 */
package unnamed;

public class NavigationAction implements Action {
    protected VersionSwitchXlet host;
    protected int targetIndex;
    protected SelectionNode targetPage;

    public NavigationAction(VersionSwitchXlet target) {
        this(target, -1);
    }

    public NavigationAction(VersionSwitchXlet target, int targetRow) {
        this(target, targetRow, null);
    }

    /**
     * targetRow -1 means no alternate version, and a null targetMenu means no page to open.
     */
    public NavigationAction(VersionSwitchXlet target, int targetRow, SelectionNode targetMenu) {
        this.targetIndex = -1;
        this.host = target;
        this.targetIndex = targetRow;
        this.targetPage = targetMenu;
    }

    /**
     * With several playlists a set page wins. Otherwise targetIndex -1, or an index equal to the
     * current one, restarts the current version; targetIndex 2 while version 0 plays switches to
     * version 2. With one playlist the page opens only if the current feature is not at its start.
     */
    public void activate() {
        if (this.host.isLastFeature()) {
            playOrNavigate();
        } else if (this.host.isFeaturePlaying()) {
            (this.host).clearScreens();
            ((PlayerScreen) this.host).clearPlaylist();
        } else if (WbController.playlistTotal() > 1) {
            if (this.targetPage != null) {
                ((PlayerScreen) this.host).setScreen(this.targetPage);
            } else if (this.targetIndex == -1 || this.host.getPlaybackController().getCurrentIndex() == this.targetIndex) {
                (this.host).clearScreens();
                ((PlayerScreen) this.host).resetPlayback();
            } else {
                this.host.playAlternateVersionNow(this.targetIndex);
            }
        } else if (this.targetPage != null && !this.host.getPlaybackController().isCurrentFeatureAtStart()) {
            ((PlayerScreen) this.host).setScreen(this.targetPage);
        } else {
            (this.host).clearScreens();
            ((PlayerScreen) this.host).resetPlayback();
        }
    }

    /**
     * While a feature plays, the event code is copied into listLayer, primaryItem moves to the
     * next target and listLayer is marked pending. This happens only for a single track with no
     * popup, or for several tracks with the secondary flag set. The playlist is cleared either
     * way.
     */
    protected void playOrNavigate() {
        (this.host).clearScreens();
        if ((this.host).listLayer instanceof GridMenuPanel)
            ((GridMenuPanel)this.host.listLayer).setSelectedIndex(-1);
        if (this.host.isFeaturePlaying()) {
            if (this.host.getTrackCount() == 1) {
                if (!PlayerRegisters3.isPopupVisible()) {
                    (this.host).listLayer.setIndexRaw(PlayerRegisters3.getEventCode());
                    (this.host).primaryItem.setIndexRaw((this.host).indexOfTargetNext((this.host).primaryItem, (this.host).listLayer));
                    (this.host).getPlaybackController().setPendingMenu((this.host).listLayer);
                }
            } else if (PlayerRegisters3.isSecondaryEnabled()) {
                (this.host).listLayer.setIndexRaw(PlayerRegisters3.getEventCode());
                (this.host).primaryItem.setIndexRaw((this.host).indexOfTargetNext((this.host).primaryItem, (this.host).listLayer));
                (this.host).getPlaybackController().setPendingMenu((this.host).listLayer);
            }
            ((PlayerScreen) this.host).clearPlaylist();
        } else {
            // Outside playback, the resume state is updated first when no popup shows. With
            // several tracks the secondary flag is then turned off. A popup only clears pending
            // state; otherwise chapter 0 is selected and the menu shown.
            if (!PlayerRegisters3.isPopupVisible())
                ((ChapterMenuScene)this.host.getPlaybackController()).updateResumeState();
            if (PlayerRegisters3.isPopupVisible()) {
                if (this.host.getTrackCount() != 1)
                    PlayerRegisters3.setSecondaryEnabled(false);
                ((ChapterMenuScene)this.host.getPlaybackController()).clearPendingAll();
            } else {
                if (this.host.getTrackCount() != 1)
                    PlayerRegisters3.setSecondaryEnabled(false);
                ((ChapterMenuScene)this.host.getPlaybackController()).selectChapter(true, 0);
                this.host.showMenu();
            }
        }
    }

    public int getTargetIndex() {
        return this.targetIndex;
    }

    /**
     * Matches the page-opening branches of activate apart from the last-feature check: false while
     * a feature plays, otherwise it needs a page, and with one playlist also a feature not at its
     * start.
     */
    public boolean hasTarget() {
        if (this.host.isFeaturePlaying())
            return false;
        if (WbController.playlistTotal() > 1)
            return (this.targetPage != null && !this.host.isFeaturePlaying());
        return (this.targetPage != null && !this.host.getPlaybackController().isCurrentFeatureAtStart());
    }
}
