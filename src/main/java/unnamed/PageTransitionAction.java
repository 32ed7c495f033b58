/*
 * Runs a page transition. It syncs playback state, records the current screen as the controller's
 * pending menu, and picks a playlist id. It then either plays that id directly or, when fromPicker
 * is set, applies or saves a version choice. Finally it switches the screen to listener.
 */
package unnamed;

public class PageTransitionAction implements Action {
	protected VersionSwitchXlet context;
	protected int targetPage;
	protected boolean animated = false;
	protected boolean fromPicker = false;
	protected int picked;
	protected PendingMenuEntry listener;

	public PageTransitionAction(VersionSwitchXlet context, int targetPage,
			boolean animated) {
		this.context = context;
		this.targetPage = targetPage;
		this.animated = animated;
	}

	public void activate() {
		context.syncPlaybackState();
		((WbController) ((PlayerScreen) context).getPlaylistManager()).setPendingMenu(((PlayerScreen) context).getCurrentScreen());
		// Leaving from primaryItem sets the muted register, which KeyNavigablePage.advance can
		// later clear.
		if (((PlayerScreen) context).getCurrentScreen() == context.primaryItem)
			PlayerRegisters3.setMuted(true);
		int newStream = targetPage;
		// targetPage is kept only if the controller finds a playlist with that id. Otherwise, or
		// if the lookup throws, the id falls back to 301 for Japanese and 201 for any other
		// language.
		try {
			newStream = context.getPlaybackController().findPlaylistById(targetPage) != null ? targetPage
					: (context.resolveLanguage() == Language.japanese ? 301 : 201);
		} catch (Exception e) {
			newStream = context.resolveLanguage() == Language.japanese ? 301
					: 201;
		}

		// When the lormevio.running.simulator property equals yes, ignoring case, targetPage is
		// used as is, overriding the fallback.
		if (PlayerRegisters.getSystemProperty("lormevio.running.simulator") != null
				&& PlayerRegisters.getSystemProperty(
						"lormevio.running.simulator").equalsIgnoreCase("yes"))
			newStream = targetPage;

		if (!fromPicker) {
			context.playPlaylist(newStream, animated);
		} else {
			if (PlaybackState.isPending()) {
				if (((WbController) context.getPlaylistManager()).getPlaylistAt(picked) != null)
					context.applyVersion(newStream, picked, animated);
				else
					context.playPlaylist(newStream, animated);
			} else {
				// With no pending state, the choice is saved and the current screen's value
				// becomes 0 if a playlist exists at picked, else 1.
				PlaybackState.saveState(newStream, animated, ((PlayerScreen) context).getCurrentScreen().getValue());

				((PlayerScreen) context).getCurrentScreen().setValue(((WbController) ((PlayerScreen) context).getPlaylistManager())
						.getPlaylistAt(picked) != null ? 0 : 1);
				if (((PlayerScreen) context).getCurrentScreen() instanceof MenuScreen3) {
					if (((MenuScreen3) ((PlayerScreen) context).getCurrentScreen()).getCurrentItem()
							.areAllGlyphsLoaded())
						((MenuScreen3) ((PlayerScreen) context).getCurrentScreen()).getCurrentItem()
								.prepareLastItem(((PlayerScreen) context).getCurrentScreen().getValue());
				}
			}
		}
		((BaseMenu) context).setScreen(listener);
	}
}
