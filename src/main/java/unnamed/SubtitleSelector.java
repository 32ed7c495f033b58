package unnamed;

/**
 * Menu action that plays one playlist through the controller's feature menu, so that the menu
 * can show it as resumable; at its end the application goes back where it came from.
 */
public class SubtitleSelector implements Action {

    protected VersionSwitchXlet xlet;

    protected int playlistId;

    public SubtitleSelector(VersionSwitchXlet xlet, int playlistId) {
        this.xlet = xlet;
        this.playlistId = playlistId;
    }

    /**
     * The id of the playlist this action plays.
     */
    public int getPlaylistId() {
        return playlistId;
    }

    public void activate() {
        KeyMenu playlist = xlet.getPlaybackController().findPlaylistById(playlistId);
        // An unknown id plays nothing and sets no finish action.
        if (playlist != null) {
            // Set before playItem, so the end of this very playback reaches finish.
            playlist.setFinishAction(new CallbackRunner(this));
            xlet.getPlaybackController().playItem(playlistId);
        }
    }

    /**
     * Runs at the end of the playlist.
     */
    public void finish() {
        // Resumes through the same controller that started the playlist.
        xlet.getPlaybackController().resumePlaylist();
    }
}
