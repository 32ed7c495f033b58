package unnamed;

/**
 * An interactive chapter menu state for running the chapter select BD-ROM 
 * menu.
 */
public class ChapterMenuState extends InteractivePlaylist {
	
	/** The chapter menu scene. */
	ChapterMenuScene player2;
	
	/**
	 * Creates a chapter menu state.
	 * @param xlet the xlet instance
	 * @param data the game object data
	 * @param playerController the chapter menu scene
	 * @param registerBase the first GPR of this version's block
	 */
	public ChapterMenuState(VersionSwitchXlet xlet, GameObjectData data, 
			WbController playerController, int registerBase) {
		super(xlet, data, playerController, registerBase);
		player2 = (ChapterMenuScene) playerController;
		
	}
	
	/**
	 * Marks the chapter scene dirty before activating.
	 * @see InteractivePlaylist#activate()
	 */
	public void activate() {
		// The scene is marked dirty before the superclass activates, and again on resume.
		player2.setDirty(true);
		super.activate();
	}
	
	/**
	 * @see InteractivePlaylist#onResume2()
	 */
	public void onResume() {
		player2.setDirty(true);
		super.onResume();
	}
	
	/**
	 * Updates all other buttons if the selected track is of the normal type.
	 * @param trackId the audio track identifier
	 * @see InteractivePlaylist#onAudioTrack(int)
	 */
	public void onAudioTrack(int trackId) {
		super.onAudioTrack(trackId);
		// The audio stream is 1-based. For example, stream 1 refers to track index 0.
		int trackIndex = getStartAudioStream() - 1;	// To zero-base
		if (getInfo().getAudioStreams()[trackIndex].getAudioType()
				.equals(AudioTrackType.normal)) {
			// The <= bound also visits index getButtonCount().
			for (int i = 0; i <= player2.getButtonCount(); i++) {
				if (i != getScreen().getCurrentIndex())
					player2.setTrackIndex(i, getScreen().getAudioStream());
			}
		}
	}
	
	/**
	 * Picks the next menu from the event code once playback ends.
	 * @see InteractivePlaylist#onEndOfMedia()
	 */
	public void onEndOfMedia() {
		int code = PlayerRegisters3.getEventCode();
		if (player.listLayer instanceof GridMenuPanel)
			((GridMenuPanel) player.listLayer).setSelectedIndex(-1);
		// An event code equal to the button count means the last entry, which ends the menu. The
		// flow then branches on whether the popup is visible.
		if (PlayerRegisters3.isPopupVisible() && 
				code == player2.getButtonCount()) {
			player2.selectChapter(true, 0);
			super.onEndOfMedia();
			player2.clearGprs();
		} else if (PlayerRegisters3.isPopupVisible()) {
			getScreen().clearScreens();
			refresh();
			KeyMenu next = player2.findFeatureWithLanguage(
					false, 
					(code == 0) ? 100 : code,
					getAudioLanguageById(getStartAudioStream()));
			if (next != null) {
				next.activate();
			} else {
				// If no menu is returned, the cursor advances instead.
				moveNext();
			}
		} else {
			getScreen().clearScreens();
			refresh();
			player2.clearGprs();
			writeResumeTime(-1L);
			if (code == player2.getButtonCount()) {
				super.onEndOfMedia();
				player2.selectChapter(false, 0);
			} else {
				KeyMenu next = player2.findFeatureWithLanguage(
						false, 
						(code == 0) ? 100 : code,
						getAudioLanguageById(getStartAudioStream()));
				if (next != null) {
					next.activate();
				} else {
					moveNext();
				}
			}
		}
	}
	
	/**
	 * @see InteractivePlaylist#refresh()
	 */
	public void refresh() {
		getScreen().clearScreens();
		removeHandlers();
		detachHandlers();
		if (getScreen().getStatusPanel() != null) {
			getScreen().getStatusPanel().onEject();
		}
		if (getListener() != null)
			getListener().onEject();
		getScreen().clearCurrentMedia();
		getScreen().closeCurrentScreen();
	} 
	 
	/**
	 * @see PlaybackState#onLeave()
	 */
	public void onLeave() {
		getScreen().clearScreens();
	}
	
	/**
	 * Updates the current button register with the selected index.
	 * @param index the selected index
	 */
	private void sendIndex(int index) {
		player2.setSavedAudioStream(index);
	}
	
	/**
	 * Advances the pop-up menu selection.
	 */
	public void advance() {
		// Moves the popup selection one past the current event code.
		int code = PlayerRegisters3.getEventCode();
		code++;
		player2.clearGprs();
		writeResumeTime(-1L);
		player2.selectChapter(true, code);
		player2.resumePlayback();
	}
	
	/**
	 * Advances the menu cursor to the next position.
	 */
	public void moveNext() {
		if (PlayerRegisters3.isPopupVisible()) {
			advance();
		} else {
			int code = PlayerRegisters3.getEventCode();
			// The code stops at the button count.
			if (code < player2.getButtonCount())
				code++;
			player2.selectChapter(false, code);
			sendIndex(code);
			player.primaryItem.setIndexRaw(1);
			getScreen().clearPlaylist(); 
		}
	}
	
	
}
