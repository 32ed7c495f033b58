package unnamed;

/**
 * Listener that keeps subtitle visibility in step with the active menu of type 2 across playback
 * events.
 */
public class PlayerMenuState2 extends InputAdapter implements Refreshable {
	
	/** The owning xlet. */
	protected VersionSwitchXlet player;
	
	/**
	 * One-argument constructor.
	 * @param x the owning xlet
	 */
	public PlayerMenuState2(VersionSwitchXlet x) {
		player = x;
	}

	/**
	 * @see InputAdapter#onFastForward()
	 */
	public void onFastForward() {
		super.onFastForward();
		// The two-plane 3D mode comes back only if the type 2 menu playlist is 3D.
		if (player.getPlaylistManager().findPlaylist((byte) 2)
					.getInfo().is3D()) {
			player.set3DMode(true, true);
		}
	}
	
	/**
	 * The display is reset and the resolution awaited before the provider is reset. The type 2
	 * menu's subtitle flag is checked twice, before and after applyMenuState, so any change made
	 * by applyMenuState is seen by the second check.
	 */
	public void onStop() {
		player.handleStateChange(true);
		ScreenGraphics.resetGraphics();
		ScreenGraphics.waitForResolution();
		ServiceLocator.getProvider().reset();
		if (player.getPlaylistManager().findPlaylist((byte) 2)
				.getInfo().is3D()) {
			player.applyMenuState();
		}
		if (player.getPlaylistManager().findPlaylist((byte) 2)
					.getInfo().is3D()) {
			player.set3DMode(true, true);
		}
		super.onStop();
	}
	
	public void onEndOfMedia() {
		player.handleStateChange(false);
		// The playlist manager is cast to WbController, which it must be. Once the refresh
		// completes, refresh() below starts the playlist.
		AngleHandler.startPlayback(((WbController)player.getPlaylistManager())
				.primaryPlaylistOrDefault().getIndex(), 2, this);
	}
	
	public void onEject() {
		player.handleStateChange(false);
		super.onEject();
	}

	/**
	 * Invokes {@link VersionSwitchXlet#startPlaylist()}.
	 * @see Refreshable#refresh()
	 */
	public void refresh() {
		player.startPlaylist();
	}

}
