/*
 * Builds a disc menu application's menus from numbered pages of the feature table, starts the
 * right first playlist, and carries audio and subtitle choices across versions of the feature.
 * loadContent either activates a start playlist or calls initAndStart, which builds the playlists,
 * sorts the playlist list and queues a background ResourceLoadTask. onLoaded creates effects, then
 * layers, then wires actions and installs the menus, in that order, because each step reads what
 * the one before it made. A version switch reads the current feature's streams, matches them
 * against per-version arrays sized by setFeatureCount, changes version, then applies and saves the
 * result. Player registers hold shared state: the menu call id, the bonus view flags and the saved
 * subtitle choice.
 */
package unnamed;

import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.tv.xlet.XletStateChangeException;

import org.bluray.ti.CodingType;

public abstract class VersionSwitchXlet extends BaseMenu implements StorageXlet {

	public int stage = 0;

	protected static int timeoutMs = 2000;

	/**
	 * Run by resetPlayback2, which also clears locked afterwards; when it is null that method
	 * returns without touching locked.
	 */
	protected OnceTask controller;
	/**
	 * While true, keyPressed drops every key event before the base class sees it; resetPlayback2
	 * is the method here that clears it.
	 */
	protected boolean locked = false;

	/**
	 * active and index step through playlist. startPlaylist sets index 0 and active true,
	 * advancePlaylist moves index on, and setActive resets index to 0 whichever way it turns
	 * active.
	 */
	protected boolean active = false;
	protected int index = 0;
	/**
	 * Built by sortPlaylist from the language-filtered playlists and sorted with playlistOrder;
	 * startPlaylist, advancePlaylist and getCurrentPlaylistItem read it, and all of them need
	 * sortPlaylist to have run first.
	 */
	protected ArrayList playlist;
	protected static Comparator playlistOrder = new IndexComparator2();

	/**
	 * Values of mode. modeUnknown means detectPriorityMode has not run yet, modeNone makes
	 * handleStateChange do nothing, and modeVideo or modeGraphics picks which priority setter
	 * runs.
	 */
	protected static int modeUnknown = -2;
	protected static int modeNone = -1;
	protected static int modeVideo = 1;
	protected static int modeGraphics = 2;
	
	/**
	 * Detected on the first handleStateChange and then kept, so later changes in the player's
	 * capability registers are not seen.
	 */
	protected int mode = modeUnknown;

	/**
	 * Readiness flags for the four slider effects; the clear and dispose methods set them false,
	 * and setAudioReady(true) also clears subtitleReady.
	 */
	protected boolean audioReady = false;
	protected boolean subtitleReady = false;
	protected boolean menuReady = false;
	protected boolean chapterReady = false;

	/**
	 * Set by setSubtitleState: true for every controller value except 1 and 3.
	 */
	protected boolean hideSubtitles = false;

	private HashMap streamMap;
	
	protected boolean ready = false;

	/**
	 * Static final, so the profile register is read once when the class loads.
	 */
	public static final boolean hdrSupported = PlayerRegisters.isProfile2();

	/**
	 * Source of the numbered pages. Each page builder below checks getPage(id) before building, so
	 * a page the disc lacks gives a null layer rather than a layer on a missing page.
	 */
	protected MenuScreen2 featureTable;
	
	/**
	 * Filled by registerLayer and created on the first registration, so getLayerByName needs at
	 * least one registration before it is called.
	 */
	protected HashMap namedLayers;
	protected Language defaultLanguage;
	/**
	 * Menu languages from getMenuLanguages, loaded on first need; its first entry is the last
	 * choice of selectDefaultLanguage.
	 */
	protected ArrayList availableLanguages;

	public MenuScreen3 primaryItem;
	public PopupMenu overlayGroup;
	public AudioTrackMenu audioMenu;
	public StreamSelectMenu subtitleMenu;
	public MenuScreen3 fallbackItem;
	public TrackListView listLayer;
	public TimedOverlayMenu timelineLayer;
	public PlaybackMenuState2 menuLayer;    
	public TrackListView extrasMenu;
	public TrackListView spareList;
	public SelectionNode currentVersion;

	public SelectionNode backupPlayer = null;
	public SelectionNode altPlayer = null;

	/**
	 * Language toggle items keyed by ColorRegistry.idForName of the language's name; created by
	 * applyLanguageSet on first use.
	 */
	public HashMap menuItems;
	public Language fallbackLanguage;

	public SelectionMenuItem switchVersionMenu;

	protected SliderController effectOne;
	protected SliderController effectTwo;
	protected SliderController effectThree;
	protected SliderController effectFour;
	protected PipButtonController effectFive;

	public static Font bodyFont;

	/**
	 * Static, so shared by every instance. initAndStart sets it to 2 for single-version or fade
	 * discs and otherwise to the benchmark tier; the value 1 replaces the slide and fade
	 * animations with "Empty".
	 */
	protected static int displayMode = 2;

	/**
	 * Returned by getStartOffset, which seekToNextFeature uses as the extras menu row to select
	 * when a playlist run ends.
	 */
	protected final int initialIndex = 0;

	/**
	 * Per-version audio stream, subtitle stream and subtitle-showing choices, indexed by the
	 * playlist's version index; setFeatureCount creates them zeroed.
	 */
	protected int[] savedAudio;
	protected int[] savedSubtitle;
	protected boolean[] savedSubShowing;

	/**
	 * Results of matchFeatureSettings, or of the forced choice in the audio and subtitle switches,
	 * read after the version has changed.
	 */
	protected int newAudioStream;
	protected int newSubtitleStream;
	protected boolean newSubtitleShowing;

	public abstract boolean isPaused();

	/**
	 * Offset that set3DMode hands to Stereo3DManager when it switches to one plane; subclasses can
	 * return another value.
	 */
	public byte getMenu3DOffset() {
		return 7;
	}

	public abstract boolean is3DEnabled();

	public abstract boolean isFadeTransition();

	public abstract Language[] getMenuLanguages();

	public abstract boolean isReadyToPlay();

	public abstract boolean isSingleVersion();

	public abstract boolean isLastFeature();

	public abstract int getTrackCount();

	public abstract int getStartIndex();

	public abstract int getEndIndex();

	public int getStartOffset() {
		return initialIndex;
	}

	/**
	 * Hands the current screen's menu to the playback controller as its pending menu, then drops
	 * the screen; with no screen it does nothing.
	 */
	public void releaseFeature() {

		if (super.screen == null) {

			return;

		}

		// The row index is stored into the menu before the hand-over, so the pending menu carries
		// the row the screen was on.
		super.screen.menu.setIndexRaw(super.screen.index);
		((WbController) ((PlayerScreen) this).getPlaylistManager()).setPendingMenu(super.screen.menu);
		
		super.screen = null;
	
	}

	public void setStage(int value) {

		stage = value;

	}

	public void resetPlayback2() {

		if (controller == null) {

			return;

		}

		controller.runOnce();
	
		locked = false;

	}

	/**
	 * Copies the array into a new list, replacing any earlier one; an empty array leaves an empty
	 * list.
	 */
	public void loadLanguages() {

		Language[] languages = getMenuLanguages();

		availableLanguages = new ArrayList();

		for (int i = 0; i < languages.length; i++) {

			availableLanguages.add(languages[i]);
		
		}

	}

	/**
	 * The list is loaded and the default picked on the first call only; later calls return the
	 * cached default even if the registers change.
	 */
	public Language getDefaultLanguage() {

		if (availableLanguages == null) {

			loadLanguages();

		}

		if (defaultLanguage == null) {

			selectDefaultLanguage();

		}

		return defaultLanguage;

	}

	/**
	 * A non-English default passes through unchanged. An English default stays English only when
	 * isEnglishSystem finds English in a player register; otherwise Language.urdu is returned.
	 * Example: default english with menu, audio and subtitle registers all holding French codes
	 * gives urdu.
	 */
	public Language getPreferredLanguage() {

		Language preferred = getDefaultLanguage();

		if (preferred.equals(Language.english)) {

			if (isEnglishSystem()) {

				return Language.english;

			}

			return Language.urdu;

		}

		return preferred;

	}

	/**
	 * Checks the menu, then audio, then subtitle language register against the packed ISO 639-2
	 * codes ang, eng and enm; the first match returns true, and false comes only after all nine
	 * comparisons fail.
	 */
	public boolean isEnglishSystem() {

		int menuLang = PlayerRegisters.getMenuLanguageCode();

		if (menuLang == LanguageCodes.packIsoCode("ang")) {

			return true;

		} else if (menuLang == LanguageCodes.packIsoCode("eng")) {

			return true;

		} else if (menuLang == LanguageCodes.packIsoCode("enm")) {

			return true;

		}

		int audioLang = PlayerRegisters.getAudioLanguageCode();

		if (audioLang == LanguageCodes.packIsoCode("ang")) {

			return true;

		} else if (audioLang == LanguageCodes.packIsoCode("eng")) {

			return true;

		} else if (audioLang == LanguageCodes.packIsoCode("enm")) {

			return true;

		}

		int subtitleLang = PlayerRegisters.getSubtitleLanguageCode();

		if (subtitleLang == LanguageCodes.packIsoCode("ang")) {

			return true;

		} else if (subtitleLang == LanguageCodes.packIsoCode("eng")) {

			return true;

		} else if (subtitleLang == LanguageCodes.packIsoCode("enm")) {

			return true;

		}

		return false;

	}

	/**
	 * Makes sure the language list and default exist, then looks up a Language for the menu
	 * register, with the audio and subtitle registers as later lookups; the result is not checked
	 * against availableLanguages before it is returned.
	 */
	public Language resolveLanguage() {

		if (availableLanguages == null) {

			loadLanguages();

		}

		if (defaultLanguage == null) {

			selectDefaultLanguage();

		}

		Language language = ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode());

		if ((language == null) || !availableLanguages.contains(defaultLanguage)) {

			language = ColorRegistry.findLanguageByCode(PlayerRegisters.getAudioLanguageCode());

		}

		if ((language == null) || !availableLanguages.contains(defaultLanguage)) {

			language = ColorRegistry.findLanguageByCode(PlayerRegisters.getSubtitleLanguageCode());

		}

		if ((language == null) || !availableLanguages.contains(defaultLanguage)) {

			language = ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode());

		}

		return language;

	}

	/**
	 * Tries the menu, audio and subtitle language registers in order, keeping the first offered
	 * by the disc; else the first available, which throws on an empty list.
	 */
	protected void selectDefaultLanguage() {

		defaultLanguage = ColorRegistry.findLanguageByCode(PlayerRegisters.getMenuLanguageCode());

		if ((defaultLanguage == null) || !availableLanguages.contains(defaultLanguage)) {

			defaultLanguage = ColorRegistry.findLanguageByCode(PlayerRegisters.getAudioLanguageCode());

		}

		if ((defaultLanguage == null) || !availableLanguages.contains(defaultLanguage)) {

			defaultLanguage = ColorRegistry.findLanguageByCode(PlayerRegisters.getSubtitleLanguageCode());

		}

		if ((defaultLanguage == null) || !availableLanguages.contains(defaultLanguage)) {

			defaultLanguage = ((Language) availableLanguages.get(0));

		}

	}

	public MenuScreen2 getFeatureSet() {

		return featureTable;

	}

	/**
	 * Signals the feature table when it is loaded and releases the shared sound effects.
	 */
	protected void releaseScenes() {

		if (featureTable != null) {

			featureTable.signal();

		}

		SoundEffects.releaseSounds();

	}

	/**
	 * With 3D on, a player or a display that cannot show 3D each gets its own start playlist,
	 * except in the simulator; otherwise playlist 113, if present, is shown first.
	 */
	protected void loadContent() throws InterruptedException {

		// Created first because the 3D fallbacks below look their playlists up through
		// playlistManager.
		playlistManager = createPlaybackController();

		if (is3DEnabled()) {
		
			// The simulator takes neither 3D fallback and goes on as if the player and display
			// could show 3D.
			if ((!isPlayer3DCapable()) && (!SimulatorDetector.isSimulator())) {

				((PlayerScreen) this).stopLoadingAnimation();

				startPrimaryFlow();

				return;

			} else if ((!Stereo3DManager.isDisplay3DCapable()) && (!SimulatorDetector.isSimulator())) {

				((PlayerScreen) this).stopLoadingAnimation();

				startSecondaryFlow();

				return;

			}

		}

		// Only the normal path refreshes the controller; both 3D fallbacks return before this.
		getPlaybackController().refresh();

		// The playlist is looked up twice; the second lookup supplies the index that
		// ActivatableMenu activates.
		if (((PlayerScreen) this).playlistManager.findPlaylist((byte) 113) != null) {

			new ActivatableMenu(this, playlistManager.findPlaylist((byte) 113).getIndex()).activate();

		} else {

			initAndStart();

		}

	}

	/**
	 * Needs profile 5 plus either full or limited stereoscopic support; profile 5 alone is not
	 * enough.
	 */
	protected boolean isPlayer3DCapable() {

		return (Stereo3DManager.isPlayerProfile5() && (Stereo3DManager.isPlayerFullStereoScopic() || Stereo3DManager.isPlayerLimitedStereoScopic()));

	}

	/**
	 * Activates the playlist with key 61 in the default language, or the English one when the
	 * default has none; if neither exists, activate is called on null and throws.
	 */
	protected void startPrimaryFlow() {

		KeyMenu keyMenu = ((PlayerScreen) this).playlistManager.findLocalizedPlaylist((byte) 61, getDefaultLanguage());
			
		if (keyMenu == null) {

			keyMenu = ((PlayerScreen) this).playlistManager.findLocalizedPlaylist((byte) 61, Language.english);

		}

		keyMenu.activate();

	}

	/**
	 * Same as startPrimaryFlow with key 63, used when the player can show 3D but the display
	 * cannot.
	 */
	protected void startSecondaryFlow() {

		KeyMenu keyMenu = ((PlayerScreen) this).playlistManager.findLocalizedPlaylist((byte) 63, getDefaultLanguage());
			
		if (keyMenu == null) {

			keyMenu = ((PlayerScreen) this).playlistManager.findLocalizedPlaylist((byte) 63, Language.english);

		}

		keyMenu.activate();

	}

	/**
	 * An interrupted initLoader asks the application to exit and stops here. Otherwise the loading
	 * animation starts, playlists are built, displayMode is chosen and the playlist list is sorted
	 * before the background task is queued.
	 */
	public void initAndStart() {

		try {

			((PlayerScreen) this).initLoader();

		} catch (InterruptedException unused) {

			((XletApplication) this).requestExit();

			return;

		}

		((PlayerScreen) this).startLoadingAnimation();

		((WbController) ((PlayerScreen) this).playlistManager).buildPlaylists();

		// Single-version and fade discs skip the benchmark and use mode 2.
		if (isSingleVersion() || isFadeTransition()) {

			displayMode = 2;

		} else {

			displayMode = BenchmarkUtil.getBenchmarkTier(((XletApplication) this).getContext());

		}

		// Creates the controller here when it is still null, before sortPlaylist reads playlists
		// through it.
		if (((PlayerScreen) this).playlistManager == null) {

			playlistManager = createPlaybackController();

		}

		sortPlaylist();

		((PlayerScreen) this).runAsync(new ResourceLoadTask(this));

	}

	/**
	 * Drops both screen references, then stops every animation on frameSource and flushes it so
	 * nothing of the old screen stays drawn.
	 */
	public void closeCurrentScreen() {

		SelectionNode previous = ((PlayerScreen) this).currentScreen;

		((PlayerScreen) this).currentScreen = null;

		((PlayerScreen) this).topScreen = null;

		frameSource.stopAllAnimations();

		frameSource.flush();

		return;

	}

	/**
	 * The base class reports one version; subclasses with more versions can return more.
	 */
	public int getVersionCount() {

		return 1;

	}

	/**
	 * Order matters. initEffects sets the enter and exit animation names that initLayers passes to
	 * each layer, layers must exist before attachListeners wires actions to them, and applyLayers
	 * installs them last. The subclass hooks setupInitialState and teardownState run between
	 * wiring and installation.
	 */
	protected void onLoaded() {

		((WbController) playlistManager).initMenus();

		initEffects();

		initLayers();

		setupInitialState();

		attachListeners();

		teardownState();

		applyLayers();

	}

	protected void initLayers() {

		// primaryItem comes first because the overlay, audio, subtitle and list layers take it as
		// their parent.
		primaryItem = createPrimaryLayer();
		// fallbackItem comes before audioMenu and subtitleMenu because they use it as their target
		// when it exists.
		fallbackItem = createOverlayItem();
		audioMenu = createAudioMenu();
		subtitleMenu = createSubtitleMenu();
		timelineLayer = createTimelineLayer(0);
		listLayer = createListLayer();
		menuLayer = createMenuLayer();
		overlayGroup = createOverlayGroup();
		switchVersionMenu = createSwitchVersionMenu();

	}

	/**
	 * Rows of the main menu in order: navigation, then play actions for the list, audio, subtitle
	 * and extras layers; indexOfAnchor and indexOfTargetNext search such rows. extrasMenu is not
	 * set by initLayers, so its action gets whatever a subclass assigned, possibly null.
	 */
	protected void attachListeners() {

		((TransitionButtonGroup) primaryItem).setActions(new Action[] {

			new NavigationAction(this),

			new PlayAction(this, listLayer),

			new PlayAction(this, audioMenu),

			new PlayAction(this, subtitleMenu),

			new PlayAction(this, extrasMenu)

		});

		// Without page 107 there is no pop-up menu to wire, as in applyLayers.
		if (overlayGroup == null) {

			return;

		}

		// The last feature gets only a resume action; every other feature also gets a
		// return-to-play action.
		if (isLastFeature()) {

			overlayGroup.setActions(new Action[] {

				new PlaybackResumeAction(this)

			});

		} else {

			overlayGroup.setActions(new Action[] {

				new PlaybackResumeAction(this),

				new ReturnToPlayAction(this)

			});

		}

	}

	/**
	 * Needs page 100 or page 101. When only one exists it fills both slots, so a non-null result
	 * always holds two pages; with neither the result is null.
	 */
	protected TransitionButtonGroup createPrimaryLayer() {

		PageMenu layer1 = createMainLayer();
		PageMenu layer2 = createSecondaryLayer();

		if ((layer1 == null) && (layer2 == null)) {

			return null;

		}

		if (layer1 == null) {

			layer1 = layer2;

		}

		if (layer2 == null) {

			layer2 = layer1;

		}

		return new TransitionButtonGroup(this, layer1, layer2, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * Builds page 106 as a child of primaryItem, which must already be set; null when the page is
	 * missing.
	 */
	protected MenuScreen3 createOverlayItem() {

		PageMenu layer = createLayerById(106);

		if (layer == null) {

			return null;

		}

		return new ActionMenu(this, primaryItem, layer, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * Fade discs build a WrappingCursor on page 104 under primaryItem with no page check. Other
	 * discs need page 104, and the menu uses fallbackItem as its target, or primaryItem when
	 * fallbackItem is null.
	 */
	protected AudioTrackMenu createAudioMenu() {

		if (isFadeTransition()) {

			return new WrappingCursor(this, primaryItem, new ArrowNavPanel(featureTable, 104, this), getEnterAnimation(), getExitAnimation());

		}

		PageMenu layer = createAudioPage();

		if (layer == null) {

			return null;

		}

		MenuScreen3 target = fallbackItem;

		if (target == null) {

			target = primaryItem;

		}

		return new AudioTrackMenu(this, target, layer, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * Mirrors createAudioMenu with page 105: a ChapterController under primaryItem for fade discs,
	 * otherwise a StreamSelectMenu whose target is fallbackItem or, failing that, primaryItem.
	 */
	protected StreamSelectMenu createSubtitleMenu() {

		if (isFadeTransition()) {

			return new ChapterController(this, primaryItem, new ControllerView(featureTable, 105, this), getEnterAnimation(), getExitAnimation());

		}

		PageMenu layer = createSubtitlePage();

		if (layer == null) {

			return null;

		}

		MenuScreen3 target = fallbackItem;

		if (target == null) {

			target = primaryItem;

		}

		return new StreamSelectMenu(this, target, layer, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * Fade discs use a PlaybackProgressScreen2 on page 102 with no page check; other discs use
	 * createTrackList, which returns null without page 102.
	 */
	protected TrackListView createListLayer() {

		PageMenu layer;

		if (isFadeTransition()) {

			layer = new PlaybackProgressScreen2(getFeatureSet(), 102, this);

		} else {

			layer = createTrackList();

		}

		if (layer == null) {

			return null;

		}

		return new ListItem(this, primaryItem, layer, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * Null without page 120, and then getAudioSwitchMenu and getSubtitleSwitchMenu return null
	 * too.
	 */
	protected SelectionMenuItem createSwitchVersionMenu() {

		PageMenu layer = createOptionsLayer();

		if (layer == null) {

			return null;

		}

		return new SelectionMenuItem(this, layer, "Empty", "Empty");

	}

	public int getDefaultMode() {

		return 0;

	}

	/**
	 * Null without page 110; fade discs get the timed variant, both built with getDefaultMode.
	 */
	protected PlaybackMenuState2 createMenuLayer() {

		PageMenu layer = createNavigationLayer();

		if (layer == null) {

			return null;

		}

		if (isFadeTransition()) {

			return new TimedMenuScreen(this, layer, "Empty", "Empty", getDefaultMode());

		}

		return new PlaybackMenuState2(this, layer, "Empty", "Empty", getDefaultMode());

	}

	/**
	 * Only page 107 is required; pages 115, 108 and 114 may be missing and pass as null. The
	 * constructor takes them in the order 107, 108, 114, 115, not the order they are built in.
	 */
	protected PopupMenu createOverlayGroup() {

		ToggleList panel1 = createPanelLayer();
		ToggleList panel2 = createPanelLayerAlt();
		ToggleList panel3 = createOverlayPanel();
		ToggleList panel4 = createOverlayPanelAlt();

		if (panel1 == null) {

			return null;

		}

		return new PopupMenu(this, panel1, panel3, panel4, panel2, getEnterAnimation(), getExitAnimation());

	}

	/**
	 * The animation names are set here, before initLayers reads them through getEnterAnimation and
	 * getExitAnimation.
	 */
	protected void initEffects() {

		if (isDisplayModeOne() && !isFadeTransition()) {

			setEnterAnimation("Empty");

			setExitAnimation("Empty");

		} else {

			setEnterAnimation(isFadeTransition() ? "FadeIn" : "SlideIn");

			setExitAnimation(isFadeTransition() ? "FadeOut" : "SlideOut");

		}

		// Each effect is null when its page is missing; the clear, dispose and setSubtitleState
		// methods check for that before calling it.
		effectOne = createAudioEffect();

		effectTwo = createSubtitleEffect();

		effectThree = createMenuEffect();

		effectFour = createChapterEffect();

		effectFive = createCueEffect();

	}

	public boolean isDisplayModeOne() {

		return displayMode == 1;

	}

	protected abstract void setupInitialState();

	protected abstract void teardownState();

	/**
	 * Returns the first row of a TrackListView holding a NavigationAction, or -1 when the anchor
	 * is another type, has no tracks, or has no such row.
	 */
	public int indexOfAnchor(MenuScreen3 anchor) {

		int index = -1;

		if (anchor instanceof TrackListView && (((TrackListView) anchor).tracks != null)) {

			Action[] actions = (((TrackListView) anchor).tracks);

			for (int i = 0; i < actions.length; i++) {

				if (actions[i] instanceof NavigationAction) {

					return i;

				}

			}

		}

		return index;

	}

	/**
	 * Same search as indexOfAnchor, but for the first PageTransitionAction.
	 */
	public int indexOfOverlay(MenuScreen3 anchor) {

		int index = -1;

		if (anchor instanceof TrackListView && (((TrackListView) anchor).tracks != null)) {

			Action[] actions = (((TrackListView) anchor).tracks);

			for (int i = 0; i < actions.length; i++) {

				if (actions[i] instanceof PageTransitionAction) {

					return i;

				}

			}

		}

		return index;

	}

	/**
	 * Targets are compared with ==, so only the same menu object matches. Example: with
	 * attachListeners' rows held in a TrackListView, target subtitleMenu gives row 3.
	 */
	public int indexOfTargetNext(MenuScreen3 anchor, MenuScreen3 target) {

		int index = -1;

		if (anchor instanceof TrackListView && (((TrackListView) anchor).tracks != null)) {

			Action[] actions = (((TrackListView) anchor).tracks);

			for (int i = 0; i < actions.length; i++) {

				if (actions[i] instanceof PlayAction && ((PlayAction) actions[i]).getAction() == target) {

					return i;

				}

			}

		}

		return index;

	}

	public MenuScreen3 getExtrasMenu() {

		return extrasMenu;

	}

	public MenuScreen3 getPreviousFeature() {

		return null;

	}

	/**
	 * Audio and subtitle switch requests both go to switchVersionMenu, which is null when page 120
	 * is missing.
	 */
	public SelectionListener2 getAudioSwitchMenu() {

		return switchVersionMenu;

	}

	public SelectionListener2 getSubtitleSwitchMenu() {

		return switchVersionMenu;

	}

	/**
	 * The loop menu gets arguments 6 and 7 on fade discs and 1 and 2 otherwise. The pop-up is
	 * installed only when page 107 produced one, and the default and trick-play menus only while
	 * not paused.
	 */
	protected void applyLayers() {

		if (isFadeTransition()) {

			setLoopMenu(primaryItem, 6, 7);

		} else {

			setLoopMenu(primaryItem, 1, 2);

		}

		if (overlayGroup != null) {

			setPopupMenu(overlayGroup);

		}

		if (!isPaused()) {
		
			setDefaultMenu(primaryItem);

			setTrickPlayMenu(timelineLayer);

		}

	}

	/**
	 * Null when page 109 is missing; display mode 1 replaces the fades with "Empty".
	 */
	protected TimedOverlayMenu createTimelineLayer(int variant) {

		ProgressTimeBar bar = getProgressTimeBar(variant);

		if (bar == null) {

			return null;

		}

		return new TimedOverlayMenu(this, bar, isDisplayModeOne() ? "Empty" : "FadeIn", isDisplayModeOne() ? "Empty" : "FadeOut");

	}

	/**
	 * Page 109 must exist even when page 116 is used. Fade discs ignore variant. Example: variant
	 * 1 with page 116 present builds on 116; variant 0, or page 116 missing, builds on 109.
	 */
	protected ProgressTimeBar getProgressTimeBar(int variant) {

		if (featureTable.getPage(109) == null) {

			return null;

		}

		if (isFadeTransition()) {

			return new PlaybackProgressBar(getFeatureSet(), 109, this);

		}

		// A non-zero variant uses the alternate page when the disc provides it
		if (variant != 0 && featureTable.getPage(116) != null) {

			return new ProgressTimeBar(getFeatureSet(), 116, this, variant);

		}

		return new ProgressTimeBar(getFeatureSet(), 109, this, variant);

	}

	/**
	 * Null without page 100; fade discs get a TabBar, others a VisibilityMenu.
	 */
	protected PageMenu createMainLayer() {

		if (featureTable.getPage(100) == null) {

			return null;

		}

		if (isFadeTransition()) {

			return new TabBar(getFeatureSet(), 100, this);

		}

		return new VisibilityMenu(getFeatureSet(), 100, this);

	}

	/**
	 * Each panel builder returns null for a missing page; only page 107 decides whether
	 * createOverlayGroup builds a pop-up at all.
	 */
	protected ToggleList createPanelLayer() {

		if (featureTable.getPage(107) == null) {

			return null;

		}

		return new ToggleList(getFeatureSet(), 107, this);

	}

	protected ToggleList createPanelLayerAlt() {

		if (featureTable.getPage(115) == null) {

			return null;

		}

		return new ToggleList(getFeatureSet(), 115, this);

	}

	protected ToggleList createOverlayPanel() {

		if (featureTable.getPage(108) == null) {

			return null;

		}

		return new ToggleList(getFeatureSet(), 108, this);

	}

	protected ToggleList createOverlayPanelAlt() {

		if (featureTable.getPage(114) == null) {

			return null;

		}

		return new ToggleList(getFeatureSet(), 114, this);

	}

	/**
	 * Null without page 101; createPrimaryLayer uses page 100 in its place then.
	 */
	protected PageMenu createSecondaryLayer() {

		if (featureTable.getPage(101) == null) {

			return null;

		}

		return new ExtraMenu(getFeatureSet(), 101, this);

	}

	protected PageMenu createAudioPage() {

		if (featureTable.getPage(104) == null) {

			return null;

		}

		return new PageMenu(getFeatureSet(), 104, this);

	}

	protected PageMenu createSubtitlePage() {

		if (featureTable.getPage(105) == null) {

			return null;

		}

		return new PageMenu(getFeatureSet(), 105, this);

	}

	/**
	 * Gives the track list its own time bar built with variant 1, so it uses page 116 when
	 * present; the bar is null when page 109 is missing.
	 */
	protected SlideTransitionItem createTrackList() {

		if (featureTable.getPage(102) == null) {

			return null;

		}

		return new SlideTransitionItem(getFeatureSet(), 102, this, getProgressTimeBar(1));

	}

	protected PageMenu createOptionsLayer() {

		if (featureTable.getPage(120) == null) {

			return null;

		}

		return new PageMenu(getFeatureSet(), 120, this);

	}

	/**
	 * Page 111, wrapped by createAudioEffect; createEffectLayerB does the same with page 113 for
	 * createSubtitleEffect.
	 */
	protected TrackSelectMenu createEffectLayerA() {

		if (featureTable.getPage(111) == null) {

			return null;

		}

		return new TrackSelectMenu(getFeatureSet(), 111, this);

	}

	protected TrackSelectMenu createEffectLayerB() {

		if (featureTable.getPage(113) == null) {

			return null;

		}

		return new TrackSelectMenu(getFeatureSet(), 113, this);

	}

	protected PageMenu createNavigationLayer() {

		if (featureTable.getPage(110) == null) {

			return null;

		}

		return new PageMenu(getFeatureSet(), 110, this);

	}

	protected PageMenu createHintLayer() {

		if (featureTable.getPage(112) == null) {

			return null;

		}

		return new SceneIndicatorControl(getFeatureSet(), 112, this);

	}

	protected PageMenu createEffectLayerD() {

		if (featureTable.getPage(117) == null) {

			return null;

		}

		return new ToggleMenu(getFeatureSet(), 117, this);

	}

	protected PageMenu createEffectLayerE() {

		if (featureTable.getPage(118) == null) {

			return null;

		}

		return new PanelButton(getFeatureSet(), 118, this);

	}

	/**
	 * Generic builder for any page id; createOverlayItem uses it for page 106.
	 */
	protected PageMenu createLayerById(int layerId) {

		if (featureTable.getPage(layerId) == null) {

			return null;

		}

		return new ButtonItem(getFeatureSet(), layerId, this);

	}

	/**
	 * Same page check as createLayerById, but builds a SeekControl.
	 */
	protected PageMenu createIndexedLayer(int layerId) {

		if (featureTable.getPage(layerId) == null) {

			return null;

		}

		return new SeekControl(getFeatureSet(), layerId, this);

	}

	/**
	 * Advances all animations by zero and flushes, so the current frames are pushed out without
	 * moving any animation forward.
	 */
	public void refreshLayers() {

		frameSource.advanceAnimations(0);

		frameSource.flush();

	}

	public int getStoredState() {

		return PlayerRegisters3.getStoredState();

	}

	public void setStoredState(int value) {

		PlayerRegisters3.setStoredState(value);

	}

	public WbController getPlaybackController() {

		return (WbController) ((PlayerScreen) this).playlistManager;

	}

	/**
	 * Keeps the playlists with key 3 that fall on the default language's side of a Japanese split:
	 * a Japanese default keeps only Japanese playlists, any other default keeps every non-Japanese
	 * one. Example: default french with playlists in english, japanese and french keeps english
	 * and french, then sorts them by playlistOrder.
	 */
	protected void sortPlaylist() {

		playlist = new ArrayList();

		KeyMenu[] items = ((PlayerScreen) this).getPlaylistManager().findPlaylists((byte) 3);

		for(int i = 0; i < items.length; i++) {

			if(getDefaultLanguage().equals(Language.japanese)) {
				
				if (items[i].getInfo().getLanguage().equals(Language.japanese)){

					playlist.add(items[i]);
				
				}

			}else{

				if (!items[i].getInfo().getLanguage().equals(Language.japanese)){

					playlist.add(items[i]);

				}

			}

		}

		Collections.sort(playlist, playlistOrder);

	}

	public void setActive(boolean value) {

		active = value;
		index = 0;

	}

	public boolean isActive() {

		return active;

	}

	/**
	 * Does nothing on an empty list; otherwise plays the first entry with the feature menu
	 * disabled. sortPlaylist must have run, or playlist is null.
	 */
	public void startPlaylist() {

		if (playlist.size() == 0) {

			return;

		}

		index = 0;
		active = true;

		playPlaylist(((KeyMenu)playlist.get(index)).getInfo().getId(), false);

	}

	/**
	 * Only moves the position; it does not play the next entry. Example: size 2 and index 1 makes
	 * index 2, which is not below 2, so the menus are pointed at the next feature, the run stops,
	 * index returns to 0, the menu call id becomes 0 and false is returned.
	 */
	public boolean advancePlaylist() {

		if (!active) {

			return false;

		}

		index++;

		if (index >= playlist.size()) {

			seekToNextFeature();

			active = false;
			index = 0;

			setMode(0);
			
			return false;
		}

		return true;
	}

	protected void seekToNextFeature() {

		// Fade discs make the main menu pending and select its row 5.
		if (isFadeTransition()) {

			((WbController) ((PlayerScreen) this).getPlaylistManager()).setPendingMenu(primaryItem);

			primaryItem.setIndexRaw(5);

		} else {

			int targetIndex;

			// With an extras menu, its start row is selected and the pending menu becomes that
			// row's target when it is a PlayAction, or the extras menu itself; the main menu row
			// is the one whose play action opens extras.
			if (getExtrasMenu() != null) {

				getExtrasMenu().setIndexRaw(getStartOffset());

				if (((TrackListView) getExtrasMenu()).getTrack(getStartOffset()) instanceof PlayAction) {

					((WbController) ((PlayerScreen) this).getPlaylistManager())
					.setPendingMenu(((PlayAction) ((TrackListView) getExtrasMenu()).getTrack(getStartOffset())).getAction());

				} else {

					((WbController) ((PlayerScreen) this).getPlaylistManager())
					.setPendingMenu(getExtrasMenu());

				}

				targetIndex = indexOfTargetNext(primaryItem, getExtrasMenu());

			} else {

				// Without extras, the overlay row is tried, then the navigation row; when neither
				// exists -1 is passed to setIndexRaw.
				targetIndex = indexOfOverlay(primaryItem);

				if (targetIndex == -1) {

					targetIndex = indexOfAnchor(primaryItem);

				}

			}

			primaryItem.setIndexRaw(targetIndex);
		
		}

	}

	/**
	 * Reads the entry at index without a range check; after a run ends index is 0, so an empty
	 * list throws here.
	 */
	public KeyMenu getCurrentPlaylistItem() {

		return (KeyMenu)playlist.get(index);

	}

	/**
	 * The visible flag enables or disables the feature menu before the item starts.
	 */
	public void playPlaylist(int playlistId, boolean visible) {

		((WbController) playlistManager).featureMenu().setEnabled(visible);

		super.playItem(playlistId);

		return;

	}

	public void keyPressed(KeyEvent event) {

		if (locked) {

			return;

		}

		// Media of type 2 cancels the pending resume and ends the playlist run before the key is
		// handled.
		if ((currentMedia != null) && currentMedia.getType() == 2) {
			((WbController) ((PlayerScreen) this).getPlaylistManager()).cancelResume();

			setActive(false);

		}

		super.keyPressed(event);

		// After the base class handles the key, the current feature is updated when the feature
		// plays and the main menu is among the screens.
		if (isFeaturePlaying() && containsScreen(primaryItem)) {

			((PlayerScreen) this).getPlaylistManager().getCurrentFeature().update();

		}

	}

	/**
	 * The feature menu gets the subtitle index as its stream index; both indices are then passed
	 * to playIndex.
	 */
	public void applyVersion(int streamIndex, int subtitleIndex, boolean visible) {

		((WbController) playlistManager).featureMenu().setEnabled(visible);

		((WbController) playlistManager).featureMenu().setStreamIndex(subtitleIndex);

		((PlayerScreen) this).playIndex(streamIndex, subtitleIndex);

	}

	/**
	 * Jumps the feature to the start of the next chapter; on the last chapter only the error sound
	 * plays.
	 */
	public void nextChapter() {

		int next = getChapterIndex() + 1;

		// Example: at chapter 3 with maxChapterIndex 5, next is 4 and is sought; at chapter 4,
		// next is 5, which is not below 5, so the error sound plays.
		if (next < getPlaybackController().maxChapterIndex()) {

			seek(next);

		} else {

			SoundEffects.playSound04();

		}

	}

	/**
	 * The main menu starts the idle timer that plays the bonus clips when it comes up.
	 */
	public boolean isResumeTimerEnabled() {

		return true;

	}

	/**
	 * Brings up the main menu when no menu is shown.
	 */
	public void showMenu() {

		if (!hasScreen()) {

			setScreen(primaryItem);

		}

	}

	public boolean isLocked() {

		return locked;

	}

	public void flushBuffers() {

		((WbController) getPlaylistManager()).stopCurrent();

	}

	/**
	 * The flag is kept both in the base class and in a player register; isBonusViewActive reports
	 * true if either holds it.
	 */
	public void setBonusViewActive(int value) {

		super.setBonusViewActive(value);

		PlayerRegisters3.setBonusViewActive(value);

	}

	public void clearBonusViewActive() {

		super.clearBonusViewActive();

		PlayerRegisters3.clearBonusViewActive();

	}
	
	public boolean isBonusViewActive() {

		return super.isBonusViewActive() || PlayerRegisters3.isBonusViewActive();

	}

	/**
	 * Secondary audio is turned on only at rate 1.0; at other rates it stays as it was.
	 */
	public void showBonusView() {

		setBonusViewActive(1);

		AngleHandler.setSecondaryAudioStream(1);

		AngleHandler.setPipStream(1);

		if (AngleHandler.getPlaybackRate() == 1.0f) {

			AngleHandler.setSecondaryAudioOn(true);

		}

		// Shows the bonus view: picture-in-picture stream 1 with secondary audio stream 1.
		AngleHandler.setPipDisplayed(true);

	}

	/**
	 * Clears both copies of the flag, then turns secondary audio and the picture-in-picture
	 * display off.
	 */
	public void hideBonusView() {

		clearBonusViewActive();

		AngleHandler.setSecondaryAudioOn(false);

		AngleHandler.setPipDisplayed(false);

	}

	/**
	 * At rate 1.0 the bonus view's secondary audio is turned on; at any rate other than 0 and 1 it
	 * is turned off; at 0 nothing changes.
	 */
	public void applyRateToBonusView() {

		if (AngleHandler.getPlaybackRate() == 1.0f) {

			// Secondary audio is touched only when the bonus view is active and the player reports
			// a BD profile.
			if (isBonusViewActive() && PlayerRegisters.isBdProfile()) {

				AngleHandler.setSecondaryAudioOn(true);

			}

		} else if (AngleHandler.getPlaybackRate() != 0.0f) {

			if (isBonusViewActive() && PlayerRegisters.isBdProfile()) {

				AngleHandler.setSecondaryAudioOn(false);

			}

		}

	}

	/**
	 * Menu call id 1 while the feature plays and 0 otherwise; isPlayedFromFeature reads it back.
	 */
	public void syncPlaybackState() {

		if (!isFeaturePlaying()) {
		
			setMode(0);

		} else {
			
			setMode(1);

		}

	}

	public void setMode(int value) {

		PlayerRegisters3.setMenuCallId(value);

	}

	public int getMode() {

		return PlayerRegisters3.getMenuCallId();

	}

	public boolean isPlayedFromFeature() {

		return getMode() == 1;

	}

	public void clearScreens() {

		super.clearScreens();

	}

	/**
	 * Resume state is saved through the controller before the base class tears the Xlet down.
	 */
	public void destroyXlet(boolean unconditional) throws XletStateChangeException {

		((WbController) ((PlayerScreen) this).playlistManager).updateResumeState();

		super.destroyXlet(unconditional);

	}

	/**
	 * With 3D on, both planes and the offset sequence are reselected before priority is applied.
	 */
	public void onStateChange(boolean visible) {

		if (is3DEnabled()) {

			set3DMode(true, true);

		}

		handleStateChange(visible);

	}

	public void handleStateChange(boolean visible) {

		// The first call detects the mode; after that the stored value is used.
		if (mode == modeUnknown) {

			mode = detectPriorityMode();

		}

		if (mode == modeVideo) {

			setVideoPriority(visible);

		} else if (mode == modeGraphics) {

			setGraphicsPriority(visible);

		}

	}

	// Picks video or graphics priority from the player's HDR capabilities
	protected int detectPriorityMode()
	{
		try {

			HdrControl.setSequenceId(1000);

			int graphicsCapable = 0;
			if(HdrControl.isHdrPending() && HdrControl.isHdrActive())
				graphicsCapable = 1;
			boolean videoCapable = false;
			if(HdrControl.isTonemapEnabled() && HdrControl.isWideGamut())
				videoCapable = true;
			
			// A single capability decides directly. With both, video wins when getPsr27High
			// exceeds getPsr27Low, else graphics; any exception gives modeNone. Example: HDR
			// pending and active with no tone mapping gives modeGraphics.
			if(graphicsCapable == 0 && videoCapable == false)
				return modeNone;
			else if(graphicsCapable != 0 && videoCapable == false)
				return modeGraphics;
			else if(videoCapable != false && graphicsCapable == 0)
				return modeVideo;
			else if(HdrControl.getPsr27High() > HdrControl.getPsr27Low())
				return modeVideo;
			else
				return modeGraphics;

		} catch (Exception ex) {

			return modeNone;
		
		}

	}

	public void setVideoPriority(boolean menuVisible) {

		// Any other format, or no menu shown, resets the sequence instead of advancing it.
		if (isHdr10PlusMedia() && menuVisible) {

			HdrControl.nextSequence();

		} else {

			HdrControl.resetSequence();

		}

	}

	/**
	 * Does nothing unless the availability property is exactly "true"; then graphics priority is
	 * enabled only for Dolby Vision media while a menu is shown. Exceptions are printed and
	 * swallowed.
	 */
	public void setGraphicsPriority(boolean menuVisible) {

		try {
			
			String property = System.getProperty("dolbyvision.graphicspriority.available");
			if (property == null) {
				
				return;

			} else if(!property.equals("true")) {

				return;

			}

			if (isDolbyVisionMedia() && menuVisible) {

				System.setProperty("dolbyvision.graphicspriority.enabled", "true");

				DebugLogOverlay.log("Enabled=true");

			} else {

				System.setProperty("dolbyvision.graphicspriority.enabled", "false");

				DebugLogOverlay.log("Enabled=false");

			}

		} catch(Exception ex) {
			
			ex.printStackTrace();

		}

	}

	/**
	 * Both the plain Dolby Vision format and the combined Dolby Vision plus HDR10+ format count.
	 */
	protected boolean isDolbyVisionMedia() {

		return (((PlayerScreen) this).getCurrentMedia().getInfo().getVideoFormat().equals(VideoFormat.hdDolby)) || (((PlayerScreen) this).getCurrentMedia().getInfo().getVideoFormat().equals(VideoFormat.hdDolbyAnd10Plus));

	}

	/**
	 * Both plain HDR10+ and the combined Dolby Vision plus HDR10+ format count.
	 */
	protected boolean isHdr10PlusMedia() {

		return (((PlayerScreen) this).getCurrentMedia().getInfo().getVideoFormat().equals(VideoFormat.hdr10Plus)) || (((PlayerScreen) this).getCurrentMedia().getInfo().getVideoFormat().equals(VideoFormat.hdDolbyAnd10Plus));

	}

	/**
	 * No effect with 3D off. Two planes with the offset flag select sequence 0; one plane applies
	 * getMenu3DOffset; two planes without the flag only switch mode.
	 */
	public void set3DMode(boolean twoPlanes, boolean useOffsetSequence) {

		if (is3DEnabled()) {
		
			Stereo3DManager.switchS3DMode(twoPlanes);

			if (twoPlanes && useOffsetSequence) {

				Stereo3DManager.setSequenceId(0, true);

			} else if (!twoPlanes) {

				Stereo3DManager.setMenu3DOffset(getMenu3DOffset());

			}

		}

	}

	public void applyMenuState() {
		
		if (!is3DEnabled()) {

			return;
		
		}

		// When the playlist with key 2 is 3D, sequence 255 is set first; sequence 0 follows in
		// every 3D case.
		if (getPlaylistManager().findPlaylist((byte) 2).getInfo().is3D()) {

			Stereo3DManager.setSequenceId(255, true);

		}

		Stereo3DManager.setSequenceId(0, true);

	}

	/**
	 * The version index of the feature in use.
	 */
	public int getCurrentVersion() {

		return getPlaybackController().getCurrentIndex();

	}

	/**
	 * Each clear method marks its effect not ready and re-enters its slider when one exists; the
	 * dispose methods below do the same with onLeave.
	 */
	public void clearAudioPending() {

		audioReady = false;

		if (effectOne != null) {

			effectOne.onEnter();

		}

	}

	public void clearSubtitlePending() {

		subtitleReady = false;

		if (effectTwo != null) {

			effectTwo.onEnter();

		}

	}

	public void clearMenuPending() {

		menuReady = false;

		if (effectThree != null) {

			effectThree.onEnter();

		}

	}

	public void clearChapterPending() {

		chapterReady = false;

		if (effectFour != null) {

			effectFour.onEnter();

		}

	}

	/**
	 * Example: 1 or 3 leaves hideSubtitles false, while 2 and 4 set it true; suspendBonusView
	 * passes 2 and resumeBonusView passes 4. The cue effect gets the value only when page 118
	 * exists.
	 */
	public void setSubtitleState(int controllerValue) {

		hideSubtitles = controllerValue != 1 && controllerValue != 3;

		if (effectFive != null) {

			effectFive.setState(controllerValue);

			effectFive.onEnter();

		}

	}

	/**
	 * Leaves the cue effect alone; only the four slider effects are disposed.
	 */
	public void disposeAll() {

		disposeAudio();

		disposeSubtitle();

		disposeMenu();

		disposeChapter();

	}

	public void disposeAudio() {

		audioReady = false;

		if (effectOne != null) {

			effectOne.onLeave();

		}

	}

	public void disposeSubtitle() {

		subtitleReady = false;

		if (effectTwo != null) {

			effectTwo.onLeave();

		}

	}

	public void disposeMenu() {

		menuReady = false;

		if (effectThree != null) {

			effectThree.onLeave();

		}

	}

	public void disposeChapter() {

		chapterReady = false;

		if (effectFour != null) {

			effectFour.onLeave();

		}

	}

	/**
	 * Null without page 111; the controller gets both the raw page and the menu built on it, with
	 * frameSource to draw into.
	 */
	protected SliderController createAudioEffect() {

		TrackSelectMenu effect = createEffectLayerA();

		if (effect == null) {

			return null;

		}

		return new SliderController(((BaseScreen) this).frameSource, featureTable.getPage(111), this, effect);

	}

	protected SliderController createSubtitleEffect() {

		TrackSelectMenu effect = createEffectLayerB();

		if (effect == null) {

			return null;

		}

		return new SliderController(((BaseScreen) this).frameSource, featureTable.getPage(113), this, effect);

	}

	/**
	 * Uses the page 112 hint layer; createChapterEffect does the same with page 117 and
	 * createCueEffect with page 118.
	 */
	protected SliderController createMenuEffect() {

		PageMenu layer = createHintLayer();

		if (layer == null) {

			return null;

		}

		return new SliderController(((BaseScreen) this).frameSource, featureTable.getPage(112), this, layer);

	}

	protected SliderController createChapterEffect() {

		PageMenu layer = createEffectLayerD();

		if (layer == null) {

			return null;

		}

		return new SliderController(((BaseScreen) this).frameSource, featureTable.getPage(117), this, layer);

	}

	protected PipButtonController createCueEffect() {

		PageMenu layer = createEffectLayerE();

		if (layer == null) {

			return null;

		}

		return new PipButtonController(((BaseScreen) this).frameSource, featureTable.getPage(118), this, layer);

	}

	protected MenuEntry createLoader() {

		return new PlaybackController2(((BaseScreen) this).frameSource);

	}

	/**
	 * Turning audio ready on clears subtitleReady, so the two are not both set by this call.
	 */
	public void setAudioReady(boolean value) {

		this.audioReady = value;

		if (value) {

			subtitleReady = false;

		}

	}

	public void setMenuReady(boolean value) {

		this.menuReady = value;

	}

	public boolean isAudioReady() {

		return audioReady;

	}

	public boolean isSubtitleReady() {

		return subtitleReady;

	}

	public boolean isMenuReady() {

		return menuReady;

	}

	public boolean isChapterReady() {

		return chapterReady;

	}
	
	/**
	 * The static font is created once on the first call and shared by every instance; a later
	 * override of getFontName or getFontSize has no effect once it exists.
	 */
	public void ensureFont() {

		if (bodyFont == null) {

			bodyFont = createFont();

		}

	}

	protected int getFontSize() {

		return 24;

	}

	protected Font createFont() {

		return FontCache.getFont(getFontName(), getFontSize(), 0);

	}

	protected String getFontName() {

		return "Miramonte";

	}

	/**
	 * The application's persistent storage folder: persistent root / org id / app id.
	 */
	public Object getStorage() {

		return new java.io.File(System.getProperty("dvb.persistent.root") + java.io.File.separator + getContext().getXletProperty("dvb.org.id") + java.io.File.separator + getContext().getXletProperty("dvb.app.id"));

	}

	/**
	 * Returns null for an unknown name; namedLayers must have been created by registerLayer.
	 */
	public MenuScreen3 getLayerByName(String name) {

		return (MenuScreen3) namedLayers.get(name);

	}

	/**
	 * Titles each layer with the current map size as text, "0" for the first; the layer is stored
	 * under its toString only when trySetTitle accepts the title.
	 */
	public void registerLayer(MenuScreen3 layer) {

		if (namedLayers == null) {

			namedLayers = new HashMap();

		}

		if (layer.trySetTitle(namedLayers.size() + "")) {

			namedLayers.put(layer.toString(), layer);

		}

	}

	/**
	 * A second call for the same language replaces the earlier item, since the key is derived from
	 * the language's name.
	 */
	public void applyLanguageSet(Language language, Language title, Language subtitle, PageMenu owner) {

		if (menuItems == null) {

			menuItems = new HashMap();

		}

		menuItems.put(ColorRegistry.idForName(language.toString()), new ToggleMenuItem(this, null, owner, "Empty", "Empty", title, subtitle));

	}

	/**
	 * Order: the bonus view is suspended first, the controller's subtitle choice is saved to
	 * registers, then the controller restores its action state; restoreSubtitleState is the
	 * counterpart.
	 */
	public void restoreState() {

		suspendBonusView();

		setSavedSubtitle(getPlaybackController().readSubtitleStream());

		setSavedSubShowing(getPlaybackController().readSubtitleEnabled());

		getPlaybackController().restoreActionState();

	}

	/**
	 * Resumes the bonus view first, then pushes the saved subtitle stream and showing flag into
	 * the current feature.
	 */
	public void restoreSubtitleState() {

		resumeBonusView();

		playlistManager.getCurrentFeature().setSubtitleStreamSynced(getSavedSubtitleStream());

		playlistManager.getCurrentFeature().setSubtitleEnabledSynced(isSubtitleShowingSaved());

	}

	/**
	 * The bonus view state is saved to a register before the bonus view is hidden, so
	 * resumeBonusView knows whether to show it again.
	 */
	public void suspendBonusView() {

		if (isBonusViewActive()) {

			PlayerRegisters3.setBonusViewSuspended(isBonusViewActive());

			hideBonusView();

			setSubtitleState(2);

		}

	}

	/**
	 * The suspended flag is cleared before showing, so a second call does nothing.
	 */
	public void resumeBonusView() {

		if (PlayerRegisters3.isBonusViewSuspended()) {

			PlayerRegisters3.setBonusViewSuspended(false);

			setSubtitleState(4);

			showBonusView();
		
		}

	}

	/**
	 * The saved subtitle choice lives in player registers, shared by restoreState,
	 * restoreSubtitleState and the version switch code.
	 */
	public int getSavedSubtitleStream() {

		return PlayerRegisters3.getSavedSubtitleStream();

	}

	public boolean isSubtitleShowingSaved() {

		return PlayerRegisters3.isSavedSubtitleShowing();

	}

	public void setSavedSubtitle(int value) {

		PlayerRegisters3.setSavedSubtitleStream(value);

	}

	public void setSavedSubShowing(boolean value) {

		PlayerRegisters3.setSavedSubtitleShowing(value);

	}

	/**
	 * These two register calls carry the stored-settings state; resetting it enables the menu
	 * overlay flag.
	 */
	public void resetStoredSettings() {

		PlayerRegisters3.enableMenuOverlay();

	}

	public boolean hasStoredSettings() {

		return PlayerRegisters3.isMenuOverlayEnabled();

	}

	public void pauseNavigation() {

		getPlaybackController().featureMenu().suspend();

	}

	public void resumeNavigation() {

		getPlaybackController().featureMenu().resume();

	}

	/**
	 * Same availability check as setGraphicsPriority, but only the plain Dolby Vision format
	 * counts, the caller's flag takes the place of the menu-visible test, and nothing is logged.
	 */
	public void setGraphicsPriorityEnabled(boolean enabled) { 
		
		try {
			
			String property = System.getProperty("dolbyvision.graphicspriority.available");
			if (property == null) {
				
				return;

			} else if(!property.equals("true")) {

				return;

			}

			if (((PlayerScreen) this).getCurrentMedia().getInfo().getVideoFormat().equals(VideoFormat.hdDolby) && enabled) { 

				System.setProperty("dolbyvision.graphicspriority.enabled", "true");

			} else { 

				System.setProperty("dolbyvision.graphicspriority.enabled", "false");

			} 

		} catch(Exception ex) { 

			ex.printStackTrace();

		} 
	
	}

	/**
	 * Clears all screens, switches version carrying the matched audio and subtitle choice, logs
	 * the resulting streams, then restarts playback.
	 */
	public void playAlternateVersionNow(int streamIndex) {

		clearScreens();

		prepareVersionSwitch(streamIndex);

		Logger.logMessage(2, "playAlternateVersionNow - getAudioStream() = " + getPlaybackController().getCurrentFeature().readAudioStream());
		Logger.logMessage(2, "playAlternateVersionNow - getSubtitleStream() = " + getPlaybackController().getCurrentFeature().readSubtitleStream());
		Logger.logMessage(2, "playAlternateVersionNow - isShowingSubtitles() = " + getPlaybackController().getCurrentFeature().readSubtitleEnabled());

		((PlayerScreen) this).resetPlayback();

	}

	public void playAlternateVersionWithAudio(int streamIndex, int newAudioNumber) {

		clearScreens();

		boolean audioMatchState = false;

		// Reads the old feature before the switch: audioMatchState is false only when subtitles
		// were showing on a stream that is not narrative.
		if (isVersionSwitchAllowed()) {

			BaseFeature currentPl = getPlaybackController().getCurrentFeature();

			if (currentPl.readSubtitleEnabled() &&(currentPl.getSubtitleStream(currentPl.readSubtitleStream()).getTarget() != SubtitleMode.NARRATIVE)) {

				audioMatchState = false;

			} else {

				audioMatchState = true;

			}

			saveFeatureSettings(currentPl);

		}

		// Unlike prepareVersionSwitch this skips matching and forces the caller's audio stream
		// instead.
		switchToVersion(streamIndex);

		setAudioStream(newAudioNumber);

		// -1 means the new playlist has no narrative subtitle in the controller's current
		// language.
		int newSubIndex = getPlaybackController().getCurrentPlaylist().findNarrativeSubtitleId(getPlaybackController().currentLanguage());

		if (isVersionSwitchAllowed()) {

			saveFeatureSettings(getPlaybackController().getCurrentFeature());
		
		}

		ContextualScreen subtitle = getPlaybackController().getCurrentPlaylist().getSubtitleStream(getPlaybackController().getCurrentPlaylist().readSubtitleStream());
		ActionEntry audioEntry = getPlaybackController().getCurrentPlaylist().getCodedStream(getPlaybackController().getCurrentPlaylist().readAudioStream());

		// True when the new feature's selected subtitle is narrative but in a different language
		// from its audio.
		boolean subtitleMatchState = (subtitle.getTarget() == SubtitleMode.NARRATIVE) && (!audioEntry.getLanguage().equals(subtitle.getLanguage()));

		// With a narrative subtitle found and either condition true, subtitles are turned on and
		// switched to it. Example: old feature had subtitles off, so audioMatchState is true, and
		// a narrative subtitle at index 4 is shown.
		if (newSubIndex != -1 && (audioMatchState || subtitleMatchState)) {

			newSubtitleStream = newSubIndex;
			newSubtitleShowing = true;

			getPlaybackController().getCurrentFeature().setSubtitleEnabledSynced(newSubtitleShowing);

			getPlaybackController().getCurrentFeature().setSubtitleStreamSynced(newSubtitleStream);

		}

		Logger.logMessage(2, "playAlternateVersionWithAudio - getAudioStream() = " + getPlaybackController().getCurrentFeature().readAudioStream());
		Logger.logMessage(2, "playAlternateVersionWithAudio - getSubtitleStream() = " + getPlaybackController().getCurrentFeature().readSubtitleStream());
		Logger.logMessage(2, "playAlternateVersionWithAudio - isShowingSubtitles() = " + getPlaybackController().getCurrentFeature().readSubtitleEnabled());

		setAudioReady(true);

		((PlayerScreen) this).resetPlayback();

	}

	/**
	 * prepareVersionSwitch applies the matched choice first, then the caller's subtitle replaces
	 * it; the showing flag follows the new playlist's current state, and the result is saved for
	 * the new version.
	 */
	public void playAlternateVersionWithSubtitle(int streamIndex, int newSubtitleNumber) {

		clearScreens();

		prepareVersionSwitch(streamIndex);

		setSubtitleStream(newSubtitleNumber, false);

		newSubtitleStream = newSubtitleNumber;
		newSubtitleShowing = getPlaybackController().getCurrentPlaylist().readSubtitleEnabled();

		getPlaybackController().getCurrentFeature().setSubtitleEnabledSynced(newSubtitleShowing);

		getPlaybackController().getCurrentFeature().setSubtitleStreamSynced(newSubtitleStream);

		saveFeatureSettings(getPlaybackController().getCurrentFeature());

		Logger.logMessage(2, "playAlternateVersionWithSubtitle - getAudioStream() = " + getPlaybackController().getCurrentFeature().readAudioStream());
		Logger.logMessage(2, "playAlternateVersionWithSubtitle - getSubtitleStream() = " + getPlaybackController().getCurrentFeature().readSubtitleStream());
		Logger.logMessage(2, "playAlternateVersionWithSubtitle - isShowingSubtitles() = " + getPlaybackController().getCurrentFeature().readSubtitleEnabled());

		setAudioReady(true);

		((PlayerScreen) this).resetPlayback();

	}

	/**
	 * The base class allows switching; returning false skips matching and the per-version saves.
	 */
	public boolean isVersionSwitchAllowed() {

		return true;

	}

	/**
	 * Matching must read the current feature before switchToVersion replaces it; the stored
	 * choice is then pushed into the new feature and saved under its own version index.
	 */
	public void prepareVersionSwitch(int streamIndex) {

		if (isVersionSwitchAllowed()) {

			matchFeatureSettings(getPlaybackController().getCurrentFeature(), getPlaybackController().getPlaylistAt(streamIndex));

		}

		switchToVersion(streamIndex);

		if (isVersionSwitchAllowed()) {

			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - getSubtitleStream_MenuOff() = " + getSavedSubtitleStream());
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - getSubtitleStreamShowing_MenuOff() = " + isSubtitleShowingSaved());
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - newFeatureAudio = " + newAudioStream);
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - newFeatureSubtitle = " + newSubtitleStream);

			// Applied after switchToVersion so the choice lands on the new feature, then mirrored
			// into the saved registers.
			getPlaybackController().getCurrentFeature().setSubtitleEnabledSynced(newSubtitleShowing);
			getPlaybackController().getCurrentFeature().setSubtitleStreamSynced(newSubtitleStream);
			setSavedSubtitle(newSubtitleStream);
			setSavedSubShowing(newSubtitleShowing);

			setAudioStream(newAudioStream);
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - after set - newFeatureAudio = " + newAudioStream);
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - after set - newFeatureSubtitle = " + newSubtitleStream);

			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - audio stream = " + getPlaybackController().getCurrentFeature().readAudioStream());
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - subtitle stream = " + getPlaybackController().getCurrentFeature().readSubtitleStream());

			saveFeatureSettings(getPlaybackController().getCurrentFeature());

			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - after set - audio stream = " + getPlaybackController().getCurrentFeature().readAudioStream());
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - after set - subtitle stream = " + getPlaybackController().getCurrentFeature().readSubtitleStream());

			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - getSubtitleStream_MenuOff() = " + getSavedSubtitleStream());
			Logger.logMessage(2, "WBMenuXlet - gettingReadyToSwitchVersion - getSubtitleStreamShowing_MenuOff() = " + isSubtitleShowingSaved());

		}

	}

	/**
	 * Refreshes the controller before and after changing version, then updates the list and
	 * timeline bars' durations for the new version.
	 */
	public void switchToVersion(int version) {

		getPlaybackController().refreshCurrent();

		getPlaybackController().setVersion(version);

		getPlaybackController().refreshCurrent();

		refreshDurations();

	}

	/**
	 * Only a list layer whose current item is a SlideTransitionItem with an effect handler, and a
	 * timeline layer with a current item, are updated; the timeline item is cast to
	 * ProgressTimeBar.
	 */
	public void refreshDurations() {

		if (listLayer != null && listLayer.getCurrentItem() instanceof SlideTransitionItem && ((SlideTransitionItem) listLayer.getCurrentItem()).getEffectHandler() != null) {

			((SlideTransitionItem) listLayer.getCurrentItem()).getEffectHandler().refreshDuration();

		}

		if (timelineLayer != null && timelineLayer.getCurrentItem() != null) {

			((ProgressTimeBar) timelineLayer.getCurrentItem()).refreshDuration();

		}
	
	}

	/**
	 * Allocates zeroed arrays, replacing any earlier ones and their saved choices. Example: a
	 * count of 3 allows version indices 0 to 2.
	 */
	public void setFeatureCount(int trackCount) {

		int i;

		savedAudio = new int[trackCount];
		savedSubtitle = new int[trackCount];
		savedSubShowing = new boolean[trackCount];

		for (i = 0; i < trackCount; i++) {

			savedAudio[i] = 0;
			savedSubtitle[i] = 0;
			savedSubShowing[i] = false;

		}

	}

	/**
	 * Settings are kept per version, indexed by the playlist's version index;
	 * setFeatureCount must run first with a count above every version index, or this
	 * throws.
	 */
	public void saveFeatureSettings(KeyMenu currentPl) {

		savedAudio[currentPl.getInfo().getVersionIndex()] = currentPl.readAudioStream();

		savedSubtitle[currentPl.getInfo().getVersionIndex()] = currentPl.readSubtitleStream();

		savedSubShowing[currentPl.getInfo().getVersionIndex()] = currentPl.readSubtitleEnabled();

		Logger.logMessage(2, "saveFeatureSettings - savedAudio for version - " + currentPl.getInfo().getVersionIndex() + " = " + savedAudio[currentPl.getInfo().getVersionIndex()]);

		Logger.logMessage(2, "saveFeatureSettings - savedSubtitle for version - " + currentPl.getInfo().getVersionIndex() + "= " + savedSubtitle[currentPl.getInfo().getVersionIndex()]);

		Logger.logMessage(2, "saveFeatureSettings - savedSubShowing for version - " + currentPl.getInfo().getVersionIndex() + "= " + savedSubShowing[currentPl.getInfo().getVersionIndex()]);

	}

	/**
	 * Chooses the audio and subtitle settings for newPl from what the current feature plays,
	 * storing them in the new fields and the saved subtitle registers; prepareVersionSwitch
	 * applies them after the switch.
	 */
	public void matchFeatureSettings(KeyMenu currentPl, KeyMenu newPl) {

		Logger.logMessage(2, "matchFeatureSettings - currentPl.getAudioStream() = " + currentPl.readAudioStream());
		Logger.logMessage(2, "matchFeatureSettings - currentPl.getSubtitlesStream() = " + currentPl.readSubtitleStream());
		Logger.logMessage(2, "matchFeatureSettings - subsShowing = " + currentPl.readSubtitleEnabled());
		Logger.logMessage(2, "matchFeatureSettings - savedAudio  for version - " + currentPl.getInfo().getVersionIndex() + "= " + savedAudio[currentPl.getInfo().getVersionIndex()]);
		Logger.logMessage(2, "matchFeatureSettings - savedSubtitle  for version - " + currentPl.getInfo().getVersionIndex() + "= " + savedSubtitle[currentPl.getInfo().getVersionIndex()]);
		Logger.logMessage(2, "matchFeatureSettings - savedSubShowing  for version - " + currentPl.getInfo().getVersionIndex() + "= " + savedSubShowing[currentPl.getInfo().getVersionIndex()]);
		Logger.logMessage(2, "matchFeatureSettings - getSubtitleStream_MenuOff() = " + getSavedSubtitleStream());
		Logger.logMessage(2, "matchFeatureSettings - getSubtitleStreamShowing_MenuOff() = " + isSubtitleShowingSaved());

		// When the current feature still holds exactly what was saved for its version, nothing
		// changed, so the new version gets its own saved choice back.
		if (currentPl.readAudioStream() == savedAudio[currentPl.getInfo().getVersionIndex()]
			&& currentPl.readSubtitleStream() == savedSubtitle[currentPl.getInfo().getVersionIndex()]
			&& currentPl.readSubtitleEnabled() == savedSubShowing[currentPl.getInfo().getVersionIndex()]) {

			Logger.logMessage(2, "matchFeatureSettings - settings did not change in current feature - use previous version settings");

			newAudioStream = savedAudio[newPl.getInfo().getVersionIndex()];
			newSubtitleStream = savedSubtitle[newPl.getInfo().getVersionIndex()];
			newSubtitleShowing = savedSubShowing[newPl.getInfo().getVersionIndex()];

			setSavedSubtitle(newSubtitleStream);
			setSavedSubShowing(newSubtitleShowing);

			return;

		}

		// Otherwise the changed choice is saved for the current version before it is matched.
		saveFeatureSettings(currentPl);

		CodedStream audioStream = currentPl.getCodedStream(currentPl.readAudioStream());
		ContextualScreen subtitleStream = currentPl.getSubtitleStream(currentPl.readSubtitleStream());
		boolean subtitlesShowing = currentPl.readSubtitleEnabled();

		// Commentary audio is matched as the pre-commentary audio; the pre-commentary subtitle
		// also replaces the subtitle when that is commentary too or subtitles are hidden.
		if (audioStream.getAudioType().equals(AudioTrackType.commentary)) {

			audioStream = currentPl.getCodedStream(ServiceLocator.getProvider().getPreCommentaryAudio());

			if (subtitleStream.getAudioType().equals(AudioTrackType.commentary) || (!subtitlesShowing)) {

				subtitleStream = currentPl.getSubtitleStream(ServiceLocator.getProvider().getPreCommentarySubtitle());
				subtitlesShowing = ServiceLocator.getProvider().isPreCommentarySubtitleShowing();
			}

		}

		Language audioLang = audioStream.getLanguage();
		AudioTrackType audioUse = audioStream.getAudioType();
		CodingType type = audioStream.getCodingType();
		Language subLang = subtitleStream.getLanguage();
		AudioTrackType subUse = subtitleStream.getAudioType();
		SubtitleMode subtitleType = subtitleStream.getTarget();

		Logger.logMessage(2, "matchFeatureSettings - audioStream = " + audioStream.getStreamIndex());
		Logger.logMessage(2, "matchFeatureSettings - audioLang = " + audioLang);
		Logger.logMessage(2, "matchFeatureSettings - audioUse = " + audioUse);
		Logger.logMessage(2, "matchFeatureSettings - CodingType = " + type);
		Logger.logMessage(2, "matchFeatureSettings - subtitleStream = " + subtitleStream.getStreamIndex());
		Logger.logMessage(2, "matchFeatureSettings - subtitleLang = " + subLang);
		Logger.logMessage(2, "matchFeatureSettings - subtitleUse = " + subUse);
		Logger.logMessage(2, "matchFeatureSettings - subtitleType = " + subtitleType);
		Logger.logMessage(2, "matchFeatureSettings - subtitlesShowing = " + subtitlesShowing);

		Logger.logMessage(2, "matchFeatureSettings - preCommentary Audio = " + ServiceLocator.getProvider().getPreCommentaryAudio());
		Logger.logMessage(2, "matchFeatureSettings - preCommentary Subtitle = " + ServiceLocator.getProvider().getPreCommentarySubtitle());
		Logger.logMessage(2, "matchFeatureSettings - preCommentart Subtitle showing = " + ServiceLocator.getProvider().isPreCommentarySubtitleShowing());
		Logger.logMessage(2, "matchFeatureSettings - getSubtitleStream_MenuOff() = " + getSavedSubtitleStream());
		Logger.logMessage(2, "matchFeatureSettings - getSubtitleStreamShowing_MenuOff() = " + isSubtitleShowingSaved());

		// sameLang tells the subtitle search whether the matched audio kept the old language; the
		// preferred language is given to both searches.
		int newAudio = StreamSelector.findAudioStreamForSettings(newPl.getInfo().getAudioStreams(), audioLang, audioUse, type, getPreferredLanguage());
		boolean sameLang = audioLang.equals(newPl.getCodedStream(newAudio).getLanguage());
		int newSubtitle = StreamSelector.findSubtitleStream(newPl.getInfo().getSubtitleStreams(), subLang, subtitleType, subUse, audioLang, sameLang, getPreferredLanguage());
		boolean newShowing = subtitlesShowing;

		// -1 means no subtitle matched, so showing is turned off.
		if (newSubtitle == -1) {

			newShowing = false;

		}

		Logger.logMessage(2, "matchFeatureSettings - newAudio = " + newAudio);
		Logger.logMessage(2, "matchFeatureSettings - newSubtitle = " + newSubtitle);
		Logger.logMessage(2, "matchFeatureSettings - newSubtitleShowing = " + newShowing);

		newAudioStream = newAudio;
		newSubtitleStream = newSubtitle;
		newSubtitleShowing = newShowing;

		setSavedSubtitle(newSubtitleStream);
		setSavedSubShowing(newSubtitleShowing);

	}

	/**
	 * False when streamMap is null or has no list under storyKey; otherwise the list for storyKey
	 * is scanned for streamIndex.
	 */
	public boolean hasStreamEntry(int storyKey, int streamIndex) {

		if (streamMap != null && streamMap.containsKey(new Integer(storyKey))) {

			ArrayList list = ((ArrayList) streamMap.get(new Integer(storyKey)));

			for (int i = 0; i < list.size() - 1; i++) {

				if (streamIndex == ((Integer) list.get(i)).intValue()) {

					return true;

				}

			}

			return false;

		}

		return false;

	}

	/**
	 * Static pass-throughs that take the xlet as an argument and reach its controller, scene
	 * loading and content-ready step.
	 */
	static PlaybackController getPlayerHandle(VersionSwitchXlet xlet) {

		return ((PlayerScreen) xlet).playlistManager;

	}

	static PlaybackController getPlayerHandleAlt(VersionSwitchXlet xlet) {

		return ((PlayerScreen) xlet).playlistManager;

	}

	static void applyLanguage(VersionSwitchXlet xlet, Language language) throws InterruptedException {

		xlet.loadScenes(language);

	}

	static void finishFeature(VersionSwitchXlet xlet) {

		((PlayerScreen) xlet).onContentReady();

	}

}
