/*
 * Commits a commentary audio choice. activate plays a sound, runs any version switch set through
 * setTarget, clears that target, then saves the matched commentary track as the saved subtitle,
 * with showing turned on or off by pending. Both commit paths refresh a MenuScreen3 if one is
 * current. They then either reset playback when the feature is not playing, or just clear screens
 * and the pending audio.
 */
package unnamed;

public class TrackSelector implements Action {

    protected VersionSwitchXlet player;

    protected Language playList;

    /**
     * Chooses whether activate calls commitTrue or commitFalse.
     */
    protected boolean pending;

    protected int[] indexes;

    protected int targetPlayId;
    protected int targetMark;
    protected CommentaryAction targetHandler;

    public void activate() {

        SoundEffects.playSound05();

        // The switch is made only when setTarget has supplied all three parts; the -1 and null
        // left by clearTarget skip it.
        if (targetPlayId != -1 && targetMark != -1 && targetHandler != null) {
            targetHandler.switchVersionWithCommentarySubtitles();
        }

        // Cleared before committing, so a target is switched to at most once.
        clearTarget();

        if (pending) {
            commitTrue();
        } else {
            commitFalse();
        }
    }

    // Returns the 1-based track number of the matching stream, or -1 if none matches.
    public int indexOf(int position) {
        // position indexes into indexes, so it must be within the array's bounds or an
        // ArrayIndexOutOfBoundsException is thrown. The language test uses ==, so it matches only
        // the very Language object held in playList. A match at array index 2 returns 3.
        int streamId = indexes[position];
        for (int index = 0; index < player.getPlaybackController().getCurrentPlaylist().getInfo().getAudioStreams().length; index++) {
            if (player.getPlaybackController().getCurrentPlaylist().getInfo().getAudioStreams()[index].getAudioType() == AudioTrackType.commentary &&
                player.getPlaybackController().getCurrentPlaylist().getInfo().getAudioStreams()[index].getStreamIndex() == streamId &&
                player.getPlaybackController().getCurrentPlaylist().getInfo().getAudioStreams()[index].getLanguage() == playList) {

                return index + 1;
            }
        }
        return -1;
    }

    /**
     * Differs from commitFalse only in two ways. It first passes the current saved subtitle stream
     * and showing flag to savePreCommentarySubtitle, before they are overwritten below, and it
     * stores showing as true.
     */
    public void commitTrue() {
        ((WbController) player.getPlaylistManager()).savePreCommentarySubtitle(player.getSavedSubtitleStream(), player.isSubtitleShowingSaved());

        int audioIndex = indexOf(player.getPlaylistManager().getCurrentFeature().getCodedStream(player.getAudioStream()).getStreamIndex());

        // The -1 that indexOf returns when nothing matches is saved unchanged.
        player.setSavedSubtitle(audioIndex);
        player.setSavedSubShowing(true);

        if (player.getCurrentScreen() instanceof MenuScreen3) {
            ((MenuScreen3) player.getCurrentScreen()).refreshItem();
        }

        if (!player.isFeaturePlaying()) {
            player.setAudioReady(true);
            player.clearScreens();
            player.resetPlayback();
        } else {
            player.clearScreens();
            player.clearAudioPending();
        }
    }

    public void commitFalse() {

        int audioIndex = indexOf(player.getPlaylistManager().getCurrentFeature().getCodedStream(player.getAudioStream()).getStreamIndex());

        player.setSavedSubtitle(audioIndex);
        player.setSavedSubShowing(false);

        if (player.getCurrentScreen() instanceof MenuScreen3) {
            ((MenuScreen3) player.getCurrentScreen()).refreshItem();
        }

        if (!player.isFeaturePlaying()) {
            player.setAudioReady(true);
            player.clearScreens();
            player.resetPlayback();
        } else {
            player.clearScreens();
            player.clearAudioPending();
        }
    }

    /**
     * A fresh instance holds 0, 0 and null until this method or clearTarget runs; the null handler
     * alone makes activate skip the switch.
     */
    public void setTarget(int playId, int mark, CommentaryAction handler) {

        this.targetPlayId = playId;
        this.targetMark = mark;
        this.targetHandler = handler;
    }

    public void clearTarget() {

        targetPlayId = -1;
        targetMark = -1;
        targetHandler = null;
    }
}
