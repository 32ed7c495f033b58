/*
 * Chapter play action for one item. activate plays a sound, then runs playInSequence when started
 * is set and playNormally otherwise, and finally enables the secondary flag and selects this
 * item's chapter. playNormally restores saved audio when commentary audio is selected and picks a
 * subtitle through applyTargetIndex. playInSequence saves the pre-commentary audio and subtitle,
 * then sets audio stream pageIndex. The playlist manager must be both a WbController and a
 * ChapterMenuScene.
 */
package unnamed;

public class PlayItemController implements Action {
    protected VersionSwitchXlet owner;

    protected int index;

    protected boolean started;

    public SelectionNode targetPage;

    protected int pageIndex;

    public int getIndex() {
        return this.index;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void activate() {
        SoundEffects.playSound05();
        if (this.started) {
            playInSequence();
        } else {
            playNormally();
        }
        PlayerRegisters3.setSecondaryEnabled(true);
        ((ChapterMenuScene)this.owner.getPlaylistManager()).selectChapter(true, this.index);
    }

    protected void playNormally() {
        PlayerRegisters3.setEventCode(this.index);
        // Only in commentary mode: the audio saved in the registers is put back on this chapter's
        // track and on the owner, then a subtitle is chosen to match it.
        if (((WbController)this.owner.getPlaylistManager()).isCommentaryAudioSelected()) {
            ((ChapterMenuScene)this.owner.getPlaybackController()).setTrackIndex(this.index, PlayerRegisters3.getInstance().getSavedAudioStream());
            this.owner.setAudioStream(PlayerRegisters3.getInstance().getSavedAudioStream());
            applyTargetIndex();
        }
        if (((PlayerScreen)this.owner).getCurrentScreen() instanceof MenuScreen3) {
            ((MenuScreen3)((PlayerScreen)this.owner).getCurrentScreen()).refreshItem();
            this.owner.refreshLayers();
            // Layers are refreshed twice with a 200 ms blocking pause between, so the updated item
            // gets a second redraw.
            ScreenGraphics.sleepMillis(200L);
            this.owner.refreshLayers();
        }
        // A playing feature only needs screens closed and pending audio cleared. Otherwise audio
        // is marked ready and playback restarts.
        if (this.owner.isFeaturePlaying()) {
            this.owner.clearScreens();
            this.owner.clearAudioPending();
        } else {
            this.owner.setAudioReady(true);
            this.owner.clearScreens();
            ((PlayerScreen)this.owner).resetPlayback();
        }
    }

    protected void playInSequence() {
        // The snapshot is taken only while commentary audio is not yet selected. Repeated calls
        // therefore keep the audio and subtitle from before commentary instead of overwriting
        // them.
        if (!((WbController)this.owner.getPlaylistManager()).isCommentaryAudioSelected()) {
            ((WbController)this.owner.getPlaylistManager()).savePreCommentaryAudio(this.owner.getAudioStream());
            PlayerRegisters3.getInstance().setSavedAudioStream(this.owner.getAudioStream());
            ((WbController)this.owner.getPlaylistManager()).savePreCommentarySubtitle(this.owner.getSavedSubtitleStream(), this.owner.isSubtitleShowingSaved());
        }
        if (PlayerRegisters3.getEventCode() != this.index)
            PlayerRegisters3.setEventCode(this.index);
        // pageIndex is used as the audio stream number to switch to.
        this.owner.setAudioStream(getPageIndex());
        if (this.owner.getCurrentScreen() instanceof MenuScreen3)
            ((MenuScreen3)((PlayerScreen)this.owner).getCurrentScreen()).refreshItem();
        // With a target page set, the action navigates there and skips the refresh and playback
        // tail.
        if (this.targetPage != null) {
            ((PlayerScreen)this.owner).setScreen(this.targetPage);
        } else {
            if (((PlayerScreen)this.owner).getCurrentScreen() instanceof MenuScreen3) {
                ((MenuScreen3)((PlayerScreen)this.owner).getCurrentScreen()).refreshItem();
                this.owner.refreshLayers();
                ScreenGraphics.sleepMillis(200L);
                this.owner.refreshLayers();
            }
            if (this.owner.isFeaturePlaying()) {
                this.owner.clearScreens();
                this.owner.clearAudioPending();
            } else {
                this.owner.setAudioReady(true);
                this.owner.clearScreens();
                ((PlayerScreen)this.owner).resetPlayback();
            }
        }
    }

    /**
     * Picks a subtitle: the explicit target if set, else a shown then hidden subtitle in the audio
     * language, else a default for the audio language.
     */
    protected void applyTargetIndex() {
        // The target values come from the ServiceLocator provider. lang is the language of the
        // coded stream at the provider's audio index.
        int targetAudioIndex = ServiceLocator.getProvider().getAudioIndex();
        int targetSubtitleIndex = ServiceLocator.getProvider().getSubtitleIndex();
        boolean subtitleOn = ServiceLocator.getProvider().isSubtitleOn();
        Language lang = getPlaybackContext().getCodedStream(targetAudioIndex).getLanguage();
        int foundFallback = 0;
        if (targetSubtitleIndex == -1 && getPlaybackContext().findNarrativeSubtitleId(lang) != -1 && foundFallback == 0) {
            this.owner.setSavedSubtitle(getPlaybackContext().findNarrativeSubtitleId(lang));
            this.owner.setSavedSubShowing(true);
        } else if (targetSubtitleIndex == -1 && getPlaybackContext().findHybridSubtitleId(lang) != -1 && foundFallback == 0) {
            this.owner.setSavedSubtitle(getPlaybackContext().findHybridSubtitleId(lang));
            this.owner.setSavedSubShowing(false);
        } else if (targetSubtitleIndex == -1) {
            // This branch uses the language of the playlist's current audio stream, not the
            // provider's target audio.
            Language userCountryIndex = getPlaybackContext().getAudioLanguageById(getPlaybackContext().getAudioStreamIndex());
            int jpIndex = getPlaybackContext().findFullSubtitleId(userCountryIndex);
            // When no subtitle matches the audio language, the playlist default is used; either is
            // saved as not showing.
            if (jpIndex == -1)
                jpIndex = getPlaybackContext().findDefaultStreamId();
            this.owner.setSavedSubtitle(jpIndex);
            this.owner.setSavedSubShowing(false);
        } else {
            this.owner.setSavedSubtitle(targetSubtitleIndex);
            this.owner.setSavedSubShowing(subtitleOn);
        }
    }

    protected InteractivePlaylist getPlaybackContext() {
        return ((WbController)this.owner.getPlaylistManager()).getCurrentPlaylist();
    }
}
