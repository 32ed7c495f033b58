package unnamed;

import java.awt.event.KeyEvent;

/**
 * Playback state that records audio and subtitle parameters per menu id and resumes or switches on
 * end of media.
 */
public class MenuPlaybackState extends KeyMenu {

	protected VersionSwitchXlet player;
	
	protected DelayedRefresh playerMenu;
	
	public boolean suppressed = false;
	
	/**
	 * Set by both suspend and unsuspend, so the first subtitle toggle after either one is
	 * swallowed.
	 */
	protected boolean skipNextKey = false;
	
	protected int savedSpeed = 1;

	protected boolean savedFlag = false;
	
	protected int savedRate = 1;
	
	public boolean pendingReturn = false;
	
	public MenuPlaybackState(PlayerScreen playerScreen, GameObjectData gameObject) {
		super(playerScreen, gameObject);
		player = (VersionSwitchXlet) playerScreen;
		playerMenu = new DelayedRefresh(this, (VersionSwitchXlet) playerScreen);
	}
	
	public void handleKey(KeyEvent e) {
		super.handleKey(e);
		int keyCode = e.getKeyCode();
		if ((getPlayer().getCurrentScreen() == null) && keyCode == KeyEvent.VK_UP) {
			returnToMenu();
		}
	}
	
	public void onStop() {
		super.onStop();
		if (pendingReturn) {
			captureState();
		}
		playerMenu.refresh();
	}
	
	public void onEject() {
		suppressed = false;		
		// Feature state must be released before the resume point is stored.
		saveState();
		((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).saveResumeState(
				getMenuId(), 
				AngleHandler.getCurrentAngle(), 
				((LegacyPlaylistBase2) ((PlayerScreen) player).getPlaylistManager()).getPendingMenu(), 
				((LegacyPlaylistBase2) ((PlayerScreen) player).getPlaylistManager()).getPendingMenu()
						.getSelectedIndex());
		((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).updateResumeState();
		super.onEject();
	}

	public void onEndOfMedia() {
		suppressed = false;
		FixedRegisters.setMuted(false);
		saveState();
		
		((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).clearPendingScene();
		// A pending return takes precedence over a pending playlist item. Only when neither exists
		// does the player go inactive.
		if (pendingReturn) {
			restoreState();
			resume();
		} else if (((VersionSwitchXlet) getPlayer()).hasPendingItem()) {
			restoreState();
			switchTo(((VersionSwitchXlet) getPlayer()).getCurrentPlaylistItem());
		} else {
			player.setActive(false);
			super.onEndOfMedia();
		}
	}
	
	protected void saveState() {
		if (((PlayerScreen) player).getCurrentMedia() != null 
				&& ((PlayerScreen) player).getCurrentMedia().getFeature() instanceof FeatureMenuBase
				&& ((FeatureMenuBase) ((PlayerScreen) player).getCurrentMedia().getFeature()).isEnabled()) {
			
			if (((LegacyPlaylistBase2) ((PlayerScreen) player).getPlaylistManager())
					.getPendingMenu() instanceof MenuScreen3) {
				((MenuScreen3) ((LegacyPlaylistBase2) ((PlayerScreen) player).getPlaylistManager())
						.getPendingMenu()).advance();
			}
			player.releaseFeature();
		}
	}
	
	protected void restoreState() {
		stopPlayback();
		resetPosition();
		clearOverlay();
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
	
	protected void onTimeout() {
		player.clearScreens();
	}
	
	
	/**
	 * getSpeed goes into savedRate and getRate into savedSpeed, the reverse of what the names
	 * suggest.
	 */
	protected void captureState() {
		savedRate = getSpeed();
		savedSpeed = getRate();
		savedFlag = getFlag();
	}
	
	/**
	 * When both skipNextKey and suppressed are set, the skip flag is cleared first and the
	 * suppression stays in force for later calls.
	 */
	public void onSubtitleToggle(int speed, boolean flag) {
		if (skipNextKey) {
			skipNextKey = false;
			return;
		} else if (suppressed) 
			return;
		super.onSubtitleToggle(speed, flag);
		savedSpeed = speed;
		savedFlag = flag;
		((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).saveStreamParams(getMenuId(),
				new int[] { savedRate, savedSpeed, getFlagValue() });
	}
	
	public void onAudioTrack(int rate) {
		super.onAudioTrack(rate);
		savedRate = rate;
		((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).saveStreamParams(
				getMenuId(), 
				new int[] { savedRate, savedSpeed, getFlagValue() });
	}
	
	protected int getFlagValue() {
		return savedFlag ? 1 : 0;
	}
	
	public void resume() {
		onAudioTrack(getInitialTrack());
	}
	
	public void switchTo(MenuNode next) {
		if (next instanceof MenuPlaybackState) {
			((KeyMenu) next).setController(((LegacyPlaylistBase2) getPlayer().getPlaylistManager())
					.getPlaylistHolder());
			((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).getPlaylistHolder()
					.onMenuSuspended((KeyMenu) next);
			((LegacyPlaylistBase2) getPlayer().getPlaylistManager()).getPlaylistHolder()
					.onMenuActivated((KeyMenu) next);
		}
		next.activate();
	}
	
	/**
	 * This stores the handler's current rate and flag, then clears the handler flag. unsuspend
	 * writes them back.
	 */
	public void suspend() {
		suppressed = true;
		skipNextKey = true;
		setRate(AngleHandler.getRate());
		setFlag(AngleHandler.getFlag());
		AngleHandler.setFlag(false);
	}
	
	public void unsuspend() {
		suppressed = false;
		skipNextKey = true;
		AngleHandler.setRate(getRate());
		AngleHandler.setFlag(getFlag());
	}
	
}
