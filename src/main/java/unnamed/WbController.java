/*
 * Runs a player menu application's playback flow. It picks which chains of menu playlists run at
 * startup, before the feature and after it. For each feature version it chooses audio and subtitle
 * streams from the player's language registers, and it keeps a resume point in storage. Playback
 * requests go through startPlayback, which records an action type and parameter; when onTitleStart
 * later reports title 1, 2 or 3, dispatchAction reads them to seek, resume or start a chain.
 * Chains are ArrayLists of KeyMenu entries joined with setNext by linkPlaylists, and the last
 * entry gets a finish action or a link back to the feature. Per-version work loops up to the
 * static playlist count, moving the provider's focus index and setting it back, while chapter
 * timing comes from the static chapterInfos table with fixed fallbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;

public class WbController extends MenuController {
    /**
     * One-shot flag linking the subtitle choice to the showing choice: computeSubtitleIndex raises
     * it and the next defaultSubtitleShowing call lowers it, so a subtitle picked in one pass
     * forces that pass's start-showing value to true.
     */
    protected boolean langSwitchPending;
    /**
     * Created in the constructor and queued again by schedulePoll with a delay of 1000 after a
     * direct seek while a screen is up; the same instance serves every poll.
     */
    protected PollTask pollTask;
    /**
     * Static and shared by all instances. findPlaylists sorts every lookup result with it, so the
     * order of entries seen by every find method of this class follows it.
     */
    protected static final Comparator sortComparator;
    /**
     * Orders the matches inside findPlaylistsByLanguage after findPlaylists has already applied
     * sortComparator, so a localized lookup ends in this order.
     */
    private static final Comparator playlistComparator;
    /**
     * Feature playlists, loaded lazily by getCurrentFeature and indexed by getCurrentIndex; null
     * means not loaded yet. refresh copies its length into the static playlist count.
     */
    protected KeyMenu[] playlists;
    /**
     * Stream selections per selection group: the key is the group number from indexById, the value
     * an int array [audio, subtitle, 1 or 0 for on]. Both maps are created in buildSelectionIndex,
     * so the selection methods need loadChapters to have run.
     */
    protected HashMap selectionsByIndex;
    /**
     * Playlist id to selection group; playlists whose audio and subtitle stream objects are the
     * very same instances share one group.
     */
    protected HashMap indexById;
    /**
     * Listener given to playlists started by playItem and playFeature; seekToAction reads its
     * current index and time to decide between seeking and starting over.
     */
    protected FeatureMenuBase featureMenu;
    /**
     * Set by initMenus, a MarkListener in fade mode and a PlayerMenuState2 otherwise; it listens
     * on each version's type 2 entry and is also the task queued for auto-resume.
     */
    protected PlayerMenuState2 eventHandler;
    /**
     * Set by initMenus as the listener on each version's feature playlist.
     */
    public PlayerMenuState navigator;
    /**
     * Chain started by startMainMenu, rebuilt by buildPlaylists; it is null until then, so
     * firstPrimaryPlaylist needs that call first.
     */
    protected ArrayList primaryPlaylists;
    /**
     * Filled by loadExtraPlaylists and created only in the constructor, so entries added by
     * repeated loads stay in it.
     */
    protected ArrayList extraPlaylists;
    /**
     * Chain played before the feature; addTopPlaylists replaces it on each call, and
     * firstTopPlaylist needs that to have run.
     */
    protected ArrayList topPlaylists;
    protected ArrayList secondaryPlaylists;
    /**
     * Menu to show instead of the usual one: showPlaylistMenu shows it once and clears it.
     * routeStartup also branches on it in fade mode, and updateResumeState stores it with a
     * playable media's position.
     */
    protected SelectionNode pendingMenu;
    protected VersionSwitchXlet xlet;
    /**
     * Static table from a playlist index (Integer key) to TitleInfo, filled by loadChapters; the
     * chapter methods catch any failure from a missing table or entry and return fixed fallbacks.
     */
    public static Hashtable chapterInfos;
    /**
     * Created lazily from storage by resumeState(); clearPendingScene, applyPlaylistAction and
     * applyPendingScene read the field directly, so it must exist before they run.
     */
    protected ResumeState resumeState;
    protected boolean dirty;
    /**
     * Pending resume location: -1 in pendingTitle, pendingTime or pendingIndex and null in
     * pendingScene mean unset. updateResumeState stores all four only when every one is set, else
     * title and time when those two are.
     */
    protected int pendingTitle;
    protected long pendingTime;
    public SelectionNode pendingScene;
    protected int pendingIndex;
    /**
     * Chapter start times, filled on first use by currentPosition and reused after that; the
     * binary search in positionToIndex needs them in ascending order.
     */
    protected long[] positions;
    /**
     * What to do when title 1 to 3 starts, set by startPlayback: 0 from playAt, 1 from restartAt,
     * 2 from playItem and playFeature, 3 from playSecondary, 4 from seek, 5 from playTertiary, 7
     * from showDefaultMenu. dispatchAction reads it.
     */
    protected int actionType;
    /**
     * Argument for the action, cast to int where used: a chapter number for type 1, a playlist id
     * for types 2 and 8, a start index for type 4.
     */
    protected long actionParam;
    /**
     * Static, so one value for every controller instance. refresh sets it from the loaded feature
     * count, and it bounds the per-version loops in initMenus and buildPlaybackMenus, which do
     * nothing while it is 0.
     */
    public static int playlistCount;
    
    /**
     * Hands a new StreamSelector to the superclass. The -1 values mark the pending resume fields
     * unset, and actionType 0 sends a started title to dispatchAction's default branch.
     */
    public WbController(final VersionSwitchXlet xlet, final GameObjectData[] als) {
        super(xlet, als, new StreamSelector());
        this.langSwitchPending = false;
        this.extraPlaylists = new ArrayList();
        this.resumeState = null;
        this.dirty = false;
        this.pendingTitle = -1;
        this.pendingTime = -1L;
        this.pendingScene = null;
        this.pendingIndex = -1;
        this.actionType = 0;
        this.actionParam = 0L;
        this.xlet = xlet;
        this.pollTask = new PollTask(this);
    }
    
    @Override
    public void onTitleStart(final int n) {
        Logger.logMessage(2, new StringBuffer().append("WBController - onTitleStart - title = ").append(n).toString());
        // Waits one second before acting. Title 0 starts navigation, titles 1 to 3 run the action
        // recorded by startPlayback, and any other title number does nothing.
        ScreenGraphics.sleepMillis(1000L);
        if (n == 0) {
            this.handleNewTitle();
        }
        else if (n == 1 || n == 2 || n == 3) {
            this.dispatchAction();
        }
    }
    
    public void dispatchStart() {
        // Startup paths are tried in priority order: a menu item mapped to the audio language,
        // then an active stored resume state when the xlet has more than one version and is not
        // paused, then stored state 5, then the provider's menu and transition flags.
        final int storedState = this.xlet.getStoredState();
        // Loading the resume state first lets the branch checks below and resumeFromState use the
        // field.
        this.resumeState = this.resumeState();
        if (this.shouldResume()) {
            this.openFirstPlaylist();
        }
        else if (this.resumeState != null && this.resumeState.isActive() && !this.xlet.isSingleVersion() && !this.xlet.isPaused()) {
            this.resumeFromState();
        }
        else if (storedState == 5) {
            this.resumeTopMenuOnExtras();
        }
        else if (ServiceLocator.getProvider().isMenuVisible()) {
            // The visible-menu branch and the final branch do the same thing: prepare stream state
            // for every version, then start the primary chain, which needs buildPlaylists to have
            // filled primaryPlaylists.
            this.buildPlaybackMenus();
            this.startMainMenu();
        }
        else if (ServiceLocator.getProvider().isTransitioning()) {
            this.showDefaultMenu();
        }
        else {
            this.buildPlaybackMenus();
            this.startMainMenu();
        }
    }
    
    /**
     * This is true only when menu items exist, there is no fallback language, and an item is
     * mapped to the audio language register.
     */
    protected boolean shouldResume() {
        if (this.xlet.menuItems == null) {
            return false;
        }
        if (this.xlet.fallbackLanguage != null) {
            return false;
        }
        if (this.xlet.menuItems.get(new Integer(PlayerRegisters.getAudioLanguageCode())) != null) {
            return true;
        }
        return false;
    }
    
    protected void handleNewTitle() {
        this.startNavigation();
    }
    
    protected void dispatchAction() {
        // Types 1 and the default both end in playFirstPlaylist; the default also sets screen mode
        // 0 first. That branch covers playAt's 0 and showDefaultMenu's 7, which have no case of
        // their own.
        switch (this.actionType) {
            case 1: {
                this.playFirstPlaylist();
                break;
            }
            case 2: {
                this.seekToAction();
                break;
            }
            case 3: {
                this.playPrimary();
                break;
            }
            case 4: {
                this.playWithSeek();
                break;
            }
            case 5: {
                this.applyPlaylistAction();
                break;
            }
            case 8: {
                this.showCurrentTitle();
                break;
            }
            default: {
                ((VersionSwitchXlet)this.getScreen()).setMode(0);
                this.playFirstPlaylist();
                break;
            }
        }
    }
    
    public void refresh() {
        // getCurrentFeature is called for its side effect of loading the feature list, so the
        // count written below matches it; with no features the total becomes 0.
        this.getCurrentFeature();
        if (this.playlists == null) {
            setPlaylistTotal(0);
        }
        else {
            setPlaylistTotal(this.playlists.length);
        }
    }
    
    protected void resumeFromState() {
        // Order matters: streams are prepared for all versions, the stored state is marked used,
        // and saveResumePoint switches the xlet to the stored playlist's version before the type
        // 109 entry is started, in the default language or else English.
        this.buildPlaybackMenus();
        this.resumeState.markUsed();
        this.saveResumePoint();
        KeyMenu keyMenu = this.findLocalizedPlaylist((byte)109, this.xlet.getDefaultLanguage());
        if (keyMenu == null) {
            keyMenu = this.findLocalizedPlaylist((byte)109, Language.english);
        }
        keyMenu.activate();
    }
    
    protected void openFirstPlaylist() {
        // Starts the type 111 entry that findPlaylist returns; dispatchStart uses this when
        // shouldResume holds.
        this.findPlaylist((byte)111).activate();
    }
    
    public void onRetry() {
        ((PlayerScreen)this.xlet).setScreen(this.xlet.menuLayer);
    }
    
    public void onSelectedPlaylist() {
        // Uses the same audio-language lookup that shouldResume tests, so it relies on that
        // mapping being present.
        this.xlet.setScreen((ToggleMenuItem)this.xlet.menuItems.get(new Integer(PlayerRegisters.getAudioLanguageCode())));
    }
    
    public void showDefaultMenu() {
        // Plays title 0 with action type 7, which dispatchAction has no case for, so if it is read
        // there it takes the default branch.
        this.playWithMode(0, 7);
    }
    
    protected void startNavigation() {
        // Reached when title 0 starts. The auto-resume timer is armed first when enabled; fade
        // mode and feature mode both go through routeStartup, and otherwise the type 2 entry for
        // the current version is started directly.
        if (this.xlet.isResumeTimerEnabled()) {
            this.scheduleResume();
        }
        if (this.xlet.isFadeTransition()) {
            this.routeStartup();
        }
        else if (ServiceLocator.getProvider().isFeatureMode()) {
            this.routeStartup();
        }
        else {
            this.primaryPlaylistOrDefault().activate();
        }
    }
    
    protected void playFirstPlaylist() {
        // Top playlists are rebuilt on each call, since their conditions read the current language
        // and resume state. The top chain runs only outside bonus view for a feature still at its
        // start; otherwise the current feature resumes.
        this.addTopPlaylists();
        if (this.firstTopPlaylist() != null && !this.xlet.isBonusViewActive() && this.isCurrentFeatureAtStart()) {
            this.playTopPlaylist();
        }
        else {
            this.getCurrentPlaylist().onResume();
        }
    }
    
    protected void playPrimary() {
        // Same as playFirstPlaylist but without the bonus-view and at-start checks: any top
        // playlist found runs first.
        this.addTopPlaylists();
        if (this.firstTopPlaylist() != null) {
            this.playTopPlaylist();
        }
        else {
            this.getCurrentPlaylist().onResume();
        }
    }
    
    protected void playTopPlaylist() {
        this.firstTopPlaylist().activate();
    }
    
    protected void playWithSeek() {
        // Action type 4 from seek: the menu is marked ready and the feature is shown at the start
        // index kept in actionParam.
        this.xlet.setMenuReady(true);
        this.getCurrentFeature().showAt((int)this.actionParam);
    }
    
    protected void schedulePoll() {
        ((BaseScreen)this.xlet).enqueue(1000L, this.pollTask);
    }
    
    protected void seekToAction() {
        // Action type 2 from playItem and playFeature. When the requested id is the one
        // featureMenu holds as current and its time is not -1, playback continues at that time;
        // otherwise the entry starts from the beginning.
        this.xlet.clearScreens();
        final int n = (int)this.actionParam;
        final KeyMenu playlistAt = this.findPlaylistById(n);
        if (n == this.featureMenu.getCurrentIndex() && this.featureMenu.getTime() != -1L) {
            playlistAt.seekTo(this.featureMenu.getTime());
        }
        else {
            playlistAt.activate();
        }
    }
    
    protected void applyPlaylistAction() {
        // Action type 5 restores the stored resume point. The stored id is looked up and the
        // current feature is used if it is not found; a type 1 entry seeks the current feature,
        // any other seeks itself.
        KeyMenu currentPlaylistFallback = this.findPlaylistById(this.resumeState.getIndex());
        if (currentPlaylistFallback == null) {
            currentPlaylistFallback = this.getCurrentPlaylist();
        }
        if (currentPlaylistFallback.getType() == 1) {
            this.getCurrentPlaylist().seekTo(this.resumeState.getTime());
        }
        else {
            currentPlaylistFallback.seekTo(this.resumeState.getTime());
        }
        if (currentPlaylistFallback.getType() == 10) {
            // A type 10 entry gets a finish action that builds the secondary chain when it ends.
            currentPlaylistFallback.setFinishAction(new BuildSecondaryPlaylistsTask(this));
        }
        this.applyPendingScene();
    }
    
    protected void applyPendingScene() {
        // Nothing is restored without a saved menu name. Otherwise the primary item points at its
        // last entry, the named layer gets its saved index and is unlinked, and it becomes the
        // pending menu that showPlaylistMenu shows next.
        if (this.resumeState.getMenuName() != null) {
            this.xlet.primaryItem.setIndexRaw(this.xlet.primaryItem.getCount() - 1);
            final MenuScreen3 layerByName = this.xlet.getLayerByName(this.resumeState.getMenuName());
            layerByName.setIndexRaw(this.resumeState.getMenuIndex());
            if (layerByName instanceof MenuScreen3) {
                ((MenuScreen3)layerByName).unlinkFromParent();
            }
            // In fade mode, when the restored layer is not the primary item and the playing
            // playlist differs from the stored index, the primary item is released downward, stage
            // 1 is set and the provider is notified.
            if (this.xlet.isFadeTransition() && layerByName != this.xlet.primaryItem && this.xlet.getPlaybackController().getCurrentPlaylist().getIndex() != this.resumeState.getIndex()) {
                ((KeyNavigator)this.xlet.primaryItem).downRelease();
                this.xlet.setStage(1);
                ServiceLocator.getProvider().notifyChanged();
            }
            this.setPendingMenu(layerByName);
        }
    }
    
    protected void showCurrentTitle() {
        // Action type 8: starts AngleHandler playback of the playlist whose id is in actionParam,
        // at 0.
        AngleHandler.startPlayback((int)this.actionParam, 0, this.findPlaylistById((int)this.actionParam));
    }
    
    public void buildPlaylists() {
        // Chain order: type 117 in the menu language (English when no entry matches), 103 and 23
        // in the default language, 5 and 116 in any language. Entries that are not found are left
        // out, so the chain can be empty.
        this.primaryPlaylists = new ArrayList();
        this.loadExtraPlaylists();
        if (this.findPlaylistsByLanguage((byte)117, ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode()), null) != null) {
            this.addPlaylistForLanguage(this.primaryPlaylists, (byte)117, ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode()));
        }
        else {
            this.addPlaylistForLanguage(this.primaryPlaylists, (byte)117, Language.english);
        }
        this.addPlaylistForLanguage(this.primaryPlaylists, (byte)103, this.xlet.getDefaultLanguage());
        this.addPlaylist(this.primaryPlaylists, (byte)5);
        this.addPlaylist(this.primaryPlaylists, (byte)116);
        this.addPlaylistForLanguage(this.primaryPlaylists, (byte)23, this.xlet.getDefaultLanguage());
        // Extras, type 32 followed by the type 17 list, are appended only when that list is
        // non-empty and the region register is 1.
        if (this.extraPlaylists.size() > 0 && PlayerRegisters.getRegionCode() == 1) {
            this.addPlaylistForLanguage(this.primaryPlaylists, (byte)32, this.xlet.getDefaultLanguage());
            this.primaryPlaylists.addAll(this.extraPlaylists);
        }
        // Linking comes after every add so the whole list forms one chain; the last entry then
        // gets a RefreshTask finish action.
        this.linkPlaylists(this.primaryPlaylists);
        this.attachEndListener();
    }
    
    protected void loadExtraPlaylists() {
        // Takes the type 17 entries in the preferred language and stores, for each, the entry
        // found by its id; they go to positions 0, 1, 2 and so on, ahead of anything already in
        // extraPlaylists.
        final KeyMenu[] playlists = this.findPlaylistsByLanguage((byte)17, this.xlet.getPreferredLanguage(), null);
        if (playlists != null) {
            for (int i = 0; i < playlists.length; ++i) {
                this.extraPlaylists.add(i, this.findPlaylistById(playlists[i].getIndex()));
            }
        }
    }
    
    public void addTopPlaylists() {
        // Conditions: type 102 for an English default or audio on, with no stored settings and the
        // feature at its start; type 7 for the current version in English (region 1) or Latin
        // Spanish per the preferred language; type 118 in the menu language or English; type 24
        // for the current version when the default is French or Mandarin.
        this.topPlaylists = new ArrayList();
        if ((this.xlet.getDefaultLanguage() == Language.english || this.xlet.isAudioOn()) && !this.xlet.hasStoredSettings() && this.isCurrentFeatureAtStart()) {
            this.addPlaylist(this.topPlaylists, (byte)102);
        }
        if (this.xlet.getPreferredLanguage() == Language.english && PlayerRegisters.getRegionCode() == 1) {
            this.addPlaylistAt(this.topPlaylists, (byte)7, this.getCurrentIndex(), Language.english);
        }
        if (this.xlet.getPreferredLanguage() == Language.latinSpanish) {
            this.addPlaylistAt(this.topPlaylists, (byte)7, this.getCurrentIndex(), Language.latinSpanish);
        }
        if (this.findPlaylistsByLanguage((byte)118, ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode()), null) != null) {
            this.addPlaylistForLanguage(this.topPlaylists, (byte)118, ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode()));
        }
        else {
            this.addPlaylistForLanguage(this.topPlaylists, (byte)118, Language.english);
        }
        if (this.xlet.getDefaultLanguage() == Language.parisianFrench || this.xlet.getDefaultLanguage() == Language.canadianFrench || this.xlet.getDefaultLanguage() == Language.mandarin) {
            this.addPlaylistAt(this.topPlaylists, (byte)24, this.getCurrentIndex(), this.xlet.getDefaultLanguage());
        }
        // The chain is linked, then its last entry is pointed at the current feature so the
        // feature plays after it.
        this.linkPlaylists(this.topPlaylists);
        this.attachTopListener();
    }
    
    protected void buildSecondaryPlaylists() {
        // Runs from BuildSecondaryPlaylistsTask once a type 10 entry ends. Type 9 for the current
        // version in the current audio language comes first; the other types are added only when
        // the default language is not Latin Spanish.
        this.secondaryPlaylists = new ArrayList();
        this.addPlaylistAt(this.secondaryPlaylists, (byte)9, this.getCurrentIndex(), this.currentLanguage());
        if (!this.xlet.getDefaultLanguage().equals(Language.latinSpanish)) {
            this.addAllPlaylists(this.secondaryPlaylists, (byte)112);
            this.addPlaylist(this.secondaryPlaylists, (byte)15);
            this.addAllPlaylists(this.secondaryPlaylists, (byte)105);
            this.addAllPlaylists(this.secondaryPlaylists, (byte)106);
            this.addAllPlaylists(this.secondaryPlaylists, (byte)107);
            this.addAllPlaylists(this.secondaryPlaylists, (byte)104);
        }
        final ArrayList list = new ArrayList();
        list.addAll(this.secondaryPlaylists);
        this.linkPlaylists(list);
        // The last entry's next link is cleared so the chain stops there rather than following an
        // older link.
        if (this.secondaryPlaylists.size() > 0) {
            ((KeyMenu)this.secondaryPlaylists.get(this.secondaryPlaylists.size() - 1)).setNext((MenuNode)null);
        }
        // Plays the first entry, or the default menu when nothing was added.
        this.startSecondaryOrDefault();
    }
    
    public Language currentLanguage() {
        // Language of the current feature's selected audio stream, looked up by its stream index.
        final InteractivePlaylist currentPlaylist = this.getCurrentPlaylist();
        return currentPlaylist.getAudioLanguageById(currentPlaylist.getAudioStreamIndex());
    }
    
    public int currentAudioStreamIndex() {
        return this.getCurrentPlaylist().getAudioStreamIndex();
    }
    
    public int currentSubtitleStreamIndex() {
        return this.getCurrentPlaylist().getSubtitleStreamIndex();
    }
    
    public boolean isCurrentFeatureAtStart() {
        // True while the current feature holds no resume point; the top playlists and restartAt
        // are gated on it.
        return this.getCurrentPlaylist().isResumeUnset();
    }
    
    public void resetTrack() {
        this.getCurrentPlaylist().clearResume();
    }
    
    public SelectionNode currentBlock() {
        return this.getTrickPlayMenu();
    }
    
    public void addPlaylist(final ArrayList list, final byte b) {
        // A null language makes addPlaylistForLanguage use the non-localized findPlaylist.
        this.addPlaylistForLanguage(list, b, null);
    }
    
    public void addPlaylistAt(final ArrayList list, final byte b, final int n, final Language language) {
        // Adds only when an entry matches both the version index and the language, so no nulls
        // reach the list this way.
        final KeyMenu playlistAt = this.findPlaylistAt(b, n, language);
        if (playlistAt != null) {
            list.add(playlistAt);
        }
    }
    
    public void addPlaylistForLanguage(final ArrayList list, final byte b, final Language language) {
        // With a language, the first type b entry in that language is taken; without one,
        // findPlaylist picks the entry. A miss adds nothing.
        KeyMenu keyMenu;
        if (language != null) {
            keyMenu = this.findLocalizedPlaylist(b, language);
        }
        else {
            keyMenu = this.findPlaylist(b);
        }
        if (keyMenu != null) {
            list.add(keyMenu);
        }
    }
    
    public void addAllPlaylists(final ArrayList list, final byte b) {
        // Adds every type b entry in sortComparator order.
        final KeyMenu[] playlists = this.findPlaylists(b);
        if (playlists != null) {
            for (int i = 0; i < playlists.length; ++i) {
                list.add(playlists[i]);
            }
        }
    }
    
    public KeyMenu[] findPlaylists(final byte b) {
        // The superclass array is copied into a new list, sorted with sortComparator and returned
        // as a new array, so callers get sorted order without touching the superclass's array; its
        // result must not be null because its length is read.
        final KeyMenu[] playlists = super.findPlaylists(b);
        final ArrayList list = new ArrayList();
        for (int i = 0; i < playlists.length; ++i) {
            list.add(playlists[i]);
        }
        Collections.sort(list, WbController.sortComparator);
        return (KeyMenu[])list.toArray(new KeyMenu[list.size()]);
    }
    
    public KeyMenu findPlaylistAt(final byte b, final int n, final Language language) {
        // First entry in sorted order whose version index is n and whose info language equals the
        // given one, or null; each call redoes the sort in findPlaylists.
        for (final KeyMenu keyMenu : this.findPlaylists(b)) {
            if (keyMenu.getInfo().getVersionIndex() == n && keyMenu.getInfo().getLanguage().equals(language)) {
                return keyMenu;
            }
        }
        return null;
    }
    
    public KeyMenu findPlaylistByIndex(final byte b, final int n) {
        // Same as findPlaylistAt without the language test.
        for (final KeyMenu keyMenu : this.findPlaylists(b)) {
            if (keyMenu.getInfo().getVersionIndex() == n) {
                return keyMenu;
            }
        }
        return null;
    }
    
    public KeyMenu[] findPlaylistsByLanguage(final byte b, final Language language, final Language language2) {
        // Entries matching the first language and the second are collected apart, each sorted with
        // playlistComparator. The first list wins when non-empty, else the second; null when both
        // are empty. Example: default French, fallback English, English entries A and B and no
        // French one: [A, B] is returned.
        ArrayList<KeyMenu> list = new ArrayList<KeyMenu>();
        final ArrayList<KeyMenu> list2 = new ArrayList<KeyMenu>();
        Logger.logMessage(2, new StringBuffer().append("findAllPlaylistForTypeAndLanguage - type = ").append(b).toString());
        final KeyMenu[] playlists = this.findPlaylists(b);
        Logger.logMessage(2, new StringBuffer().append("findAllPlaylistForTypeAndLanguage - playlists.length = ").append(playlists.length).toString());
        for (int length = playlists.length, i = 0; i < length; ++i) {
            if (playlists[i].getLanguage().equals(language2)) {
                list2.add(playlists[i]);
            }
            if (playlists[i].getLanguage().equals(language)) {
                Logger.logMessage(2, new StringBuffer().append("findAllPlaylistForTypeAndLanguage - playlists[i].getDefaultLanguage()=").append(playlists[i].getLanguage()).toString());
                Logger.logMessage(2, new StringBuffer().append("findAllPlaylistForTypeAndLanguage - preferredLanguage=").append(language).toString());
                Logger.logMessage(2, "findAllPlaylistForTypeAndLanguage - add to result");
                list.add(playlists[i]);
                Logger.logMessage(2, new StringBuffer().append("findAllPlaylistForTypeAndLanguage - result.size = ").append(list.size()).toString());
            }
        }
        if (!list2.isEmpty()) {
            Collections.sort(list2, WbController.playlistComparator);
        }
        if (!list.isEmpty()) {
            Collections.sort(list, WbController.playlistComparator);
        }
        if (list.isEmpty()) {
            if (list2.isEmpty()) {
                return null;
            }
            list = list2;
        }
        final KeyMenu[] array = new KeyMenu[list.size()];
        for (int j = 0; j < list.size(); ++j) {
            array[j] = list.get(j);
        }
        return array;
    }
    
    protected void linkPlaylists(final ArrayList list) {
        // Joins each non-null entry to the next non-null one with setNext; the last entry's link
        // is left as it was. Example: [A, null, B, C]: at i=0, n=1 the null moves n to 2, A links
        // to B, i becomes 2 and n 3, B links to C, and n=4 ends the loop.
        int i = 0;
        int n = 1;
        while (i < list.size() && n < list.size()) {
            if (list.get(i) == null) {
                n = ++i + 1;
            }
            else if (list.get(n) == null) {
                ++n;
            }
            else {
                ((KeyMenu)list.get(i)).setNext((KeyMenu)list.get(n));
                i = n;
                ++n;
            }
        }
    }
    
    protected void attachEndListener() {
        // With an empty list no finish action is attached.
        if (this.primaryPlaylists.size() > 0) {
            ((KeyMenu)this.primaryPlaylists.get(this.primaryPlaylists.size() - 1)).setFinishAction(new RefreshTask(this));
        }
    }
    
    protected void attachTopListener() {
        // The top chain ends by going into the current feature.
        if (this.topPlaylists.size() > 0) {
            ((KeyMenu)this.topPlaylists.get(this.topPlaylists.size() - 1)).setNext(this.getCurrentPlaylist());
        }
    }
    
    protected void startSecondaryOrDefault() {
        // Plays the first secondary entry, or the default menu when the chain is empty.
        if (this.firstSecondaryPlaylist() != null) {
            this.firstSecondaryPlaylist().activate();
        }
        else {
            this.showDefaultMenu();
        }
    }
    
    /**
     * An explicit fallback language wins over everything else. An audio language register value of
     * 16777215 (0xFFFFFF) is handled as unset, and in that case the default language is used.
     */
    protected Language resolvePreferredLanguage() {
        if (this.xlet.fallbackLanguage != null) {
            return this.xlet.fallbackLanguage;
        }
        if (PlayerRegisters.getAudioLanguageCode() == 16777215) {
            return this.defaultLanguage();
        }
        return ColorRegistry.findLanguageByCode(PlayerRegisters.getAudioLanguageCode());
    }
    
    protected Language preferredSubtitleLanguage() {
        // Maps the subtitle language register to a Language through ColorRegistry.
        return ColorRegistry.findLanguageByCode(PlayerRegisters.getSubtitleLanguageCode());
    }
    
    protected KeyMenu createMenuItem(final GameObjectData data) {
        // The first matching flags branch wins, and any flags not listed get ResumePlaybackAction,
        // the same class as flags 5. Flags 117 and 118 both give WarningCardWithSubtitles.
        KeyMenu keyMenu;
        if (data.getFlags() == 3 || data.getFlags() == 110) {
            keyMenu = new MenuPlaybackState(this.getScreen(), data);
        }
        else if (data.getFlags() == 119) {
            keyMenu = new PlaybackMenuState(this, this.getScreen(), data);
        }
        else if (data.getFlags() == 10) {
            keyMenu = new UpKeyFeature(this, this.getScreen(), data);
        }
        else if (data.getFlags() == 28) {
            keyMenu = new KeyHandlingScreen(this.getScreen(), data);
        }
        else if (data.getFlags() == 11) {
            keyMenu = new ActionOption(this.getScreen(), data);
        }
        else if (data.getFlags() == 109) {
            keyMenu = new ConfirmMenuView(this.getScreen(), data);
        }
        else if (data.getFlags() == 111) {
            keyMenu = new PlayMenuButton(this.getScreen(), data);
        }
        else if (data.getFlags() == 5) {
            keyMenu = new ResumePlaybackAction(this.getScreen(), data);
        }
        else if (data.getFlags() == 8) {
            keyMenu = new KeyMenuItem(this.getScreen(), data);
        }
        else if (data.getFlags() == 102) {
            keyMenu = new SettingsScreen2((VersionSwitchXlet)this.getScreen(), data, this);
        }
        else if (data.getFlags() == 61 || data.getFlags() == 63) {
            keyMenu = new PlaybackKeyHandler((VersionSwitchXlet)this.getScreen(), data, this);
        }
        else if (data.getFlags() == 7 || data.getFlags() == 102 || data.getFlags() == 9 || data.getFlags() == 13 || data.getFlags() == 23 || data.getFlags() == 24) {
            keyMenu = new FeatureMenuItem((VersionSwitchXlet)this.getScreen(), data, this);
        }
        else if (data.getFlags() == 104 || data.getFlags() == 112 || data.getFlags() == 15) {
            keyMenu = new ExitMenuView(this.getScreen(), data);
        }
        else if (data.getFlags() == 105 || data.getFlags() == 106 || data.getFlags() == 107) {
            keyMenu = new RemoteKeyMenu(this.getScreen(), data);
        }
        else if (data.getFlags() == 17) {
            keyMenu = new MenuKeyHandler2(this.getScreen(), data);
        }
        else if (data.getFlags() == 117) {
            keyMenu = new WarningCardWithSubtitles((VersionSwitchXlet)this.getScreen(), data, this);
        }
        else if (data.getFlags() == 118) {
            keyMenu = new WarningCardWithSubtitles((VersionSwitchXlet)this.getScreen(), data, this);
        }
        else {
            keyMenu = new ResumePlaybackAction(this.getScreen(), data);
        }
        return keyMenu;
    }
    
    protected KeyMenu buildItem(final GameObjectData data) {
        // Same result as createMenuItem.
        return this.createMenuItem(data);
    }
    
    public void initMenus() {
        // Top playlists are built before the listeners are set. The listener class follows the
        // fade-transition setting.
        this.addTopPlaylists();
        if (this.xlet.isFadeTransition()) {
            this.eventHandler = new MarkListener(this.xlet);
        }
        else {
            this.eventHandler = new PlayerMenuState2(this.xlet);
        }
        // The current index is saved so it can be set back after the per-version loops move the
        // provider's focus index.
        final int count = this.getCurrentIndex();
        for (int i = 0; i < playlistTotal(); ++i) {
            this.setServiceIndex(i);
            // The type 2 entry found for each version index gets the shared eventHandler.
            this.primaryPlaylistOrDefault().setListener(this.eventHandler);
        }
        this.featureMenu = new FeatureMenuBase(this.xlet);
        this.navigator = new PlayerMenuState(this.xlet);
        for (int j = 0; j < playlistTotal(); ++j) {
            this.setServiceIndex(j);
            // Each version's feature gets the shared navigator listener.
            this.getCurrentPlaylist().setListener(this.navigator);
        }
        this.setServiceIndex(count);
    }
    
    protected BaseFeature createFeature(final GameObjectData data) {
        // Version 0 uses register base 0; any other version uses the feature register base plus
        // six per version index, so version 2 starts 12 past the base. Each feature gets a
        // TrackChangeListener bound to this controller.
        final boolean b = data.getVersionIndex() == 0;
        final InteractivePlaylist interactivePlaylist = new InteractivePlaylist((VersionSwitchXlet)this.getScreen(), data, this, b ? 0 : (PlayerRegisters3.getFeatureRegisterBase() + data.getVersionIndex() * 6));
        interactivePlaylist.setListener(new TrackChangeListener(this));
        return (BaseFeature)interactivePlaylist;
    }
    
    @Override
    public void showPlaylistMenu(final KeyMenu item) {
        // A pending menu takes over once: it is shown at its own value and then cleared, so the
        // next call reaches the superclass.
        if (this.pendingMenu != null) {
            this.getScreen().changeScreen(this.pendingMenu, this.pendingMenu.getValue());
            this.setPendingMenu((SelectionNode)null);
        }
        else {
            super.showPlaylistMenu(item);
        }
    }
    
    @Override
    public void showPopupMenu(final KeyMenu keyMenu) {
        super.showPopupMenu(keyMenu);
    }
    
    public void stopCurrent() {
        this.getCurrentPlaylist().stopScreen();
    }
    
    public ResumeState resumeState() {
        // Lazy: built from the StorageXlet storage on the first call and kept in the field.
        if (this.resumeState == null) {
            this.resumeState = new ResumeState(((StorageXlet)this.xlet).getStorage());
        }
        return this.resumeState;
    }
    
    public void updateResumeState() {
        // Checks in order: no current media, idle; media of type 1 or 108, its index and the
        // current time; a playable type, the same plus pendingMenu; otherwise the pending fields
        // from setResumeLocation or setResumePoint; else idle.
        this.resumeState = this.resumeState();
        final KeyMenu currentMedia = ((PlayerScreen)this.xlet).getCurrentMedia();
        if (currentMedia == null) {
            this.resumeState.set(ResumeState.IDLE_STATE, 0, 0L);
        }
        else if (currentMedia.getType() == 1 || currentMedia.getType() == 108) {
            this.resumeState.set(ResumeState.ACTIVE_STATE, currentMedia.getIndex(), AngleHandler.getCurrentTime());
        }
        else if (this.isPlayableType(currentMedia.getInfo())) {
            this.resumeState.setWithPosition(ResumeState.ACTIVE_STATE, currentMedia.getIndex(), AngleHandler.getCurrentTime(), this.pendingMenu);
        }
        else if (this.pendingTitle != -1 && this.pendingTime != -1L && this.pendingScene != null && this.pendingIndex != -1) {
            this.resumeState.setAll(ResumeState.ACTIVE_STATE, this.pendingTitle, this.pendingTime, this.pendingScene, this.pendingIndex);
        }
        else if (this.pendingTitle != -1 && this.pendingTime != -1L) {
            this.resumeState.set(ResumeState.ACTIVE_STATE, this.pendingTitle, this.pendingTime);
        }
        else {
            this.resumeState.set(ResumeState.IDLE_STATE, 0, 0L);
        }
    }
    
    public void setResumePoint(final int pendingTitle, final long pendingTime) {
        // Clearing scene and index sends updateResumeState to its two-value branch.
        this.pendingTitle = pendingTitle;
        this.pendingTime = pendingTime;
        this.pendingScene = null;
        this.pendingIndex = -1;
    }
    
    public void setResumeLocation(final int pendingTitle, final long pendingTime, final SelectionNode pendingScene, final int pendingIndex) {
        this.pendingTitle = pendingTitle;
        this.pendingTime = pendingTime;
        this.pendingScene = pendingScene;
        this.pendingIndex = pendingIndex;
    }
    
    public void clearPendingScene() {
        // Uses the resumeState field directly, so the state must have been created, as
        // dispatchStart does.
        this.setResumePoint(-1, -1L);
        this.resumeState.reset();
    }
    
    public void saveResumePoint() {
        // Switches the xlet to the version index of the playlist whose id the resume state holds;
        // that playlist must be found.
        this.xlet.setVersion(this.findPlaylistById(this.resumeState().getIndex()).getInfo().getVersionIndex());
    }
    
    protected void buildPlaybackMenus() {
        // The current index is saved and set back after the loop, which prepares stream state for
        // each version in turn.
        final int count = this.getCurrentIndex();
        ((VersionSwitchXlet)this.getScreen()).setFeatureCount(playlistTotal());
        for (int i = 0; i < playlistTotal(); ++i) {
            this.setServiceIndex(i);
            this.syncCurrentState();
        }
        this.setServiceIndex(count);
    }
    
    /**
     * Applies the stream choices to the feature of the current service index, and keeps them in
     * that version's own stream state, which its playback starts with.
     */
    protected void syncCurrentState() {
        if (this.xlet.getDefaultLanguage().equals(Language.latinSpanish)) {
            this.applyAltPreference();
        }
        else if (this.isCurrentPlaylistPlaying()) {
            this.applyLanguageSelection();
        }
        else {
            this.applyDefaultStreams();
        }
        // Once the start streams are chosen, the current feature's audio and subtitle indexes and
        // showing flag are passed on through setAudioStream and setSubtitleStream.
        this.setAudioStream(this.getCurrentPlaylist().getAudioStreamIndex());
        this.setSubtitleStream(this.getCurrentPlaylist().getSubtitleStreamIndex(), this.getCurrentPlaylist().isSubtitleShowing());
    }
    
    /**
     * Each helper is called more than once. defaultSubtitleShowing can clear langSwitchPending, so
     * only the first setStartSubtitleShowing call here sees a pending switch.
     */
    protected void applyDefaultStreams() {
        this.getCurrentPlaylist().setStartAudioStream(this.defaultAudioIndex());
        this.getCurrentPlaylist().setStartSubtitleStream(this.defaultSubtitleIndex());
        this.getCurrentPlaylist().setStartSubtitleShowing(this.defaultSubtitleShowing());
        ServiceLocator.getProvider().setHighlightIndex(this.defaultAudioIndex());
        ServiceLocator.getProvider().setSelectedIndex(this.defaultSubtitleIndex());
        ServiceLocator.getProvider().setAudioEnabled(this.defaultSubtitleShowing());
        this.xlet.setSavedSubtitle(this.defaultSubtitleIndex());
        this.xlet.setSavedSubShowing(this.defaultSubtitleShowing());
    }
    
    /**
     * subtitleIndexFor may set langSwitchPending. It runs before defaultSubtitleShowing, so the
     * flag applies to this same pass.
     */
    protected void applyAltPreference() {
        this.getCurrentPlaylist().setStartAudioStream(this.preferredMainIndex());
        this.getCurrentPlaylist().setStartSubtitleStream(this.subtitleIndexFor());
        this.getCurrentPlaylist().setStartSubtitleShowing(this.defaultSubtitleShowing());
        ServiceLocator.getProvider().setHighlightIndex(this.preferredMainIndex());
        ServiceLocator.getProvider().setSelectedIndex(this.subtitleIndexFor());
        ServiceLocator.getProvider().setAudioEnabled(this.defaultSubtitleShowing());
        this.xlet.setSavedSubtitle(this.subtitleIndexFor());
        this.xlet.setSavedSubShowing(this.defaultSubtitleShowing());
    }
    
    protected boolean isCurrentPlaylistPlaying() {
        // True when the current feature is the active media; syncCurrentState then follows the
        // audio language instead of the default streams.
        return this.getCurrentPlaylist().isActiveMedia();
    }
    
    protected void applyLanguageSelection() {
        // English audio gets the full English subtitle; any other audio language uses
        // audioLanguageSubtitleIndex.
        this.getCurrentPlaylist().setStartAudioStream(this.defaultAudioIndex());
        if (this.getCurrentPlaylist().getAudioLanguageById(this.getCurrentPlaylist().getAudioStreamIndex()).equals(Language.english)) {
            this.getCurrentPlaylist().setStartSubtitleStream(this.getCurrentPlaylist().findFullSubtitleId(Language.english));
        }
        else {
            this.getCurrentPlaylist().setStartSubtitleStream(this.audioLanguageSubtitleIndex());
        }
        // Subtitles start showing only when the chosen stream's target is NARRATIVE.
        if (this.getCurrentPlaylist().getSubtitleStream(this.getCurrentPlaylist().getSubtitleStreamIndex()).getTarget().equals(SubtitleMode.NARRATIVE)) {
            this.getCurrentPlaylist().setStartSubtitleShowing(true);
        }
        else {
            this.getCurrentPlaylist().setStartSubtitleShowing(false);
        }
    }
    
    protected int audioLanguageSubtitleIndex() {
        // Tried in order: hybrid in the audio language, narrative in the audio language, full
        // English, then stream 1. The first test always runs since n starts at -1.
        final Language audioLanguage = this.getCurrentPlaylist().getAudioLanguageById(this.getCurrentPlaylist().getAudioStreamIndex());
        int n = -1;
        if (n == -1) {
            n = this.getCurrentPlaylist().findHybridSubtitleId(audioLanguage);
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findNarrativeSubtitleId(audioLanguage);
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findFullSubtitleId(Language.english);
        }
        if (n == -1) {
            n = 1;
        }
        return n;
    }
    
    protected int defaultAudioIndex() {
        // Preferred language, then English, then stream 1.
        int audioStream = this.getCurrentPlaylist().findAudioStream(this.resolvePreferredLanguage());
        if (audioStream == -1) {
            audioStream = this.getCurrentPlaylist().findAudioStream(Language.english);
        }
        if (audioStream == -1) {
            audioStream = 1;
        }
        return audioStream;
    }
    
    protected int defaultSubtitleIndex() {
        // Tried in order: hybrid then narrative in the audio language, full then hybrid in the
        // subtitle register language, full English, then stream 1.
        int n = -1;
        final Language audioLanguage = this.getCurrentPlaylist().getAudioLanguageById(this.getCurrentPlaylist().getAudioStreamIndex());
        if (n == -1) {
            n = this.getCurrentPlaylist().findHybridSubtitleId(audioLanguage);
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findNarrativeSubtitleId(audioLanguage);
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findFullSubtitleId(this.preferredSubtitleLanguage());
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findHybridSubtitleId(this.preferredSubtitleLanguage());
        }
        if (n == -1) {
            n = this.getCurrentPlaylist().findFullSubtitleId(Language.english);
        }
        if (n == -1) {
            n = 1;
        }
        return n;
    }
    
    protected boolean defaultSubtitleShowing() {
        // Without a pending switch, showing follows the subtitle's target and is on only for
        // NARRATIVE; a pending switch wins once and is cleared here.
        if (!this.langSwitchPending) {
            return this.getCurrentPlaylist().getSubtitleStream(this.getCurrentPlaylist().getSubtitleStreamIndex()).getTarget() == SubtitleMode.NARRATIVE;
        }
        this.langSwitchPending = false;
        return true;
    }
    
    protected int preferredMainIndex() {
        // Latin Spanish audio is searched only when the preferred language is Latin Spanish; then
        // the default language, then stream 1.
        int audioStream = -1;
        if (this.resolvePreferredLanguage().equals(Language.latinSpanish)) {
            audioStream = this.getCurrentPlaylist().findAudioStream(Language.latinSpanish);
        }
        if (audioStream == -1) {
            audioStream = this.getCurrentPlaylist().findAudioStream(this.defaultLanguage());
        }
        if (audioStream == -1) {
            return 1;
        }
        return audioStream;
    }
    
    protected int subtitleIndexFor() {
        // The language of the audio stream preferredMainIndex picks decides the branch: the
        // default language goes to computeSubtitleIndex, any other to fallbackSubtitleIndex.
        final Language audioLanguage = this.getCurrentPlaylist().getAudioLanguageById(this.preferredMainIndex());
        final Language preferredSubtitleLanguage = this.preferredSubtitleLanguage();
        if (audioLanguage.equals(this.defaultLanguage())) {
            return this.computeSubtitleIndex(preferredSubtitleLanguage);
        }
        return this.fallbackSubtitleIndex(preferredSubtitleLanguage);
    }
    
    /**
     * Each branch that picks the Latin Spanish default also sets langSwitchPending. This makes the
     * next defaultSubtitleShowing call return true once. Every other branch either leaves the flag
     * alone or clears it.
     */
    protected int computeSubtitleIndex(final Language language) {
        int subtitleId;
        if (language.equals(Language.latinSpanish)) {
            subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.latinSpanish);
            this.langSwitchPending = true;
        }
        else if (!this.resolvePreferredLanguage().equals(this.defaultLanguage()) && !this.resolvePreferredLanguage().equals(Language.latinSpanish)) {
            if (this.preferredSubtitleLanguage().equals(Language.english)) {
                subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.english);
                this.langSwitchPending = false;
            }
            else {
                subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.latinSpanish);
                this.langSwitchPending = true;
            }
        }
        else if (!this.resolvePreferredLanguage().equals(this.defaultLanguage())) {
            subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.latinSpanish);
            this.langSwitchPending = true;
        }
        else if (language.equals(Language.english)) {
            subtitleId = this.findIndexByLanguage(this.defaultLanguage());
            if (subtitleId == -1) {
                subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.english);
            }
        }
        else {
            subtitleId = this.findIndexByLanguage(this.defaultLanguage());
            if (subtitleId == -1) {
                subtitleId = this.getCurrentPlaylist().findFullSubtitleId(Language.latinSpanish);
            }
        }
        return subtitleId;
    }
    
    protected int fallbackSubtitleIndex(final Language language) {
        // A hybrid or narrative Latin Spanish subtitle comes first; failing that, full English
        // when English subtitles are preferred, else full Latin Spanish.
        int n = this.findIndexByLanguage(Language.latinSpanish);
        if (n == -1) {
            if (language.equals(Language.english)) {
                n = this.getCurrentPlaylist().findFullSubtitleId(Language.english);
            }
            else {
                n = this.getCurrentPlaylist().findFullSubtitleId(Language.latinSpanish);
            }
        }
        return n;
    }
    
    protected int findIndexByLanguage(final Language language) {
        // Hybrid first, then narrative; -1 when the language has neither.
        int n = this.getCurrentPlaylist().findHybridSubtitleId(language);
        if (n == -1) {
            n = this.getCurrentPlaylist().findNarrativeSubtitleId(language);
        }
        return n;
    }
    
    protected Language defaultLanguage() {
        // Fixed to English; the preferred-language, audio and subtitle choices above compare
        // against this.
        return Language.english;
    }
    
    protected void selectAudioFallback() {
        // When the audio language has a narrative subtitle and the audio is neither commentary nor
        // a noForced type, that subtitle is saved showing. Otherwise a saved narrative subtitle is
        // replaced by full English, hidden.
        final InteractivePlaylist currentPlaylist = this.getCurrentPlaylist();
        final ActionEntry entryAt = currentPlaylist.getCodedStream(currentPlaylist.getAudioStreamIndex());
        final int subtitleId = currentPlaylist.findNarrativeSubtitleId(entryAt.getLanguage());
        if (subtitleId != -1 && !this.isCommentaryAudioSelected() && entryAt.getAudioType() != AudioTrackType.noForced && entryAt.getAudioType() != AudioTrackType.noForcedDescriptive) {
            this.xlet.setSavedSubtitle(subtitleId);
            this.xlet.setSavedSubShowing(true);
        }
        else if (currentPlaylist.isNarrativeSubtitle(this.xlet.getSavedSubtitleStream())) {
            this.xlet.setSavedSubtitle(currentPlaylist.findFullSubtitleId(Language.english));
            this.xlet.setSavedSubShowing(false);
        }
    }
    
    protected void selectSubtitleFallback() {
        // A hybrid subtitle in the audio language is saved hidden when the audio is neither
        // commentary nor a noForced type. Otherwise a hidden saved hybrid, any saved narrative, or
        // a hidden missing or full one falls back to the default stream, hidden.
        final InteractivePlaylist currentPlaylist = this.getCurrentPlaylist();
        final Language audioLanguageById = currentPlaylist.getAudioLanguageById(currentPlaylist.getAudioStreamIndex());
        final ActionEntry entryAt = currentPlaylist.getCodedStream(currentPlaylist.getAudioStreamIndex());
        final int narrativeId = currentPlaylist.findHybridSubtitleId(audioLanguageById);
        if (narrativeId != -1 && !this.isCommentaryAudioSelected() && entryAt.getAudioType() != AudioTrackType.noForced && entryAt.getAudioType() != AudioTrackType.noForcedDescriptive) {
            this.xlet.setSavedSubtitle(narrativeId);
            this.xlet.setSavedSubShowing(false);
        }
        else if (currentPlaylist.isHybridSubtitle(this.xlet.getSavedSubtitleStream()) && !this.xlet.isSubtitleShowingSaved()) {
            this.xlet.setSavedSubtitle(currentPlaylist.findDefaultStreamId());
            this.xlet.setSavedSubShowing(false);
        }
        else if (currentPlaylist.isNarrativeSubtitle(this.xlet.getSavedSubtitleStream())) {
            this.xlet.setSavedSubtitle(currentPlaylist.findDefaultStreamId());
            this.xlet.setSavedSubShowing(false);
        }
        else if (this.isSubtitleMissing(this.xlet.getSavedSubtitleStream()) && !this.xlet.isSubtitleShowingSaved()) {
            this.xlet.setSavedSubtitle(currentPlaylist.findDefaultStreamId());
            this.xlet.setSavedSubShowing(false);
        }
    }
    
    protected boolean isSubtitleMissing(final int n) {
        // A -1 index or a FULL target both count as missing.
        return n == -1 || this.getCurrentPlaylist().getSubtitleStream(n).getTarget() == SubtitleMode.FULL;
    }
    
    /**
     * Sets the audio stream first, because the later lookups read currentLanguage from the new
     * start index. A saved subtitle that is showing and is not narrative, or descriptive audio,
     * skips the fallback choice.
     */
    public void selectStream(final int index) {
        this.getCurrentPlaylist().setStartAudioStream(index);
        final boolean b = this.getCurrentPlaylist().findHybridSubtitleId(this.currentLanguage()) != -1;
        final boolean b2 = this.getCurrentPlaylist().findNarrativeSubtitleId(this.currentLanguage()) != -1;
        final boolean subtitleStream = this.getCurrentPlaylist().isNarrativeSubtitle(this.xlet.getSavedSubtitleStream());
        if ((this.xlet.isSubtitleShowingSaved() && !subtitleStream) || this.getCurrentPlaylist().getCodedStream(this.getCurrentPlaylist().getAudioStreamIndex()).getAudioType() == AudioTrackType.descriptive) {
            this.savePreCommentaryAudio(index);
        }
        else {
            // With no showing non-narrative subtitle and no descriptive audio, the fallback
            // follows what the new audio's language offers: narrative, then hybrid; with neither,
            // a saved narrative subtitle goes to selectAudioFallback, which turns it to full
            // English hidden, and anything else to selectSubtitleFallback.
            if (b2) {
                this.selectAudioFallback();
            }
            else if (b) {
                this.selectSubtitleFallback();
            }
            else if (subtitleStream) {
                this.selectAudioFallback();
            }
            else {
                this.selectSubtitleFallback();
            }
            this.savePreCommentaryAudio(index);
        }
    }
    
    public void savePreCommentaryAudio(final int audioStream) {
        // Writes to the provider only while the current audio is not commentary, so the provider
        // keeps the last choice made without commentary.
        if (!this.isCommentaryAudioSelected()) {
            ServiceLocator.getProvider().setHighlightIndex(audioStream);
        }
    }
    
    public void savePreCommentarySubtitle(final int subtitleStream, final boolean showing) {
        if (!this.isCommentaryAudioSelected()) {
            ServiceLocator.getProvider().setSelectedIndex(subtitleStream);
            ServiceLocator.getProvider().setAudioEnabled(showing);
        }
    }
    
    public void onSubtitleToggle(final int n, final boolean b) {
        // n of -1 picks a subtitle for the audio language: narrative shown, else hybrid hidden,
        // else the default stream hidden; noForced audio types skip the first two.
        final Language action = this.getCurrentPlaylist().getCodedStream(this.getCurrentPlaylist().getAudioStreamIndex()).getLanguage();
        boolean b2 = false;
        final ActionEntry entryAt = this.getCurrentPlaylist().getCodedStream(this.getCurrentPlaylist().getAudioStreamIndex());
        if (entryAt.getAudioType() == AudioTrackType.noForced || entryAt.getAudioType() == AudioTrackType.noForcedDescriptive) {
            b2 = true;
        }
        if (n == -1 && this.getCurrentPlaylist().findNarrativeSubtitleId(action) != -1 && !b2) {
            this.xlet.setSavedSubtitle(this.getCurrentPlaylist().findNarrativeSubtitleId(action));
            this.xlet.setSavedSubShowing(true);
            this.savePreCommentarySubtitle(this.getCurrentPlaylist().findNarrativeSubtitleId(action), true);
        }
        else if (n == -1 && this.getCurrentPlaylist().findHybridSubtitleId(action) != -1 && !b2) {
            this.xlet.setSavedSubtitle(this.getCurrentPlaylist().findHybridSubtitleId(action));
            this.xlet.setSavedSubShowing(false);
            this.savePreCommentarySubtitle(this.getCurrentPlaylist().findHybridSubtitleId(action), false);
        }
        else if (n == -1) {
            final int defaultStreamId = this.getCurrentPlaylist().findDefaultStreamId();
            this.xlet.setSavedSubtitle(defaultStreamId);
            this.xlet.setSavedSubShowing(false);
            this.savePreCommentarySubtitle(defaultStreamId, false);
        }
        else {
            // A given stream is saved with showing set to the inverse of b: onSubtitleToggle(3,
            // false) saves stream 3 as showing.
            this.xlet.setSavedSubtitle(n);
            this.xlet.setSavedSubShowing(!b);
            this.savePreCommentarySubtitle(n, !b);
        }
    }
    
    public void playAt(final int n) {
        // Action type 0, so a started title runs dispatchAction's default branch.
        this.startPlayback(n, 0, 0L);
    }
    
    public void playWithMode(final int n, final int n2) {
        this.startPlayback(n, n2, 0L);
    }
    
    public void startPlayback(final int n, final int actionType, final long actionParam) {
        // Cancelling the queued auto-resume first keeps it from firing during the new playback;
        // the action fields are read later by dispatchAction.
        this.cancelResume();
        this.actionType = actionType;
        this.actionParam = actionParam;
        super.playAt(n);
    }
    
    public void restartPlayback() {
        // Screens are cleared and the feature's chapter number is synced before restarting from
        // it.
        this.xlet.clearScreens();
        this.restartAt(this.getCurrentFeature().syncChapterNumber());
    }
    
    public void restartAt(final int n) {
        // Pending resume data is dropped first. A fresh feature outside bonus view plays the top
        // chain; otherwise title 1 starts with action type 1, whose dispatch runs
        // playFirstPlaylist.
        this.clearPendingScene();
        this.addTopPlaylists();
        if (this.firstTopPlaylist() != null && !this.xlet.isBonusViewActive() && this.isCurrentFeatureAtStart()) {
            this.playTopPlaylist();
        }
        else {
            this.startPlayback(1, 1, n);
        }
    }
    
    protected KeyMenu firstTopPlaylist() {
        // Needs addTopPlaylists to have run.
        if (this.topPlaylists.size() > 0) {
            return (KeyMenu)this.topPlaylists.get(0);
        }
        return null;
    }
    
    protected KeyMenu firstSecondaryPlaylist() {
        // Needs buildSecondaryPlaylists to have run.
        if (this.secondaryPlaylists.size() > 0) {
            return (KeyMenu)this.secondaryPlaylists.get(0);
        }
        return null;
    }
    
    public void playSecondary() {
        // Title 1 with action type 3, which dispatchAction routes to playPrimary.
        this.playWithMode(1, 3);
    }
    
    public int defaultSubtitleStreamId() {
        // Goes through the xlet's playlist manager as a WbController, not through this instance.
        return ((WbController)this.xlet.getPlaylistManager()).getCurrentPlaylist().findDefaultStreamId();
    }
    
    public void seek(final int startIndex, final int n) {
        // When the feature is already the current media it is shown at the index directly and a
        // poll is queued if a screen is up; otherwise title 1 starts with action type 4 and
        // playWithSeek applies the index.
        if (this.getScreen().isCurrentMedia(this.getCurrentFeature())) {
            this.getCurrentFeature().showAt(startIndex);
            if (this.xlet.hasScreen()) {
                this.schedulePoll();
            }
        }
        else {
            this.startPlayback(1, 4, startIndex);
        }
    }
    
    public int getChapterIndex() {
        // Clamped to the list layer's last entry and then to the last chapter. Example: position
        // 60, list layer count 50, chapter count 40: 60 becomes 49, then 39; a negative position
        // becomes 0.
        int n = this.currentPosition();
        if (n >= this.xlet.listLayer.getCount()) {
            n = this.xlet.listLayer.getCount() - 1;
        }
        else if (n < 0) {
            n = 0;
        }
        if (n > this.chapterCount() - 1) {
            n = this.chapterCount() - 1;
        }
        return n;
    }
    
    protected int currentPosition() {
        // While the feature plays the superclass index is used; otherwise the stored resume time
        // is mapped through the cached start times.
        if (this.xlet.isFeaturePlaying()) {
            return super.getChapterIndex();
        }
        if (this.positions == null) {
            this.buildPositions();
        }
        return this.positionToIndex(this.currentTime());
    }
    
    protected long currentTime() {
        // A -1 resume time or any exception both read as 0, which maps to the first chapter.
        try {
            long position = this.getCurrentFeature().getStoredResumeTime();
            if (position == -1L) {
                position = 0L;
            }
            return position;
        }
        catch (Exception ex) {
            return 0L;
        }
    }
    
    protected int positionToIndex(final long n) {
        // Example: positions [0, 100, 200] and a converted time of 150: the insertion point is 2,
        // the search returns -3, and -(-3)-2 gives 1. A time before the first entry gives -1,
        // raised to 0.
        int binarySearch = Arrays.binarySearch(this.positions, TimeUtil.toSeconds(n));
        // no exact match: take the entry that starts before the insertion point
        if (binarySearch < 0) {
            binarySearch = -binarySearch - 2;
        }
        if (binarySearch < 0) {
            binarySearch = 0;
        }
        return binarySearch;
    }
    
    protected void buildPositions() {
        // Sized from the playlist manager's chapterTotal and filled from its chapterStartTime, so
        // without chapter data it holds 50 evenly spaced fallback times.
        this.positions = new long[((WbController)((PlayerScreen)this.xlet).getPlaylistManager()).chapterTotal()];
        for (int i = 0; i < this.positions.length; ++i) {
            this.positions[i] = ((WbController)((PlayerScreen)this.xlet).getPlaylistManager()).chapterStartTime(i);
        }
    }
    
    public void playItem(final int n) {
        // The current screen becomes the pending menu to return to, featureMenu listens on the
        // entry and takes the selection, then title 1 starts with action type 2 for this id;
        // unknown ids do nothing.
        final KeyMenu playlistByIndex = this.findPlaylistById(n);
        if (playlistByIndex != null) {
            this.setPendingMenu(this.getScreen().getCurrentScreen());
            playlistByIndex.setListener(this.featureMenu);
            this.featureMenu.applySelection(playlistByIndex);
            this.xlet.clearScreens();
            this.startPlayback(1, 2, n);
        }
    }
    
    public void playFeature(final int n, final int n2) {
        // Same as playItem, except the selection is applied at n2.
        final KeyMenu playlistByIndex = this.findPlaylistById(n);
        if (playlistByIndex != null) {
            this.setPendingMenu(this.getScreen().getCurrentScreen());
            playlistByIndex.setListener(this.featureMenu);
            this.featureMenu.applySelectionAt(playlistByIndex, n2);
            this.xlet.clearScreens();
            this.startPlayback(1, 2, n);
        }
    }
    
    protected int autoResumeDelay() {
        // Delay passed to enqueue by scheduleResume.
        return 120000;
    }
    
    public void scheduleResume() {
        // Cancelling first keeps only one auto-resume entry queued. The queued task is
        // eventHandler, so initMenus must have run.
        this.cancelResume();
        ((BaseScreen)this.xlet).enqueue(this.autoResumeDelay(), this.playbackListener());
    }
    
    public void cancelResume() {
        ((BaseScreen)this.xlet).remove(this.playbackListener());
    }
    
    public void routeStartup() {
        // Fade mode: with a pending menu other than the primary item, stage 1, release down and
        // show at 0; otherwise stage 0, release up and show at 5. Without fade mode the entry is
        // shown at 0 when ready to play, else at 2.
        if (this.xlet.isFadeTransition()) {
            if (this.pendingMenu != null && this.pendingMenu != this.xlet.primaryItem) {
                this.xlet.setStage(1);
                ((KeyNavigator)this.xlet.primaryItem).downRelease();
                this.primaryPlaylistOrDefault().showAt(0);
            }
            else {
                this.xlet.setStage(0);
                ((KeyNavigator)this.xlet.primaryItem).upRelease();
                this.primaryPlaylistOrDefault().showAt(5);
            }
        }
        else if (this.xlet.isReadyToPlay()) {
            this.primaryPlaylistOrDefault().showAt(0);
        }
        else {
            this.primaryPlaylistOrDefault().showAt(2);
        }
    }
    
    public void resumePlaylist() {
        // Playback that came from the feature resumes it in mode 0; otherwise the default menu is
        // played.
        Logger.logFlag(2, "WBController - resume - ((WBMenuXlet)getXlet()).playedFromFeature() = ", ((VersionSwitchXlet)this.getScreen()).isPlayedFromFeature());
        if (((VersionSwitchXlet)this.getScreen()).isPlayedFromFeature()) {
            ((VersionSwitchXlet)this.getScreen()).setMode(0);
            this.getCurrentFeature().onResume();
        }
        else {
            this.showDefaultMenu();
        }
    }
    
    public BaseFeature getCurrentFeature() {
        // Loaded once: type 1 entries in the default language, with English as the second choice,
        // else all type 1 entries. The entry at the current index is returned, or null when none
        // were found.
        if (this.playlists == null) {
            KeyMenu[] playlistsByLanguage = this.findPlaylistsByLanguage((byte)1, this.xlet.getDefaultLanguage(), Language.english);
            if (playlistsByLanguage == null || playlistsByLanguage.length == 0) {
                playlistsByLanguage = this.findPlaylists((byte)1);
            }
            this.playlists = playlistsByLanguage;
        }
        return this.playlists.length == 0 ? null : (BaseFeature)this.playlists[this.getCurrentIndex()];
    }
    
    public InteractivePlaylist getCurrentPlaylist() {
        return (InteractivePlaylist)this.getCurrentFeature();
    }
    
    public InteractivePlaylist getPlaylistAt(final int n) {
        // Null before the features load or when n is past the end.
        if (this.playlists != null && this.playlists.length > n) {
            return (InteractivePlaylist)this.playlists[n];
        }
        return null;
    }
    
    public void setServiceIndex(final int focusIndex) {
        // Moves the provider's focus index; the per-version loops set it back when done.
        ServiceLocator.getProvider().setFocusIndex(focusIndex);
    }
    
    public void refreshCurrent() {
        this.getCurrentFeature().clearResume();
    }
    
    public HashMap chapterMap() {
        return this.getMenuStateMap();
    }
    
    public static int playlistTotal() {
        return WbController.playlistCount;
    }
    
    public static void setPlaylistTotal(final int playlistCount) {
        WbController.playlistCount = playlistCount;
    }
    
    public KeyMenu findLocalizedPlaylist(final byte b, final Language language) {
        // First type b entry in sortComparator order whose language equals the given one, or null
        // when none does.
        KeyMenu keyMenu = null;
        KeyMenu keyMenu2 = null;
        for (final KeyMenu keyMenu3 : this.findPlaylists(b)) {
            if (keyMenu3.getLanguage().equals(language)) {
                keyMenu = keyMenu3;
                break;
            }
        }
        if (keyMenu == null) {
            keyMenu = keyMenu2;
        }
        return keyMenu;
    }
    
    public FeatureMenuBase featureMenu() {
        return this.featureMenu;
    }
    
    public SelectionNode getPendingMenu() {
        return this.pendingMenu;
    }
    
    public void setPendingMenu(final SelectionNode pendingMenu) {
        this.pendingMenu = pendingMenu;
    }
    
    public void resumeTopMenuOnExtras() {
        // With an extras menu, it gets extrasMenuIndex as its value, the primary item gets the
        // index of the entry leading to it, and it becomes pending; otherwise the primary item
        // points at its overlay index, or its anchor when that is -1, and becomes pending. The
        // default menu then shows the pending one.
        this.xlet.closeCurrentScreen();
        Logger.logMessage(2, new StringBuffer().append("WBController - resumeTopMenuOnExtras - xlet.getExtrasMenu() = ").append(this.xlet.getExtrasMenu()).toString());
        Logger.logMessage(2, new StringBuffer().append("WBController - resumeTopMenuOnExtras - xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu) = ").append(this.xlet.indexOfAnchor(this.xlet.primaryItem)).toString());
        if (this.xlet.getExtrasMenu() != null) {
            this.xlet.getExtrasMenu().setValue(this.extrasMenuIndex());
            final int indexOfTargetNext = this.xlet.indexOfTargetNext(this.xlet.primaryItem, this.xlet.getExtrasMenu());
            this.xlet.primaryItem.setValue(indexOfTargetNext);
            this.setPendingMenu(this.xlet.getExtrasMenu());
        }
        else {
            int indexOfAnchor = this.xlet.indexOfOverlay(this.xlet.primaryItem);
            if (indexOfAnchor == -1) {
                indexOfAnchor = this.xlet.indexOfAnchor(this.xlet.primaryItem);
            }
            this.xlet.primaryItem.setIndexRaw(indexOfAnchor);
            this.setPendingMenu(this.xlet.primaryItem);
        }
        this.xlet.setMode(0);
        this.showDefaultMenu();
    }
    
    public void resumeTopMenuOnFirstVam() {
        // Fade mode points the primary item at 5; without an extras menu it points at the overlay
        // or anchor index as the pending menu. With one, the extras menu is opened directly and
        // nothing is made pending. The default menu is not started here.
        this.xlet.closeCurrentScreen();
        Logger.logMessage(2, new StringBuffer().append("WBController - resumeTopMenuOnFirstVam - xlet.getExtrasMenu() = ").append(this.xlet.getExtrasMenu()).toString());
        Logger.logMessage(2, new StringBuffer().append("WBController - resumeTopMenuOnFirstVam - xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu) = ").append(this.xlet.indexOfAnchor(this.xlet.primaryItem)).toString());
        if (this.xlet.isFadeTransition()) {
            this.xlet.primaryItem.setIndexRaw(5);
            this.setPendingMenu(this.xlet.primaryItem);
        }
        else if (this.xlet.getExtrasMenu() == null) {
            int indexOfAnchor = this.xlet.indexOfOverlay(this.xlet.primaryItem);
            if (indexOfAnchor == -1) {
                indexOfAnchor = this.xlet.indexOfAnchor(this.xlet.primaryItem);
            }
            this.xlet.primaryItem.setIndexRaw(indexOfAnchor);
            this.setPendingMenu(this.xlet.primaryItem);
        }
        else {
            final int indexOfTargetNext = this.xlet.indexOfTargetNext(this.xlet.primaryItem, this.xlet.getExtrasMenu());
            Logger.logMessage(2, new StringBuffer().append("resumeTopMenuOnFirstVam - button = ").append(indexOfTargetNext).toString());
            this.xlet.primaryItem.setIndexRaw(indexOfTargetNext);
            ((MenuScreen3)this.xlet.getExtrasMenu()).open();
        }
        this.xlet.setMode(0);
    }
    
    /**
     * This uses the fixed base of the feature registers as a menu index.
     */
    public int extrasMenuIndex() {
        return PlayerRegisters3.getFeatureRegisterBase();
    }
    
    public void startMainMenu() {
        // A 3D type 5 entry switches the xlet to 3D before the primary chain starts; an empty
        // chain falls back to the default menu.
        if (this.xlet.getPlaylistManager().findPlaylist((byte)5) != null && this.xlet.getPlaylistManager().findPlaylist((byte)5).getInfo().is3D()) {
            this.xlet.set3DMode(true, false);
        }
        if (this.firstPrimaryPlaylist() == null) {
            this.showDefaultMenu();
        }
        else {
            this.firstPrimaryPlaylist().activate();
        }
    }
    
    public void playTertiary() {
        // Title 1 with action type 5, which runs applyPlaylistAction and so needs a resume state.
        this.playWithMode(1, 5);
    }
    
    protected KeyMenu firstPrimaryPlaylist() {
        if (this.primaryPlaylists.size() > 0) {
            return (KeyMenu)this.primaryPlaylists.get(0);
        }
        return null;
    }
    
    public boolean isCommentaryAudioSelected() {
        // Checks the current feature's selected audio stream.
        return ((InteractivePlaylist)this.getCurrentFeature()).isCommentaryAudio(this.currentAudioStreamIndex());
    }
    
    public boolean isCommentarySubtitleSelected() {
        return ((InteractivePlaylist)this.getCurrentFeature()).isCommentarySubtitle(this.xlet.getSavedSubtitleStream());
    }
    
    public boolean hasStreamState(final int n) {
        // True when a non-zero track index is kept for n.
        return this.getTrackIndex(n) != 0;
    }
    
    public PlayerMenuState2 playbackListener() {
        return this.eventHandler;
    }
    
    public void loadChapters() {
        // The chapter table is filled before the selection index is built from the playlists.
        WbController.chapterInfos = PlaylistLoader.loadAllPlaylists(this);
        this.buildSelectionIndex();
    }
    
    public long chapterLength() {
        // Any failure, such as no table or entry for this feature, gives 5000000.
        try {
            return this.chapterInfoFor(this.getCurrentFeature().getIndex()).duration;
        }
        catch (Exception ex) {
            return 5000000L;
        }
    }
    
    public long chapterStartTime(final int n) {
        try {
            // The value used as a chapter's start is the mark time of the entry at that index. If
            // there is no chapter data or the index is out of range, it falls back to n * 100000,
            // which spaces the chapters evenly and keeps them ascending.
            return ((TimeStamp)this.chapterInfoFor(this.getCurrentFeature().getIndex()).chapters.get(n)).markTime;
        }
        catch (Exception ex) {
            return n * 100000;
        }
    }
    
    public int chapterCount() {
        // The chapter list holds one entry more than the count returned: 13 entries give 12. Any
        // failure gives 50.
        try {
            return this.chapterInfoFor(this.getCurrentFeature().getIndex()).chapters.size() - 1;
        }
        catch (Exception ex) {
            return 50;
        }
    }
    
    public int chapterTotal() {
        // Same computation and fallback as chapterCount.
        try {
            return this.chapterInfoFor(this.getCurrentFeature().getIndex()).chapters.size() - 1;
        }
        catch (Exception ex) {
            return 50;
        }
    }
    
    public int maxChapterIndex() {
        return this.chapterCount();
    }
    
    public TitleInfo chapterInfoFor(final int n) {
        // Looks up by a boxed index; null when the table lacks it, and it throws when chapterInfos
        // is null.
        return (TitleInfo)WbController.chapterInfos.get(new Integer(n));
    }
    
    public void buildSelectionIndex() {
        // Types 1, 3 and 110 are joined in that order. Each new pair of stream objects opens a
        // group numbered by list size; an entry reusing an earlier pair joins that group. Example:
        // A new gives 0, B with A's very objects gives 0, C with others gives 1.
        this.indexById = new HashMap();
        this.selectionsByIndex = new HashMap();
        final KeyMenu[] playlists = this.findPlaylists((byte)1);
        final KeyMenu[] playlists2 = this.findPlaylists((byte)3);
        final KeyMenu[] playlists3 = this.findPlaylists((byte)110);
        final KeyMenu[] array = new KeyMenu[playlists.length + playlists2.length + playlists3.length];
        System.arraycopy(playlists, 0, array, 0, playlists.length);
        System.arraycopy(playlists2, 0, array, playlists.length, playlists2.length);
        System.arraycopy(playlists3, 0, array, playlists.length + playlists2.length, playlists3.length);
        final ArrayList<Object> list = new ArrayList<Object>();
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (int i = 0; i < array.length; ++i) {
            if (!this.matchSelection(array[i], list, list2)) {
                this.indexById.put(new Integer(array[i].getInfo().getId()), new Integer(list.size()));
                list.add(array[i].getInfo().getAudioStreams());
                list2.add(array[i].getInfo().getSubtitleStreams());
            }
        }
    }
    
    protected boolean matchSelection(final KeyMenu m, final ArrayList list, final ArrayList list2) {
        // Compares by reference, not content, and records every matching group for the id.
        boolean b = false;
        for (int i = 0; i < list.size(); ++i) {
            if (m.getInfo().getAudioStreams() == list.get(i) && m.getInfo().getSubtitleStreams() == list2.get(i)) {
                this.indexById.put(new Integer(m.getInfo().getId()), new Integer(i));
                b = true;
            }
        }
        return b;
    }
    
    public void putSelections(final int i, final int[] values) {
        // An id with no group maps to a null key, which HashMap allows, so all such ids share one
        // slot.
        final Integer key = this.mapIndex(new Integer(i));
        this.selectionsByIndex.put(key, values);
    }
    
    public int[] getSelections(final int i) {
        final Integer key = this.mapIndex(new Integer(i));
        return (int[])this.selectionsByIndex.get(key);
    }
    
    /**
     * Keeps audio stream n for the playlist with this id, which getTrackIndex reads back; 0 lets
     * the feature choose its streams itself. With nothing kept yet, the subtitle choice kept
     * beside it is the current feature's.
     */
    public void selectAudioStream(final int n, final int i) {
        int[] values = this.getSelections(i);
        if (values == null) {
            // With nothing kept a new [audio, subtitle, 1 or 0] array is made; otherwise the kept
            // array is changed in place.
            values = new int[] { n, this.getSubtitleStream(), this.isSubtitleOn() ? 1 : 0 };
        }
        values[0] = n;
        this.putSelections(i, values);
    }
    
    public void clearSelections() {
        this.selectionsByIndex.clear();
    }
    
    public Integer mapIndex(final Integer key) {
        return (Integer)this.indexById.get(key);
    }
    
    public void markDirty() {
        this.dirty = true;
    }
    
    protected boolean isPlayableType(final GameObjectData data) {
        // Flags whose media updateResumeState stores with the pending menu.
        return data.getFlags() == 3 || data.getFlags() == 8 || data.getFlags() == 17 || data.getFlags() == 110 || data.getFlags() == 10 || data.getFlags() == 119;
    }
    
    /**
     * For the English default, a non-English register setting maps to urdu.
     */
    public Language resolveAudioLanguage() {
        final Language defaultLanguage = this.xlet.getDefaultLanguage();
        if (defaultLanguage.equals(Language.english)) {
            // isDefaultLanguage is true when any of the three registers is an English code.
            if (this.isDefaultLanguage()) {
                return Language.english;
            }
            return Language.urdu;
        }
        else {
            return defaultLanguage;
        }
    }
    
    public boolean isDefaultLanguage() {
        // True when any of the menu, audio or subtitle registers holds one of the ISO 639-2 codes
        // ang, eng or enm, packed by LanguageCodes.
        final int menuLanguage = PlayerRegisters.getMenuLanguageCode();
        if (menuLanguage != LanguageCodes.packIsoCode("ang") && menuLanguage != LanguageCodes.packIsoCode("eng") && menuLanguage != LanguageCodes.packIsoCode("enm")) {
            final int audioLanguage = PlayerRegisters.getAudioLanguageCode();
            if (audioLanguage != LanguageCodes.packIsoCode("ang") && audioLanguage != LanguageCodes.packIsoCode("eng") && audioLanguage != LanguageCodes.packIsoCode("enm")) {
                final int subtitleLanguage = PlayerRegisters.getSubtitleLanguageCode();
                if (subtitleLanguage != LanguageCodes.packIsoCode("ang") && subtitleLanguage != LanguageCodes.packIsoCode("eng") && subtitleLanguage != LanguageCodes.packIsoCode("enm")) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * The subtitle stream and on flag of the feature of the current version (the player's while it
     * plays): what the main bar keeps as the choice to go back to when it comes up.
     */
    public int readSubtitleStream() {
        return this.getCurrentFeature().readSubtitleStream();
    }
    
    public boolean readSubtitleEnabled() {
        // The current version feature's subtitle on flag, read alongside readSubtitleStream.
        return this.getCurrentFeature().readSubtitleEnabled();
    }
    
    protected void restoreActionState() {
        // Acts on the xlet's playlist manager: the start subtitle becomes its default stream,
        // hidden.
        final int defaultSubtitleStreamId = ((WbController)this.xlet.getPlaylistManager()).defaultSubtitleStreamId();
        ((WbController)this.xlet.getPlaylistManager()).getCurrentPlaylist().setStartSubtitleShowing(false);
        ((WbController)this.xlet.getPlaylistManager()).getCurrentPlaylist().setStartSubtitleStream(defaultSubtitleStreamId);
        ((WbController)this.xlet.getPlaylistManager()).getCurrentPlaylist().setStartSubtitleShowing(false);
    }
    
    public KeyMenu primaryPlaylistOrDefault() {
        // Type 2 entry for the current version in the default language, then any in the default
        // language, then English; null when none exist.
        KeyMenu keyMenu = this.findPlaylistAt((byte)2, this.getCurrentIndex(), this.xlet.getDefaultLanguage());
        if (keyMenu == null) {
            keyMenu = this.findLocalizedPlaylist((byte)2, this.xlet.getDefaultLanguage());
        }
        if (keyMenu == null) {
            keyMenu = this.findLocalizedPlaylist((byte)2, Language.english);
        }
        return keyMenu;
    }
    
    static {
        // Both comparators are created once, before any instance, and shared by all instances.
        sortComparator = new IndexComparator();
        playlistComparator = new PriorityComparator();
    }
}
