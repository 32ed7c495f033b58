package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Playlist manager of a player screen. It builds one KeyMenu per row of the playlist table, finds
 * them by kind or id, keeps the menu screen that belongs to each playlist, and jumps between the
 * disc's titles. The screen reaches it through PlaybackController; the disc's own logic is in the
 * subclass.
 */
public abstract class MenuController implements PlaybackController {

    private final PlayerScreen screen;

    /**
     * One playable item per table row, in table order.
     */
    private final KeyMenu[] items;

    private final ClipSelector clipSelector;

    /**
     * Menu screen shown over each playlist when its menu comes up, keyed by the KeyMenu.
     */
    private final HashMap menuStateMap = new HashMap();

    /**
     * Menu shown for a playlist that has none of its own.
     */
    private SelectionNode defaultMenu;

    /**
     * Menu brought up by the pop-up key over a playing playlist other than a feature.
     */
    private SelectionNode popupMenu;

    /**
     * Overlay shown during trick play.
     */
    private SelectionNode trickPlayMenu;

    /**
     * The playlist whose menu is on screen, or null.
     */
    private KeyMenu menuOwner;

    private boolean bonusViewActive;

    /**
     * Rows of kind 1 are features and are built by createFeature; every other row by buildItem.
     */
    protected MenuController(VersionSwitchXlet xlet, GameObjectData[] data, ViewFactory factory) {
        this.screen = xlet;
        // This is built before items is filled. The WrappedTrackView constructor must not look up
        // playlists through this controller.
        this.clipSelector = new WrappedTrackView(this, factory);
        // items[i] always belongs to data[i], so the table order is kept.
        this.items = new KeyMenu[data.length];
        for (int i = 0; i < data.length; ++i) {
            // Only a flags value of exactly 1 makes a feature. Every other value goes to
            // buildItem.
            if (data[i].getFlags() == 1) {
                this.items[i] = this.createFeature(data[i]);
            } else {
                this.items[i] = this.buildItem(data[i]);
            }
        }
    }

    /**
     * Subclasses override this to build their own feature type.
     */
    protected BaseFeature createFeature(GameObjectData data) {
        return new ActiveSelectionUpdater(this, this.screen, data);
    }

    protected KeyMenu buildItem(GameObjectData data) {
        return new KeyMenu(this.screen, data);
    }

    /**
     * Runs the disc's start sequence once its content is loaded.
     */
    public abstract void dispatchStart();

    /**
     * Called when the title Xlet of title n reports that the title started.
     */
    public abstract void onTitleStart(int n);

    /**
     * Plays the feature again from chapter n.
     */
    public abstract void restartAt(int n);

    public abstract int[] getSelections(int id);

    public PlayerScreen getScreen() {
        return this.screen;
    }

    public ClipSelector getClipSelector() {
        return this.clipSelector;
    }

    public Language getLanguage() {
        // The cast always holds: the constructor stores a VersionSwitchXlet as the screen.
        return ((VersionSwitchXlet) this.screen).getDefaultLanguage();
    }

    public void start() {
        this.dispatchStart();
    }

    /**
     * Keeps the resume point of what is playing when the screen stops.
     */
    public void stop() {
        // Null when nothing is playing, and then there is no resume point to save.
        if (this.screen.getCurrentMedia() != null) {
            this.screen.getCurrentMedia().saveResumeTime();
        }
    }

    /**
     * Returns an empty array, never null, when no playlist has the kind.
     */
    public KeyMenu[] findPlaylists(byte kind) {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.items.length; ++i) {
            // Each row is compared by getType, not by the flags that chose its builder.
            if (this.items[i].getType() == kind) {
                list.add(this.items[i]);
            }
        }
        return (KeyMenu[]) list.toArray(new KeyMenu[list.size()]);
    }

    public KeyMenu findPlaylist(byte kind) {
        final KeyMenu[] playlists = this.findPlaylists(kind);
        // The first match in table order, or null when no row has this kind.
        if (playlists.length > 0) {
            return playlists[0];
        }
        return null;
    }

    public KeyMenu findPlaylistById(int id) {
        for (int i = 0; i < this.items.length; ++i) {
            // When ids repeat, the first row in table order wins.
            if (this.items[i].getIndex() == id) {
                return this.items[i];
            }
        }
        return null;
    }

    /**
     * The version index, kept by the provider so it lasts across titles.
     */
    public int getCurrentIndex() {
        return ServiceLocator.getProvider().getFocusIndex();
    }

    public abstract void setServiceIndex(int focusIndex);

    public void setVersion(int version) {
        this.setServiceIndex(version);
    }

    /**
     * The feature of the current version keeps the audio stream (selected at once while it plays)
     * and takes it as its start index, which the language lookups (currentLanguage) read.
     */
    public void setAudioStream(int audioStream) {
        // The start index is set before the live selection, so the language lookups already see
        // the new stream.
        this.getCurrentFeature().setStartAudioStream(audioStream);
        this.getCurrentFeature().setAudioStreamSynced(audioStream);
    }

    public int getAudioStream() {
        return this.getCurrentFeature().readAudioStream();
    }

    public void setSubtitleStream(int subtitleStream, boolean showing) {
        this.getCurrentFeature().setSubtitleStreamSynced(subtitleStream);
        this.getCurrentFeature().setSubtitleEnabledSynced(showing);
    }

    public int getSubtitleStream() {
        return this.getCurrentFeature().readSubtitleStream();
    }

    public boolean isSubtitleOn() {
        return this.getCurrentFeature().readSubtitleEnabled();
    }

    /**
     * The chapter of the feature, counted from 0.
     */
    public int getChapterIndex() {
        return this.getCurrentFeature().syncChapterNumber();
    }

    /**
     * Audio stream kept for the playlist with this id, or 0 when none is kept, so that the feature
     * then chooses its streams itself.
     */
    public int getTrackIndex(int id) {
        final int[] selections = this.getSelections(id);
        // No kept selections gives 0. A non-null array must have at least one element, and index 0
        // is the audio stream.
        if (selections == null) {
            return 0;
        }
        return selections[0];
    }

    /**
     * Starts the playlist with this id at the given chapter.
     */
    public void setTrackState(int id, int chapter) {
        final KeyMenu playlist = this.findPlaylistById(id);
        // An unknown id does nothing.
        if (playlist != null) {
            playlist.showAt(chapter);
        }
    }

    /**
     * Goes back to the feature; the subclass resumes it where it stopped.
     */
    public void resetPlayback(int mode) {
        // Screens are cleared first, so no menu stays over the restarted feature.
        this.screen.clearScreens();
        this.restartAt(mode);
    }

    /**
     * A chain ended with nothing to play next: back to the menu title.
     */
    public void stopPlayback() {
        this.screen.clearScreens();
        this.playAt(0);
    }

    public boolean isFeaturePlaying() {
        // Type 1 is the feature kind.
        return this.screen.getCurrentMedia() != null && this.screen.getCurrentMedia().getType() == 1;
    }

    public void setBonusViewActive(int mode) {
        // Any mode other than 1 clears the flag.
        this.bonusViewActive = mode == 1;
    }

    public void clearBonusViewActive() {
        this.bonusViewActive = false;
    }

    public boolean isBonusViewActive() {
        return this.bonusViewActive;
    }

    /**
     * Title n started (reported through the screen's selection listener).
     */
    public void titleStarted(int title) {
        this.onTitleStart(title);
    }

    /**
     * Title n is going away: the resume point of what plays is kept before the player stops.
     */
    public void titleDestroyed(int title) throws InterruptedException {
        // Saves the resume point through stop before the title goes away.
        this.stop();
    }

    /**
     * Selects BD title n. The title's Xlet reports the start, which reaches onTitleStart.
     */
    public void playAt(int title) {
        AngleHandler.selectTitle(title);
    }

    /**
     * The first screen is shown with its parents. A screen that comes up takes the index it is
     * shown at as its selection (menus that keep their own ignore setValueIfChanged).
     */
    public void showScreen(SelectionNode node, int index) {
        // The value is set before showing, so the screen comes up on that index.
        node.setValueIfChanged(index);
        node.showOffset(index);
    }

    public void pushScreen(SelectionNode from, SelectionNode to, int index) {
        to.setValueIfChanged(index);
        // With no screen below, the new one is shown directly, as in showScreen.
        if (from == null) {
            to.showOffset(index);
        }
        else {
            to.enterScreen(from, index);
        }
    }

    public void popScreen(SelectionNode from, SelectionNode to, int index) {
        from.activate();
        // The target is shown only when it is the parent of the screen being left. Otherwise
        // nothing new is shown.
        if (to != null && from.getParent() == to) {
            to.showIndex(index);
        }
    }

    public void replaceScreen(SelectionNode from, SelectionNode to, int index) {
        from.activateAll();
        to.setValueIfChanged(index);
        to.showOffset(index);
    }

    public void closeScreen(SelectionNode node, boolean forced) {
        // A null node is ignored.
        if (node != null) {
            node.activateAll();
        }
    }

    /**
     * No menu is on screen any more.
     */
    public void onScreensCleared() {
        this.menuOwner = null;
    }

    public void setDefaultMenu(SelectionNode node) {
        this.defaultMenu = node;
    }

    public void setTrickPlayMenu(SelectionNode node) {
        this.trickPlayMenu = node;
    }

    /**
     * Gives the menu to the menu loops (kind 2): it comes up when a loop reaches the show mark, and
     * a loop that ends plays on from the loop mark (2, or 7 with fade transitions: the marks
     * PlayerMenuState2 and MarkListener restart from).
     */
    public void setLoopMenu(SelectionNode node, int showMark, int loopMark) {
        // Every kind-2 playlist gets the same menu and marks. With none, nothing changes.
        final KeyMenu[] playlists = this.findPlaylists((byte) 2);
        for (int i = 0; i < playlists.length; ++i) {
            this.attach(playlists[i], node);
            playlists[i].enableShowMark(showMark);
            playlists[i].setCurrentIndex(loopMark);
        }
    }

    public void setPopupMenu(SelectionNode node) {
        this.popupMenu = node;
    }

    public void attach(KeyMenu item, SelectionNode node) {
        // Attaching again for the same item replaces the earlier menu.
        this.menuStateMap.put(item, node);
    }

    public HashMap getMenuStateMap() {
        // Returns the live map, so changes to it go straight into this controller.
        return this.menuStateMap;
    }

    public SelectionNode getTrickPlayMenu() {
        return this.trickPlayMenu;
    }

    /**
     * The playlist's menu comes up: its own, else the default one.
     */
    public void showPlaylistMenu(KeyMenu item) {
        SelectionNode menu = (SelectionNode) this.menuStateMap.get(item);
        // Falls back to defaultMenu, which may itself be null. showMenu then shows nothing.
        if (menu == null) {
            menu = this.defaultMenu;
        }
        this.showMenu(item, menu);
    }

    /**
     * The pop-up key's menu comes up over the playlist: over a feature the default menu (the menu
     * bar, in its variant for a running feature), over anything else the pop-up menu.
     */
    public void showPopupMenu(KeyMenu item) {
        // A feature with no default menu falls through to the pop-up menu.
        if (item instanceof BaseFeature && this.defaultMenu != null) {
            this.showMenu(item, this.defaultMenu);
        } else {
            this.showMenu(item, this.popupMenu);
        }
    }

    /**
     * The playlist's menu goes away and it plays on.
     */
    public void hidePlaylistMenu(KeyMenu item) {
        // Screens are cleared only when this item owns the menu, so another playlist's menu stays
        // up.
        if (this.menuOwner == item) {
            this.screen.clearScreens();
        }
    }

    public boolean isPlaylistMenuShown(KeyMenu item) {
        // True only when this item owns the menu and a screen is still up.
        return this.menuOwner == item && this.screen.hasScreen();
    }

    protected void showMenu(KeyMenu item, SelectionNode menu) {
        // A null menu shows nothing and leaves menuOwner as it was.
        if (menu != null) {
            this.screen.setScreen(menu);
            this.menuOwner = item;
        }
    }
}
