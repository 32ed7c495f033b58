/*
 * Tracks the audio stream, subtitle stream and subtitle-showing flag chosen during playback and
 * writes each change to the WbController through putSelections as {audio, subtitle, showing as 0
 * or 1}. At end of media it resumes when pendingReturn is set, else switches to the next playlist
 * item if the xlet can advance, else deactivates the xlet. suspend and unsuspend hide and restore
 * subtitles through AngleHandler.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class MenuPlaybackState extends KeyMenu {

	protected VersionSwitchXlet player;
	
	protected DelayedRefresh playerMenu;
	
	/**
	 * While true, onSubtitleToggle ignores calls; suspend sets it, and unsuspend, onEject and
	 * onEndOfMedia clear it.
	 */
	public boolean suppressed = false;
	
	/**
	 * Consumed by the first onSubtitleToggle call after suspend or unsuspend, which then returns
	 * without effect.
	 */
	protected boolean skipNextSubtitleToggle = false;
	
	protected int savedSubtitleStream = 1;

	protected boolean savedSubtitleShowing = false;
	
	protected int savedAudioStream = 1;
	
	/**
	 * When set, onStop captures the start streams and onEndOfMedia restores and resumes instead of
	 * advancing.
	 */
	public boolean pendingReturn = false;
	
	public MenuPlaybackState(PlayerScreen playerScreen, GameObjectData gameObject) {
		super(playerScreen, gameObject);
		player = (VersionSwitchXlet) playerScreen;
		playerMenu = new DelayedRefresh(this, (VersionSwitchXlet) playerScreen);
		// The pop-up key brings the pop-up menu over the clip; it leaves after 30 s without a key
		// (the timeout PopupMenu restarts on each key).
		enableSelect(30000);
	}
	
	public void handleKey(KeyEvent e) {
		super.handleKey(e);
		int keyCode = e.getKeyCode();
		if ((getScreen().getCurrentScreen() == null) && keyCode == KeyEvent.VK_UP) {
			handleReturn();
		}
	}
	
	public void onStop() {
		super.onStop();
		// Captures the start streams only when a return is pending, so resume later reapplies that
		// audio stream.
		if (pendingReturn) {
			captureState();
		}
		playerMenu.refresh();
	}
	
	public void onEject() {
		suppressed = false;		
		// saveState runs first, so a pending MenuScreen3 is advanced before its value is stored as
		// the resume location.
		saveState();
		((WbController) getScreen().getPlaylistManager()).setResumeLocation(
				getIndex(), 
				AngleHandler.getCurrentTime(), 
				((WbController) player.getPlaylistManager()).getPendingMenu(), 
				((WbController) player.getPlaylistManager()).getPendingMenu()
						.getValue());
		((WbController) getScreen().getPlaylistManager()).updateResumeState();
		super.onEject();
	}

	public void onEndOfMedia() {
		suppressed = false;
		PlayerRegisters3.setMuted(false);
		saveState();
		
		((WbController) getScreen().getPlaylistManager()).clearPendingScene();
		// With pendingReturn set, restoreState tears down handlers and media, then resume calls
		// onAudioTrack(savedAudioStream), which stores the selections again.
		if (pendingReturn) {
			restoreState();
			resume();
		} else if (((VersionSwitchXlet) getScreen()).advancePlaylist()) {
			restoreState();
			switchTo(((VersionSwitchXlet) getScreen()).getCurrentPlaylistItem());
		} else {
			player.setActive(false);
			super.onEndOfMedia();
		}
	}
	
	/**
	 * Acts only when the current media's listener is an enabled FeatureMenuBase; then a pending
	 * MenuScreen3 advances and the feature is released.
	 */
	protected void saveState() {
		if (((PlayerScreen) player).getCurrentMedia() != null 
				&& player.getCurrentMedia().getListener() instanceof FeatureMenuBase
				&& ((FeatureMenuBase) player.getCurrentMedia().getListener()).isEnabled()) {
			
			if (((WbController) player.getPlaylistManager())
					.getPendingMenu() instanceof MenuScreen3) {
				((MenuScreen3) ((WbController) player.getPlaylistManager())
						.getPendingMenu()).advance();
			}
			player.releaseFeature();
		}
	}
	
	protected void restoreState() {
		removeHandlers();
		clearResume();
		detachHandlers();
		((PlayerScreen) player).clearCurrentMedia();
		player.closeCurrentScreen();
		if (((PlayerScreen) player).getStatusPanel() != null) {
			((PlayerScreen) player).getStatusPanel().onEndOfMedia();
		}
	}
	
	public void onChapterPrev() {
		player.closeCurrentScreen();
		super.onChapterPrev();
	}
	
	public void update() {
		player.clearScreens();
	}
	
	
	protected void captureState() {
		savedAudioStream = getStartAudioStream();
		savedSubtitleStream = getStartSubtitleStream();
		savedSubtitleShowing = isStartSubtitleShowing();
	}
	
	/**
	 * When both skipNextSubtitleToggle and suppressed are set, the skip flag is cleared first and
	 * the suppression stays in force for later calls.
	 */
	public void onSubtitleToggle(int subtitleStream, boolean showing) {
		if (skipNextSubtitleToggle) {
			skipNextSubtitleToggle = false;
			return;
		} else if (suppressed) 
			return;
		super.onSubtitleToggle(subtitleStream, showing);
		// Stored after the superclass call; for subtitle stream 3 shown with audio stream 2, the
		// array written is {2, 3, 1}.
		savedSubtitleStream = subtitleStream;
		savedSubtitleShowing = showing;
		((WbController) getScreen().getPlaylistManager()).putSelections(getIndex(),
				new int[] { savedAudioStream, savedSubtitleStream, getSubtitleShowingValue() });
	}
	
	public void onAudioTrack(int audioStream) {
		super.onAudioTrack(audioStream);
		savedAudioStream = audioStream;
		((WbController) getScreen().getPlaylistManager()).putSelections(
				getIndex(), 
				new int[] { savedAudioStream, savedSubtitleStream, getSubtitleShowingValue() });
	}
	
	protected int getSubtitleShowingValue() {
		return savedSubtitleShowing ? 1 : 0;
	}
	
	public void resume() {
		onAudioTrack(savedAudioStream);
	}
	
	public void switchTo(MenuNode next) {
		// Only a MenuPlaybackState target receives the feature menu as listener, item and
		// selection; any other node is just activated.
		if (next instanceof MenuPlaybackState) {
			((KeyMenu) next).setListener(((WbController) getScreen().getPlaylistManager()).featureMenu());
			((WbController) getScreen().getPlaylistManager()).featureMenu()
					.setItem((KeyMenu) next);
			((WbController) getScreen().getPlaylistManager()).featureMenu()
					.applySelection((KeyMenu) next);
		}
		next.activate();
	}
	
	/**
	 * This stores the handler's current subtitle stream and flag, then turns subtitles off.
	 * unsuspend writes them back.
	 */
	public void suspend() {
		suppressed = true;
		skipNextSubtitleToggle = true;
		setStartSubtitleStream(AngleHandler.getSubtitleStream());
		setStartSubtitleShowing(AngleHandler.isSubtitleOn());
		AngleHandler.setSubtitleEnabled(false);
	}
	
	public void unsuspend() {
		suppressed = false;
		// Sets the skip flag again, so the next onSubtitleToggle call is dropped even though
		// suppression is now off.
		skipNextSubtitleToggle = true;
		AngleHandler.setSubtitleStream(getStartSubtitleStream());
		AngleHandler.setSubtitleEnabled(isStartSubtitleShowing());
	}
	
}
