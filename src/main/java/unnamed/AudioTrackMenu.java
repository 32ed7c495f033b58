/*
 * Builds the audio-track actions for the current playlist and keeps the menu's highlight in step
 * with the active audio stream. With at most one playlist, or on the last feature, each stream
 * whose type passes isAudioCoding gets one SetAudioAction by stream index. Otherwise it gathers
 * language-matched sub-playlists and takes the one with the most qualifying streams as the main
 * list. It then builds one action per main stream, holding a stream id for every sub-playlist.
 * Choosing an entry sets the stream, refreshes the highlight and then clears or leaves the screen.
 */
package unnamed;

import java.util.ArrayList;

import org.bluray.ti.CodingType;

public class AudioTrackMenu extends ConditionalNavigablePage implements IndexListener {

    public AudioTrackMenu(VersionSwitchXlet xlet, SelectionNode parent, PageMenu menu, String stringId, String overrideLabel) {
        this(xlet, parent, ArrayUtils.fillButtons(menu), stringId, overrideLabel);
    }

    public AudioTrackMenu(VersionSwitchXlet xlet, SelectionNode parent, PageMenu[] artMenus, String stringId, String overrideLabel) {
        super(xlet, parent, artMenus, stringId, overrideLabel);
        // The track list comes from the playlist that is current when the menu is constructed.
        InteractivePlaylist playlist = ((WbController) app.getPlaylistManager()).getCurrentPlaylist();
        buildTrackList(playlist);
    }

    protected void buildTrackList(InteractivePlaylist playlist) {
        // This is the single-playlist path. The array is sized by countAudioTracks, which uses the
        // same isAudioCoding test, so count never runs past its length.
        if (!(WbController.playlistTotal() > 1) || app.isLastFeature()) {
            CodedStream[] codedStreams = playlist.getInfo().getAudioStreams();
            tracks = new Action[countAudioTracks(codedStreams)];
            int count = 0;
            for (int i = 0; i < codedStreams.length; i++) {
                if (isAudioCoding(codedStreams[i].getAudioType())) {
                    tracks[count++] = new SetAudioAction(this, codedStreams[i].getStreamIndex());
                }
            }
            return;
        }
        // This is the multi-playlist path. The candidate sub-playlists come from
        // findPlaylistsByLanguage with the app's default language and english.
        KeyMenu[] subPlaylists = app.getPlaybackController().findPlaylistsByLanguage((byte) 1, app.getDefaultLanguage(), Language.english);
        // numEqual starts at -1, so it ends at the count of qualifying streams minus one. Because
        // the comparison is a strict >, the earliest playlist wins a tie. For example, counts 3,
        // 5, 5 give numEqual 2, 4, 4 and index 1. index stays -1 unless some sub-playlist has at
        // least one qualifying stream, and the get(index) below needs a real position.
        int maxStreams = -1;
        int index = -1;
        ArrayList playlistTracks = new ArrayList();
        ArrayList repeatLanguages = new ArrayList();
        for (int i = 0; i < subPlaylists.length; i++) {
            int numEqual = -1;
            CodedStream[] codedStreams = subPlaylists[i].getInfo().getAudioStreams();
            ArrayList equalCodedStreams = new ArrayList();
            ArrayList languages = new ArrayList();
            ArrayList repeatLanguage = new ArrayList();
            for (int j = 0; j < codedStreams.length; j++) {
                if (isAudioCoding(codedStreams[j].getAudioType())) {
                    equalCodedStreams.add(codedStreams[j]);
                    numEqual++;
                    if (!languages.contains(codedStreams[j].getLanguage()))
                        languages.add(codedStreams[j].getLanguage());
                    else
                        repeatLanguage.add(codedStreams[j].getLanguage());
                }
            }
            repeatLanguages.add(repeatLanguage);
            if (numEqual > maxStreams) {
                maxStreams = numEqual;
                index = i;
            }
            // The qualifying streams are copied into a typed array, so position j in
            // playlistTracks lines up with position j in subPlaylists.
            CodedStream[] codedStreamsArr = new CodedStream[equalCodedStreams.size()];
            for (int j = 0; j < codedStreamsArr.length; j++) {
                codedStreamsArr[j] = (CodedStream) equalCodedStreams.get(j);
            }
            playlistTracks.add(codedStreamsArr);
        }
        CodedStream[] biggestStream = (CodedStream[]) playlistTracks.get(index);
        tracks = new Action[biggestStream.length];
        for (int i = 0; i < biggestStream.length; i++) {
            // ids holds one stream index per sub-playlist. The main playlist's slot gets the main
            // stream, and each other slot gets a language match or -1.
            int[] ids = new int[subPlaylists.length];

            ids[index] = biggestStream[i].getStreamIndex();

            for (int j = 0; j < playlistTracks.size(); j++) {
                if (j == index) continue;
                CodedStream[] d = (CodedStream[]) playlistTracks.get(j);

                CodedStream foundStream = null;

                for (int k = 0; k < d.length; k++) {
                    if (d[k].getLanguage().equals(biggestStream[i].getLanguage())) {
                        boolean isUsed = false;
                        // A candidate counts as used when an earlier track already put its stream
                        // index in slot j. So two main streams of the same language map to two
                        // different streams in playlist j, not the same one twice.
                        for (int alreadyUsed = 0; alreadyUsed < i; alreadyUsed++) {
                            if (((SetAudioAction) tracks[alreadyUsed]).streamIds[j] == d[k].getStreamIndex())
                                isUsed = true;
                        }
                        if (foundStream == null) {
                            if (!isUsed)
                                foundStream = d[k];
                        } else {
                            // Among unused same-language candidates, one with the main stream's
                            // coding type replaces a first match of a different type.
                            CodingType primaryType = biggestStream[i].getCodingType();
                            if (!isUsed && d[k].getCodingType().equals(primaryType) && !foundStream.getCodingType().equals(primaryType)) {
                                foundStream = d[k];
                            }
                        }
                    }
                }
                // When no unused stream of the same language exists, slot j is set to -1.
                if (foundStream != null)
                    ids[j] = foundStream.getStreamIndex();
                else
                    ids[j] = -1;
            }

            tracks[i] = new SetAudioAction(this, ids, true, index, app);
        }
    }

    /**
     * Exactly four audio types count as tracks. Any other type is skipped both when counting and
     * when building actions.
     */
    public boolean isAudioCoding(AudioTrackType type) {
        return type.equals(AudioTrackType.normal) || type.equals(AudioTrackType.descriptive) || type.equals(AudioTrackType.noForced) || type.equals(AudioTrackType.noForcedDescriptive);
    }

    protected int countAudioTracks(CodedStream[] codedStreams) {
        int fullTracks = 0;

        for (CodedStream codedStream : codedStreams) {
            if (isAudioCoding(codedStream.getAudioType()))
                fullTracks++;
        }

        return fullTracks;
    }

    /**
     * Finds the position of the action whose value equals the active audio stream. It returns 0
     * when nothing matches or the position is not below getCount().
     */
    protected int getInitialIndex() {
        int actualPos = indexOfTrack(app.getAudioStream(), tracks, 0);

        if (actualPos >= getCount()) {
            actualPos = 0;
        }

        return actualPos;
    }

    /**
     * Does the same lookup as getInitialIndex, but falls back to -1 instead of 0 before passing
     * the result to setRowSelected.
     */
    public void refreshItem() {
        int actualPos = indexOfTrack(app.getAudioStream(), tracks, -1);

        if (actualPos >= getCount()) {
            actualPos = -1;
        }
        getCurrentItem().setRowSelected(actualPos);
    }

    /**
     * A linear scan in which only SetAudioAction entries are compared, by getValue(); the first
     * match wins.
     */
    protected int indexOfTrack(int i, Action[] nodes, int defVal) {
        for (int j = 0, len = nodes.length; j < len; j++) {
            if (nodes[j] instanceof SetAudioAction && ((SetAudioAction) nodes[j]).getValue() == i)
                return j;
        }
        return defVal;
    }

    /**
     * While the feature plays, screens are cleared and the pending audio is dropped. Otherwise it
     * steps back one screen, and steps back a second time if that lands on fallbackItem.
     */
    protected void syncTrackState() {
        if (app.isFeaturePlaying()) {
            app.clearScreens();
            app.clearAudioPending();
            return;
        } else {
            ((PlayerScreen) app).goBackScreen();
            if (app.getCurrentScreen() == app.fallbackItem) {
                ((PlayerScreen) app).goBackScreen();
            }
            return;
        }
    }

    public void onIndexChanged(int i) {
        // The bonus view is hidden and the selection reset before the new value is applied, then
        // the highlight is refreshed to match it.
        app.hideBonusView();
        clearHighlights();

        app.setAudioStream(i);

        if (!app.isFeaturePlaying())
            app.setAudioReady(true);

        // refreshItem runs before syncTrackState clears or leaves the screen.
        refreshItem();
        syncTrackState();
    }

}
