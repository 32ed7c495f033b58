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
	 * @param zindex the layer index
	 */
	public ChapterMenuState(VersionSwitchXlet xlet, GameObjectData data, 
			LegacyPlaylistBase2 playerController, int zindex) {
		super(xlet, data, playerController, zindex);
		player2 = (ChapterMenuScene) playerController;
		
	}
	
	/**
	 * Enables the chapter menu widget before activating.
	 * @see InteractivePlaylist#activate()
	 */
	public void activate() {
		// The widget is enabled before the superclass activates, and again on resume.
		player2.execWidget(true);
		super.activate();
	}
	
	/**
	 * @see InteractivePlaylist#onResume2()
	 */
	public void onResume2() {
		player2.execWidget(true);
		super.onResume2();
	}
	
	/**
	 * Updates all other buttons if the selected track is of the normal type.
	 * @param trackId the audio track identifier
	 * @see InteractivePlaylist#onAudioTrack(int)
	 */
	public void onAudioTrack(int trackId) {
		super.onAudioTrack(trackId);
		// getSpeed is 1-based. For example, speed 1 refers to track index 0.
		int trackIndex = getSpeed() - 1;	// To zero-base
		if (getStreamInfo().getTracks()[trackIndex].getType()
				.equals(AudioTrackType.normal)) {
			// The <= bound also visits index getButtonCount().
			for (int i = 0; i <= player2.getButtonCount(); i++) {
				if (i != getPlayer().getCurrentIndex())
					player2.syncButton(i, getPlayer().getPosition());
			}
		}
	}
	
	/**
	 * Picks the next menu from the event code once playback ends.
	 * @see InteractivePlaylist#onEndOfMedia()
	 */
	public void onEndOfMedia() {
		int code = FixedRegisters.getEventCode();
		if (player.currentPanel instanceof GridMenuPanel)
			((GridMenuPanel) player.currentPanel).setSelectedIndex(-1);
		// An event code equal to the button count means the last entry, which ends the menu. The
		// flow then branches on whether the popup is visible.
		if (FixedRegisters.isPopupVisible() && 
				code == player2.getButtonCount()) {
			player2.setSelection(true, 0);
			super.onEndOfMedia();
			player2.clearGprs();
		} else if (FixedRegisters.isPopupVisible()) {
			getPlayer().clearScreens();
			refresh();
			KeyMenu next = player2.selectMenu(
					false, 
					(code == 0) ? 100 : code,
					trackAt(getSpeed()));
			if (next != null) {
				next.activate();
			} else {
				// If no menu is returned, the cursor advances instead.
				moveNext();
			}
		} else {
			getPlayer().clearScreens();
			refresh();
			player2.clearGprs();
			setPlaybackTime(-1L);
			if (code == player2.getButtonCount()) {
				super.onEndOfMedia();
				player2.setSelection(false, 0);
			} else {
				KeyMenu next = player2.selectMenu(
						false, 
						(code == 0) ? 100 : code,
						trackAt(getSpeed()));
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
		getPlayer().clearScreens();
		stopPlayback();
		clearOverlay();
		if (getPlayer().getStatusPanel() != null) {
			getPlayer().getStatusPanel().onEject();
		}
		if (getFeature() != null)
			getFeature().onEject();
		getPlayer().clearCurrentMedia();
		getPlayer().closeCurrentScreen();
	} 
	 
	/**
	 * @see PlaybackState#onLeave()
	 */
	public void onLeave() {
		getPlayer().clearScreens();
	}
	
	/**
	 * Updates the current button register with the selected index.
	 * @param index the selected index
	 */
	private void sendIndex(int index) {
		player2.setButtonRegister(index);
	}
	
	/**
	 * Advances the pop-up menu selection.
	 */
	public void advance() {
		// Moves the popup selection one past the current event code.
		int code = FixedRegisters.getEventCode();
		code++;
		player2.clearGprs();
		setPlaybackTime(-1L);
		player2.setSelection(true, code);
		player2.applySelection();
	}
	
	/**
	 * Advances the menu cursor to the next position.
	 */
	public void moveNext() {
		if (FixedRegisters.isPopupVisible()) {
			advance();
		} else {
			int code = FixedRegisters.getEventCode();
			// The code stops at the button count.
			if (code < player2.getButtonCount())
				code++;
			player2.setSelection(false, code);
			sendIndex(code);
			player.currentScene.setIndexRaw(1);
			getPlayer().clearPlaylist(); 
		}
	}
	
	
}
