package unnamed;

import java.awt.event.KeyEvent;

/**
 * Base class for audio/video playback screens.
 * <p>
 * The following objects handle most of the logic:
 * <ul>
 * <li>The {@link PlaybackController} managing playback and screens.</li>
 * <li>The {@link SelectionNode} screens currently shown.</li>
 * <li>The {@link KeyMenu} currently in use.</li>
 * </ul>
 * </p>
 */
public abstract class PlayerScreen
    extends BaseScreen
{
    /**
     * The playback controller.
     */
    protected PlaybackController playlistManager;

    /**
     * The current screen and the screen receiving key events.
     */
    protected SelectionNode currentScreen;
    /**
     * The top screen receives key events, while the current screen is what the stack unwinds from.
     */
    protected SelectionNode topScreen;

    /**
     * The current media object, or null if none is set, and the one set
     * before it.
     */
    protected KeyMenu currentMedia;
    protected KeyMenu previousMedia;

    protected boolean visible = true;
    
    /**
     * The loader shown while content loads.
     */
    protected MenuEntry loader;

    /**
     * Task execution queue, used for running long operations
     * asynchronously.
     */
    protected TaskQueue taskRunner;

    /**
     * The status panel.
     */
    protected NullPlaybackListener statusPanel;

    /**
     * Initializes this context.
     */
    protected void init() throws InterruptedException {
        // first start the task queue, then schedule the loader task
        taskRunner = new TaskQueue(this);
        // The queue must be running before loadContent enqueues the load task.
        taskRunner.start();
        loadContent();
    }

    /**
     * Stops the task queue after the superclass cleanup.
     */
    protected void cleanup() {
        super.cleanup();
        // Cleanup runs before the queue stops, so the queue is still available while the
        // superclass cleans up.
        taskRunner.stop();
    }

    /**
     * Starts the loader and enqueues the load task.
     */
    protected void loadContent() throws InterruptedException {
        initLoader();

        // create the loader task
        startLoadingAnimation();
        // The task sets playlistManager, so the controller methods here must not be called before
        // it has run.
        taskRunner.enqueue(new PlayerLoadTask(this));
    }

    /**
     * Creates the loader and starts it, if one was created.
     * @throws InterruptedException If initialization was prematurely ended.
     */
    protected void initLoader() throws InterruptedException {
        // The loader is optional; the methods that use it check it for null.
        if ((loader = createLoader()) != null)
            loader.await();
    }

    /**
     * Post-load handler. This stops the loading animation and starts
     * playback control.
     */
    protected void onContentReady() {
        stopLoadingAnimation();
        onStart();
    }

    /**
     * Stops the loader.
     */
    protected void onStop() {
        releaseScenes();
        if (loader != null) {
            stopLoadingAnimation();
            loader.signal();
        }
    }

    /**
     * Returns the index to show as the default, or -1.
     * @return The default index.
     */
    protected int getDefaultIndex() {
        return -1;
    }
    
    /**
     * Returns the fallback index, or -1.
     * @return The fallback index.
     */
    protected int getFallbackIndex() {
        return -1;
    }

    /**
     * Creates the loader.
     * @return The loader to use, or null.
     */
    protected abstract MenuEntry createLoader();

    /**
     * Returns the playback controller to use.
     * @return The playback controller.
     */
    protected abstract PlaybackController createPlaybackController();

    /**
     * Loads the scene given the current language. This runs in the task
     * queue.
     * @param locale The current language.
     * @throws InterruptedException If the loading is interrupted.
     */
    protected abstract void loadScenes(Language locale) throws InterruptedException;

    protected abstract void releaseScenes();

    /**
     * Called after content is loaded, from the load task.
     */
    protected abstract void onLoaded();

    /**
     * Forwards the given key event to the top screen, then to the current
     * media if it wasn't consumed.
     */
    public void keyPressed(KeyEvent e) {
        // pass the event to the current screen
        if (topScreen != null)
            topScreen.handleKeyEvent(e);
        
        // pass the event to the active media item
        if (currentMedia != null && !e.isConsumed())
            currentMedia.onKeyPressed(e);
    }
    
    /**
     * Forwards the given key event to the top screen, then to the current
     * media if it wasn't consumed.
     */
    public void keyTyped(KeyEvent e) {
        // pass the event to the current screen
        if (topScreen != null)
            topScreen.onKeyTyped(e);
        
        // pass the event to the active media item
        if (currentMedia != null && !e.isConsumed())
            currentMedia.onKeyTyped(e);
    }

    /**
     * Forwards the given key event to the top screen, then to the current
     * media if it wasn't consumed.
     */
    public void keyReleased(KeyEvent e) {
        // pass the event to the current screen
        if (topScreen != null)
            topScreen.onKeyRelease(e);
        
        // pass the event to the active media item
        if (currentMedia != null && !e.isConsumed())
            currentMedia.onKeyReleased(e);
    }

    public void resetPlayback() {
        playlistManager.resetPlayback(PlayerRegisters3.getPlayMode());
    }
    
    /**
     * Selects the audio stream.
     * @param audioStream The audio stream number.
     */
    public void setAudioStream(int audioStream) {
        playlistManager.setAudioStream(audioStream);
    }
    
    /**
     * @return The audio stream of the feature.
     */
    public int getAudioStream() {
        return playlistManager.getAudioStream();
    }

    /**
     * Selects the subtitle stream and shows or hides subtitles.
     * @param subtitleStream The subtitle stream number.
     * @param showing Whether subtitles are shown.
     */
    public void setSubtitleStream(int subtitleStream, boolean showing) {
        playlistManager.setSubtitleStream(subtitleStream, showing);
    }
    
    /**
     * @return The subtitle stream of the feature.
     */
    public int getSubtitleStream() {
        return playlistManager.getSubtitleStream();
    }
    
    /**
     * @return Whether the feature's subtitles are shown.
     */
    public boolean isSubtitleOn() {
        return playlistManager.isSubtitleOn();
    }

    /**
     * Seeks to the given position.
     * @param offset The new video position.
     */
    public void seek(int offset) {
        playlistManager.seek(offset, PlayerRegisters3.getPlayMode());
    }

    /**
     * @return The chapter of the feature, counted from 0.
     */
    public int getChapterIndex() {
        return playlistManager.getChapterIndex();
    }
    
    /**
     * Plays the given item with no track progress.
     * @param offset The item to play.
     */
    public void playItem(int offset) {
        playIndex(offset, -1);
    }
    
    /**
     * Plays the given item. If it has a matching track, the feature is
     * played at the track index for the given progress; otherwise the item
     * is played directly.
     * @param offset The item to play.
     * @param progress The progress to map to a track index.
     */
    public void playIndex(int offset, int progress) {
        // Items with a commentary track are played as a feature at the track index for the given
        // progress; a progress of -1 is passed on unchanged.
        if (hasFeatureMedia(offset))
            playlistManager.playFeature(offset, getTrackIndex(progress));
        else
            playlistManager.playItem(offset);
    }
    
    /**
     * Checks whether the media at the given index has a commentary track.
     * @param index The ordinal of the media.
     */
    protected boolean hasFeatureMedia(int index) {
        KeyMenu movie = playlistManager.findPlaylistById(index);
        if (movie == null)
            return false;
            
        // tracks are numbered from 1
        int trackCount = movie.getCodedStreamCount();
        // Track numbers run from 1 to trackCount.
        for (int i = 0; i < trackCount; i++) {
            if (movie.getCodedStream(i + 1).getAudioType().equals(AudioTrackType.commentary))
                return true;
        }

        return false;
    }
    
    /**
     * Sets the state of the given track.
     * @param track The track to update.
     * @param state The state of the track.
     */
    public void setTrackState(int track, int state) {
        playlistManager.setTrackState(track, state);
    }
    
    /**
     * Maps an offset to its track index.
     * @param offset The offset.
     * @return The track index.
     */
    public int getTrackIndex(int offset) {
        return playlistManager.getTrackIndex(offset);
    }

    public void clearPlaylist() {
        playlistManager.resumePlaylist();
    }
    
    /**
     * Changes to the given screen, using its minimum index.
     * @param topScreen The new top screen, or null.
     */
    public void setScreen(SelectionNode topScreen) {
        // A null screen is shown with index -1. The screen's selection moves to the index it is
        // shown at (a screen may refuse, see KeyNavigablePage).
        if (topScreen != null)
            topScreen.setValueIfChanged(topScreen.getInitialIndex());
        changeScreen(topScreen, topScreen != null ? topScreen.getInitialIndex() : -1);
    }

    /**
     * Changes to the given screen and notifies the playback controller of
     * the kind of change.
     * @param topScreen The new top screen, or null.
     * @param index The index to show.
     */
    public void changeScreen(SelectionNode topScreen, int index) {
        // The stack is unwound before currentScreen is reassigned, so the pops start from the old
        // screen.
        unwindScreens(topScreen, index);
        SelectionNode oldOnTop = currentScreen;
        currentScreen = topScreen;
        this.topScreen = topScreen;
        // The case order decides the outcome: first screen, child, parent, close, and then
        // replace. A parent of null reaches closeScreen only if oldOnTop has a parent.
        if (oldOnTop==null) {
            if (currentScreen != null) {
                if (currentScreen.getParent() != null) {
                    playlistManager.showScreen(currentScreen, index);
                } else {
                    // oldOnTop is always null when this push is made.
                    playlistManager.pushScreen(oldOnTop, currentScreen, index);
                }
            }
        } else if (currentScreen != null && currentScreen.getParent() == oldOnTop) {
            playlistManager.pushScreen(oldOnTop, currentScreen, index);
        } else if ((oldOnTop).getParent() == currentScreen) {
            playlistManager.popScreen(oldOnTop, currentScreen, index);
        } else if (currentScreen == null) {
            playlistManager.closeScreen(oldOnTop, false);
        } else {
            playlistManager.replaceScreen(oldOnTop, topScreen, index);
        }
    } 
    
    /**
     * Pops the screens from the current screen down to the top screen.
     * @param newScreen The new top screen.
     * @param index The index to show.
     */
    protected void unwindScreens(SelectionNode newScreen, int index) {
        // Screens from the current screen up to the top screen are popped, and the top screen
        // itself is not popped.
        for (SelectionNode oldScreen = currentScreen;
                oldScreen != topScreen && oldScreen != null; 
                oldScreen = oldScreen.getParent()) {
            playlistManager.popScreen(oldScreen, newScreen, index);
        }
        currentScreen = topScreen;
    }
    
    /**
     * Changes to the parent of the top screen.
     */
    public void goBackScreen() {
        if (topScreen == null)
            return;
        
        // get the currently selected index of the parent
        int index = -1;
        // The parent keeps its current index; with no parent, every screen is cleared using -1.
        if (topScreen.getParent() != null)
            index = topScreen.getParent().getCurrent();
        changeScreen(topScreen.getParent(), index);
    }

    /**
     * Removes all screens.
     */
    public void clearScreens() {
        setScreen(null);
        playlistManager.onScreensCleared();
    }
    
    /**
     * Removes the current screen without unwinding the stack.
     */
    public void closeCurrentScreen() {
        SelectionNode node = currentScreen;
        // The stack is not unwound, and the screen is removed through a forced close.
        topScreen = currentScreen = null;
        playlistManager.closeScreen(node, true);
        super.frameSource.stopAllAnimations();
        super.frameSource.flush();
    }
    
    /**
     * Checks whether a screen is shown.
     */
    public boolean hasScreen() {
        return currentScreen != null;
    }
    
    /**
     * Checks whether the given screen is on the screen stack, starting from
     * the current screen.
     */
    public boolean containsScreen(SelectionNode screen) {
        SelectionNode s = currentScreen;
        for (; s != null; s = s.getParent()) {
            if (s == screen) {
                return true;
            }
        }
        return false;
    }

    public void stopPlayback() {
        playlistManager.stopPlayback();
    }

    /**
     * Sets the current media.
     * @param item The new media.
     */
    public void setCurrentMedia(KeyMenu item) {
        currentMedia = item;
    }

    /**
     * Clears the current media, remembering it as the previous one.
     */
    public void clearCurrentMedia() {
        // A null media value never overwrites the previously remembered media.
        if (currentMedia != null)
            previousMedia = currentMedia;

        currentMedia = null;
    }

    /**
     * @return The current media.
     */
    public KeyMenu getCurrentMedia() {
        return currentMedia;
    }
    
    /**
     * @param entry The media to test.
     * @return True if {@code entry} is the current media.
     */
    public boolean isCurrentMedia(KeyMenu entry) {
        return currentMedia == entry;
    }
    
    public boolean isFeaturePlaying() {
        return playlistManager.isFeaturePlaying();
    }

    /**
     * Starts the playback controller, if there is one.
     */
    protected void onStart() {
        if (playlistManager != null)
            playlistManager.start();
    }

    /**
     * Stops the playback controller and the task queue.
     */
    protected void beforeStop() {
        if (playlistManager != null)
            playlistManager.stop();
        
        if (taskRunner != null)
            taskRunner.stop();
    }

    /**
     * Starts the loading animation.
     */
    public void startLoadingAnimation() {
        if (loader != null)
            loader.getEntryView().onEnter();
    }

    /**
     * Stops the loading animation.
     */
    public void stopLoadingAnimation() {
        if (loader != null)
            loader.getEntryView().onLeave();
    }

    /**
     * Sets the menu a playlist without a menu of its own brings up.
     * @param n The menu.
     */
    public void setDefaultMenu(SelectionNode n) {
        playlistManager.setDefaultMenu(n);
    }

    /**
     * Sets the overlay shown while the playback rate is not 1.
     * @param n The overlay.
     */
    public void setTrickPlayMenu(SelectionNode n) {
        playlistManager.setTrickPlayMenu(n);
    }

    /**
     * Gives the menu to the menu loops.
	 * @param node The menu.
	 * @param showMark The mark at which the menu comes up.
	 * @param loopMark The mark a loop that ends plays on from.
	 */
	public void setLoopMenu(SelectionNode node, int showMark, int loopMark) {
        playlistManager.setLoopMenu(node, showMark, loopMark);
	}

    /**
     * Sets the menu the pop-up key brings up.
     * @param n The menu.
     */
    public void setPopupMenu(SelectionNode n) {
        playlistManager.setPopupMenu(n);
    }
    
    /**
     * Brings up the playlist's menu.
     * @param e The playlist.
     */
    public void showPlaylistMenu(KeyMenu e) {
        playlistManager.showPlaylistMenu(e);
    }
    
    /**
     * Brings up the pop-up key's menu over the playlist.
     * @param e The playlist.
     */
    public void showPopupMenu(KeyMenu e) {
        playlistManager.showPopupMenu(e);
    }
    
    /**
     * Takes the playlist's menu away.
     * @param e The playlist.
     */
    public void hidePlaylistMenu(KeyMenu e) {
        playlistManager.hidePlaylistMenu(e);
    }
    
    /**
     * @return The current screen.
     */
    public SelectionNode getCurrentScreen() {
        return currentScreen;
    }
    
    /**
     * Tells the playback controller, if there is one, that the title is going away.
     */
    public void titleDestroyed(int title) {
        try {
            if (playlistManager != null)
                playlistManager.titleDestroyed(title);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Tells the playback controller, if there is one, that the title started.
     */
    public void titleStarted(int title) {
        if (playlistManager != null)
            playlistManager.titleStarted(title);
    }

    /**
     * @return The playback controller.
     */
    public PlaybackController getPlaylistManager() {
        return playlistManager;
    }

    /**
     * @return The current index of the playback controller.
     */
    public int getCurrentIndex() {
        return playlistManager.getCurrentIndex();
    }

    /**
     * @param version The feature version.
     */
    public void setVersion(int version) {
        playlistManager.setVersion(version);
    }
    
    /**
     * @param mode 1 when the bonus view is on.
     */
    public void setBonusViewActive(int mode) {
        playlistManager.setBonusViewActive(mode);
    }
    
    public void clearBonusViewActive() {
        playlistManager.clearBonusViewActive();
    }

    public boolean isBonusViewActive() {
        return playlistManager.isBonusViewActive();
    }

    /**
     * Passes the given task to the task queue.
     * @param task The new task.
     */
    public void runAsync(Task task) {
        taskRunner.enqueue(task);
    }

    /**
     * @return The screen frame.
     */
    public FrameScheduler getScreenFrame() {
        return super.frameSource;
    }
	
	/**
	 * @return The status panel.
	 */
	public NullPlaybackListener getStatusPanel() {
	    return statusPanel;
	}
}
