/*
 * A subtitle selection page whose initial row depends on the current audio stream. If subtitle
 * display was not saved as showing, or the audio stream is not commentary, the last row is chosen.
 * A commentary stream picks its matching subtitle's stream index minus selectedOffset. setPending
 * stores an index, chapter and action, which selectTrack hands to the chosen track only when all
 * three are set; activate clears them first.
 */
package unnamed;

public class SubtitleMenu extends ConditionalNavigablePage {

    public int selectedOffset;
    
    private int pendingIndex;
    private int pendingChapter;
    private CommentaryAction pendingComponent;

    private boolean committed;

    public SubtitleMenu(VersionSwitchXlet app, SelectionNode parent, PageMenu menu, String title, String subtitle) {
        super(app, parent, menu, title, subtitle);
    }

    public void activate() {
        if(!committed) {
        }
        clearPending();
        super.activate();
    }
    
    public void showIndex(int index) {
        // With Japanese as the default language, row 0 is always shown and the value is set to 0,
        // whatever index was asked for.
        if (app.getDefaultLanguage().equals(Language.japanese)) {
            setValue(0);
            super.showIndex(0);
        } else {
            super.showIndex(index);
        }
    }
    
    public int getInitialIndex() {
        // The controller is refreshed before the audio stream number is read.
        app.getPlaybackController().refresh();
        int aSub = app.getAudioStream();
        if (!app.isSubtitleShowingSaved()) {
            return getCount() - 1;
        }
        
        CodedStream[] subs = app.getPlaylistManager().getCurrentFeature().getInfo().getAudioStreams();
        // a commentary audio stream selects its matching subtitle
        if ((aSub - 1 < subs.length)
                && (subs[aSub - 1].getAudioType() == AudioTrackType.commentary)) {
            Logger.logMessage(2, "CommentarySubtitlesMenu - getDefaultSelection - aSub - " + aSub);
            Logger.logMessage(2, "CommentarySubtitlesMenu - getDefaultSelection - subtitleOffset - " + selectedOffset);
            Logger.logMessage(2, "CommentarySubtitlesMenu - getDefaultSelection - subtitle id subtract subtitle offset - " + (app.getPlaybackController().getCurrentFeature().getSubtitleStream(
                    aSub).getStreamIndex() - selectedOffset));
            // A subtitle stream index of 5 with offset 3 selects row 2.
            return app.getPlaybackController().getCurrentFeature().getSubtitleStream(aSub).getStreamIndex()
                    - selectedOffset;
        } else {
            return getCount() - 1;
        }
    }
    
    public void refreshItem() {
            getCurrentItem().setRowSelected(getInitialIndex());
    }
    
    public void setOffset(int offset) {
        this.selectedOffset = offset;
    }
    
    public void setPending(int index, int chapter, CommentaryAction component) {
        pendingIndex = index;
        pendingChapter = chapter;
        pendingComponent = component;
    }
    
    public void clearPending() {
        pendingIndex = -1;
        pendingChapter = -1;
        pendingComponent = null;
    }
    
    public void selectTrack(int track) {
        // clearPending's -1 and null values mean nothing is pending, and the track is then
        // activated without a target.
        if (pendingIndex != -1 && pendingChapter != -1 && pendingComponent != null) {
            ((TrackSelector)tracks[track]).setTarget(pendingIndex, pendingChapter, 
                    pendingComponent);
        }
        // committed is set before the track activates and stays set for later activate calls.
        committed = true;
        tracks[track].activate();
    }
    
    
}
