/*
 * Playlist controller that keeps one ChapterMenuState per level and picks the current level by the
 * event code held in PlayerRegisters3. createMenuItem maps each entry's flag value to a menu item
 * class and collects level items into a static list, which refresh then copies into buttons; until
 * that happens the getters defer to the base class. Each level's resume time and chapter sit in a
 * block of six GPRs from the feature register base, which clearGprs resets and updateReadyState
 * reads to set the lock that makes restartAt and playFirstPlaylist play the top playlist first.
 */
package unnamed;

import java.util.ArrayList;

import org.bluray.system.RegisterAccess;

public class ChapterMenuScene extends WbController
{
    /**
     * Static, so every instance shares it; createMenuItem appends each level item here and refresh
     * copies it into buttons. It stays null until the first level item is created.
     */
    public static ArrayList chapterStates;
    /**
     * One entry per level, indexed by the event code; while null the getters below defer to the
     * base class.
     */
    protected ChapterMenuState[] buttons;
    
    protected int resumeHighGpr;
    protected int resumeLowGpr;
    protected int chapterGpr;
    
    /**
     * The three offsets are within each level's block of six GPRs (see BaseFeature): the high and
     * low words of the resume time, and the chapter.
     */
    public ChapterMenuScene(final VersionSwitchXlet xlet, final GameObjectData[] entries) {
        super(xlet, entries);
        this.resumeHighGpr = 3;
        this.resumeLowGpr = 4;
        this.chapterGpr = 5;
    }
    
    public InteractivePlaylist getCurrentPlaylist() {
        if (this.buttons == null) {
            return super.getCurrentPlaylist();
        }
        // The event code must be between 0 and buttons.length - 1 here, or the array access
        // throws.
        return this.buttons[PlayerRegisters3.getEventCode()];
    }
    
    public void refresh() {
        // A null or empty shared list leaves buttons untouched and runs the base refresh instead.
        if (ChapterMenuScene.chapterStates != null && !ChapterMenuScene.chapterStates.isEmpty()) {
            super.setPlaylistTotal(ChapterMenuScene.chapterStates.size());
            this.buttons = new ChapterMenuState[ChapterMenuScene.chapterStates.size()];
            for (int i = 0; i < ChapterMenuScene.chapterStates.size(); ++i) {
                this.buttons[i] = (ChapterMenuState)ChapterMenuScene.chapterStates.get(i);
                // The event code is set to each entry's level before syncCurrentState, so the base
                // sync runs with that level selected; afterwards it is left at level 0, not
                // restored.
                PlayerRegisters3.setEventCode(this.buttons[i].getInfo().getVersionIndex());
                super.syncCurrentState();
            }
            PlayerRegisters3.setEventCode(0);
        }
        else {
            super.refresh();
        }
    }
    
    public BaseFeature getCurrentFeature() {
        if (this.buttons == null) {
            return super.getCurrentFeature();
        }
        return this.buttons[PlayerRegisters3.getEventCode()];
    }
    
    public int getCurrentIndex() {
        if (this.buttons == null) {
            return super.getCurrentIndex();
        }
        return PlayerRegisters3.getEventCode();
    }
    
    public InteractivePlaylist getPlaylistAt(final int index) {
        // Once buttons is built, an index past the end returns null instead of delegating; with
        // three buttons, index 3 gives null.
        if (this.buttons != null && this.buttons.length > index) {
            return this.buttons[index];
        }
        if (this.buttons == null) {
            return super.getPlaylistAt(index);
        }
        return null;
    }
    
    public void attachAll(final SelectionNode selectionNode) {
        final KeyMenu[] featuresByType = this.findPlaylists((byte)114);
        for (int i = 0; i < featuresByType.length; ++i) {
            this.attach(featuresByType[i], selectionNode);
        }
    }
    
    public VersionSwitchXlet getVersionSwitch() {
        return (VersionSwitchXlet)super.getScreen();
    }
    
    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }
    
    public boolean isCurrentActive() {
        return this.getCurrentPlaylist().isActiveMedia();
    }
    
    public void dispatchStart() {
        super.resumeState = super.resumeState();
        // The GPRs are reset only when the saved resume index matches no known playlist or the
        // xlet has a single version; otherwise the saved resume point is kept for the base start.
        if (super.findPlaylistById(super.resumeState.getIndex()) == null || super.xlet.isSingleVersion()) {
            super.clearPendingScene();
            super.addTopPlaylists();
            this.clearGprs();
        }
        super.dispatchStart();
    }
    
    public void initMenus() {
        super.initMenus();
        if (((VersionSwitchXlet)super.getScreen()).getTrackCount() == 1) {
            this.featureMenu = new ResetMenuState(this, super.xlet);
        }
    }
    
    public void finish() {
        // The dirty flag is cleared even when the list-layer update below is skipped, so each
        // dirty mark is acted on at most once.
        if (this.dirty) {
            this.dirty = false;
            if (PlayerRegisters3.isSecondaryEnabled() && super.xlet.getPlaybackController().getPendingMenu() == null) {
                // A single track sets the list layer through setValue; any other track count uses
                // setIndexRaw with the same event code.
                switch (((VersionSwitchXlet)super.getScreen()).getTrackCount()) {
                    case 1: {
                        super.xlet.listLayer.setValue(PlayerRegisters3.getEventCode());
                        break;
                    }
                    default: {
                        super.xlet.listLayer.setIndexRaw(PlayerRegisters3.getEventCode());
                        break;
                    }
                }
                super.xlet.primaryItem.setIndexRaw(1);
                super.xlet.getPlaybackController().setPendingMenu(super.xlet.listLayer);
            }
        }
        // Independent of dirty, the primary playlist index becomes 0 while a feature is playing
        // and 2 otherwise.
        if (super.xlet.isFeaturePlaying()) {
            this.primaryPlaylistOrDefault().setCurrentIndex(0);
        }
        else {
            this.primaryPlaylistOrDefault().setCurrentIndex(2);
        }
    }
    
    public void restartAt(final int resumePoint) {
        super.clearPendingScene();
        super.addTopPlaylists();
        this.updateReadyState();
        // The lock is cleared before the top playlist plays, so one lock triggers this path once;
        // without a top playlist or the lock, playback starts at the given resume point with
        // arguments 1 and 1.
        if (this.firstTopPlaylist() != null && PlayerRegisters3.isLocked()) {
            PlayerRegisters3.setLocked(false);
            this.playTopPlaylist();
        }
        else {
            super.startPlayback(1, 1, resumePoint);
        }
    }
    
    protected void playFirstPlaylist() {
        super.addTopPlaylists();
        this.updateReadyState();
        if (this.firstTopPlaylist() != null && PlayerRegisters3.isLocked()) {
            PlayerRegisters3.setLocked(false);
            this.playTopPlaylist();
        }
        else {
            // Same lock test as restartAt, but the fallback resumes the current playlist instead
            // of starting playback.
            this.getCurrentPlaylist().onResume();
        }
    }
    
    /**
     * Only a French default language changes the lock. It locks when on chapter 0 and its resume
     * time GPR is still -1, meaning cleared by clearGprs.
     */
    protected void updateReadyState() {
        if (super.xlet.getDefaultLanguage() == Language.french || super.xlet.getDefaultLanguage() == Language.parisianFrench || super.xlet.getDefaultLanguage() == Language.canadianFrench) {
            // For level 0 this reads register base + 0 * 6 + 4, the low resume word.
            if (PlayerRegisters3.getEventCode() == 0 && RegisterAccess.getInstance().getGPR(PlayerRegisters3.getFeatureRegisterBase() + PlayerRegisters3.getEventCode() * 6 + this.resumeLowGpr) == -1) {
                PlayerRegisters3.setLocked(true);
            }
            else {
                PlayerRegisters3.setLocked(false);
            }
        }
    }
    
    protected KeyMenu createMenuItem(final GameObjectData gameObjectData) {
        // Flags are tested top to bottom and the first match decides the class; a flag matched by
        // no branch falls through to ResumePlaybackAction at the end.
        if (gameObjectData.getFlags() == 3 || gameObjectData.getFlags() == 110 || gameObjectData.getFlags() == 14) {
            return new ConditionalMenu(this, super.getScreen(), gameObjectData, gameObjectData);
        }
        if (gameObjectData.getFlags() == 28) {
            return new KeyHandlingScreen(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 11) {
            return new ActionOption(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 109) {
            return new ConfirmMenuView(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 111) {
            return new PlayMenuButton(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 5) {
            return new ResumePlaybackAction(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 8) {
            return new KeyMenuItem(super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 102) {
            return new SettingsScreen2((VersionSwitchXlet)super.getScreen(), gameObjectData, this);
        }
        if (gameObjectData.getFlags() == 61 || gameObjectData.getFlags() == 63) {
            return new PlaybackKeyHandler((VersionSwitchXlet)super.getScreen(), gameObjectData, this);
        }
        if (gameObjectData.getFlags() == 7 || gameObjectData.getFlags() == 102 || gameObjectData.getFlags() == 13 || gameObjectData.getFlags() == 23) {
            return new FeatureMenuItem((VersionSwitchXlet)super.getScreen(), gameObjectData, this);
        }
        if (gameObjectData.getFlags() == 24) {
            return new FeatureMenuItem((VersionSwitchXlet)super.getScreen(), gameObjectData, this);
        }
        if (gameObjectData.getFlags() == 9) {
            return new KeyFilter((VersionSwitchXlet)super.getScreen(), gameObjectData);
        }
        if (gameObjectData.getFlags() == 104 || gameObjectData.getFlags() == 105 || gameObjectData.getFlags() == 106 || gameObjectData.getFlags() == 107) {
            // For flags 104 to 107 the track count decides: 0 or 2 gives a RemoteKeyMenu, any
            // other count an ExitMenuView.
            switch (((VersionSwitchXlet)super.getScreen()).getTrackCount()) {
                case 0:
                case 2: {
                    return new RemoteKeyMenu(super.getScreen(), gameObjectData);
                }
                default: {
                    return new ExitMenuView(super.getScreen(), gameObjectData);
                }
            }
        }
        else {
            if (gameObjectData.getFlags() == 112 || gameObjectData.getFlags() == 15) {
                return new ExitMenuView(super.getScreen(), gameObjectData);
            }
            if (gameObjectData.getFlags() == 17) {
                return new MenuKeyHandler2(super.getScreen(), gameObjectData);
            }
            if (gameObjectData.getFlags() == 114) {
                // Each level item gets its own six-register block; version index 2, for example,
                // starts at the feature register base plus 12.
                final KeyMenu keyMenu = new ChapterMenuState(this.getVersionSwitch(), gameObjectData, this, PlayerRegisters3.getFeatureRegisterBase() + gameObjectData.getVersionIndex() * 6);
                keyMenu.setFinishAction(new StateUpdateTask(this));
                if (ChapterMenuScene.chapterStates == null) {
                    ChapterMenuScene.chapterStates = new ArrayList();
                }
                // Every call appends, and nothing here checks whether the same data was added
                // before.
                ChapterMenuScene.chapterStates.add(keyMenu);
                return keyMenu;
            }
            return new ResumePlaybackAction(super.getScreen(), gameObjectData);
        }
    }
    
    public KeyMenu findFeature(final byte type, final int level) {
        final KeyMenu[] featuresByType = this.findPlaylists(type);
        for (int i = 0; i < featuresByType.length; ++i) {
            if (featuresByType[i].getInfo().getVersionIndex() == level) {
                return featuresByType[i];
            }
        }
        return null;
    }
    
    public void clearPendingAll() {
        // Moves to the level of the playlist saved in the resume state with the popup flag set,
        // then clears screens, resyncs and refreshes the layers, in that order.
        this.selectChapter(true, super.findPlaylistById(super.resumeState().getIndex()).getInfo().getVersionIndex());
        this.getVersionSwitch().clearScreens();
        super.syncCurrentState();
        super.xlet.refreshLayers();
    }
    
    public boolean isBlocked() {
        return this.isCommentarySubtitleSelected() || !this.isCurrentActive();
    }
    
    protected void clearGprsAndSync() {
        // No GPRs are written here: the default audio, subtitle and subtitle-showing values become
        // the current playlist's start streams, are saved on the xlet and pushed to the provider,
        // and the pending language switch is cleared.
        final int audioIndex = this.defaultAudioIndex();
        final int subtitleIndex = this.defaultSubtitleIndex();
        final boolean subtitleShowing = super.defaultSubtitleShowing();
        this.getCurrentPlaylist().setStartAudioStream(audioIndex);
        this.getCurrentPlaylist().setStartSubtitleStream(subtitleIndex);
        this.getCurrentPlaylist().setStartSubtitleShowing(subtitleShowing);
        ((VersionSwitchXlet)super.getScreen()).setSavedSubtitle(subtitleIndex);
        ((VersionSwitchXlet)super.getScreen()).setSavedSubShowing(subtitleShowing);
        ServiceLocator.getProvider().setHighlightIndex(audioIndex);
        ServiceLocator.getProvider().setSelectedIndex(subtitleIndex);
        ServiceLocator.getProvider().setAudioEnabled(subtitleShowing);
        super.langSwitchPending = false;
    }
    
    public void markReady() {
        PlayerRegisters3.setLocked(true);
    }
    
    public void selectChapter(final boolean popupVisible, final int eventCode) {
        PlayerRegisters3.setPopupVisible(popupVisible);
        // Selecting the level that is already current only restores the saved subtitle state;
        // popup visibility is set in both cases.
        if (PlayerRegisters3.getEventCode() != eventCode) {
            // With a track count of 0 or 2, moving to another level also wipes every level's
            // resume time and chapter.
            switch (((VersionSwitchXlet)super.getScreen()).getTrackCount()) {
                case 0:
                case 2: {
                    this.clearGprs();
                    break;
                }
            }
            this.buttons[eventCode].refresh();
            this.buttons[PlayerRegisters3.getEventCode()].refresh();
            if (this.isCommentaryAudioSelected()) {
                // While commentary audio is selected, the target level gets the audio stream saved
                // in PlayerRegisters3 and the provider's current subtitle index and on/off state.
                this.setTrackIndex(eventCode, PlayerRegisters3.getInstance().getSavedAudioStream());
                this.selectFeatureTrack(this.buttons[eventCode], ServiceLocator.getProvider().getSubtitleIndex(), ServiceLocator.getProvider().isSubtitleOn());
            }
            else {
                this.setTrackIndex(eventCode, super.xlet.getAudioStream());
                // The event code still points at the old level here, so getCurrentFeature reads
                // the old level's PiP stream and subtitle flag, and that flag is inverted before
                // it is applied to the new level.
                this.selectFeatureTrack(this.buttons[eventCode], this.getCurrentFeature().readPipStream(), !this.getCurrentFeature().readSubtitleEnabled());
            }
            // The switch comes only after both levels are refreshed and the new level's tracks are
            // set; the saved subtitle values below are read after it.
            PlayerRegisters3.setEventCode(eventCode);
            super.xlet.setSavedSubtitle(this.readSubtitleStream());
            super.xlet.setSavedSubShowing(this.readSubtitleEnabled());
            if (this.getVersionSwitch().listLayer != null && this.getVersionSwitch().listLayer.getCurrentItem() instanceof SlideTransitionItem && ((SlideTransitionItem)this.getVersionSwitch().listLayer.getCurrentItem()).getEffectHandler() != null) {
                ((SlideTransitionItem)this.getVersionSwitch().listLayer.getCurrentItem()).getEffectHandler().refreshDuration();
            }
            if (this.getVersionSwitch().timelineLayer != null && this.getVersionSwitch().timelineLayer.getCurrentItem() != null) {
                ((ProgressTimeBar)this.getVersionSwitch().timelineLayer.getCurrentItem()).updateProgress();
            }
        }
        else {
            this.getVersionSwitch().restoreSubtitleState();
        }
    }
    
    public void clearGprs() {
        final int cleared = -1;
        final long clearedLong = -1L;
        // Runs for indexes 0 through getButtonCount(), the last button index, so every level's
        // block is written; while buttons is null that count is -1 and nothing is written. With
        // three buttons the writes hit offsets 3 to 5, 9 to 11 and 15 to 17 from the base.
        for (int i = 0; i <= this.getButtonCount(); ++i) {
            RegisterAccess.getInstance().setGPR(PlayerRegisters3.getFeatureRegisterBase() + i * 6 + this.resumeLowGpr, cleared);
            // -1L >>> 32 is 0x00000000FFFFFFFF, which casts to int -1, so both resume words become
            // -1 and the chapter becomes 0.
            RegisterAccess.getInstance().setGPR(PlayerRegisters3.getFeatureRegisterBase() + i * 6 + this.resumeHighGpr, (int)(clearedLong >>> 32));
            RegisterAccess.getInstance().setGPR(PlayerRegisters3.getFeatureRegisterBase() + i * 6 + this.chapterGpr, 0);
        }
    }
    
    public void restartPlayback() {
        this.getVersionSwitch().clearScreens();
        this.clearGprs();
        // The GPRs are cleared before the chapter number is read for the restart.
        this.restartAt(this.getCurrentFeature().syncChapterNumber());
    }
    
    public void resumePlayback() {
        this.getVersionSwitch().clearScreens();
        this.restartAt(this.getCurrentFeature().syncChapterNumber());
    }
    
    public void resumeFromStart() {
        this.getVersionSwitch().clearScreens();
        this.resumePlayback();
    }
    
    public void restartFromFirst() {
        this.getVersionSwitch().clearScreens();
        this.restartPlayback();
    }
    
    public int getButtonCount() {
        if (this.buttons != null) {
            // Returns the last valid index, not the length: three buttons give 2.
            return this.buttons.length - 1;
        }
        return -1;
    }
    
    public void setPlaybackIndex(final int value) {
        // The list layer becomes the pending menu before its value is set; with one track the
        // primary item is then pointed at the list layer's next target. Clearing dirty keeps
        // finish from overwriting this choice.
        super.setPendingMenu(super.xlet.listLayer);
        super.xlet.listLayer.setValue(value);
        if (((VersionSwitchXlet)super.getScreen()).getTrackCount() == 1) {
            super.xlet.primaryItem.setIndexRaw(super.xlet.indexOfTargetNext(super.xlet.primaryItem, super.xlet.listLayer));
        }
        this.dirty = false;
    }
    
    public void setTrackIndex(final int eventCode, final int index) {
        final ClipSelector clipSelector = this.getClipSelector();
        final int previousEventCode = PlayerRegisters3.getEventCode();
        // The event code is switched to the given level only for the clip selector call and then
        // restored, so the current level is unchanged afterwards.
        PlayerRegisters3.setEventCode(eventCode);
        clipSelector.selectIndex(index);
        PlayerRegisters3.setEventCode(previousEventCode);
    }
    
    public void selectFeatureTrack(final KeyMenu keyMenu, final int index, final boolean flag) {
        final ClipSelector clipSelector = this.getClipSelector();
        final int eventCode = PlayerRegisters3.getEventCode();
        // Same save-and-restore of the event code as setTrackIndex, with the item's version index
        // as the level.
        PlayerRegisters3.setEventCode(keyMenu.getInfo().getVersionIndex());
        clipSelector.selectIndexWithFlag(index, flag);
        PlayerRegisters3.setEventCode(eventCode);
    }
    
    public void setSavedAudioStream(final int audioStream) {
        // Nothing is saved while commentary audio is selected, so the previously saved stream is
        // kept.
        if (!this.isCommentaryAudioSelected()) {
            PlayerRegisters3.getInstance().setSavedAudioStream(audioStream);
        }
    }
    
    public KeyMenu findFeatureWithLanguage(final boolean force, final int level, final Language language) {
        final KeyMenu feature = this.findPlaylistAt((byte)9, level, language);
        // The lookup runs first, but with the menu overlay enabled and no force, French and
        // Parisian French return null; Canadian French is not part of this test.
        if (PlayerRegisters3.isMenuOverlayEnabled() && !force && (language.equals(Language.french) || language.equals(Language.parisianFrench))) {
            return null;
        }
        if (feature != null) {
            feature.setFinishAction(new PlaybackStartTask(this));
        }
        return feature;
    }
}
