package unnamed;

/**
 * A menu that highlights the button of each handled command.
 */
public class TimedMenuScreen extends PlaybackMenuState2 {
	
	/** The button highlighter. */
	protected ButtonHighlighter timer;
	
	/**
	 * The highlighter draws on the player screen using the configured style.
	 */
	public TimedMenuScreen(VersionSwitchXlet player, PageMenu playerMenu,
			String directory, String config, int reticle) {
		super(player, playerMenu, directory, config, reticle);
		timer = new ButtonHighlighter(((PlayerScreen) 
				app).getScreenFrame(), getCurrentItem().layout);
	}
	
	/**
	 * @see PlaybackMenuState2#handleCommand(int)
	 */
	public void handleCommand(int b) {
		// The button is highlighted before the command runs, so the feedback appears even if the
		// command changes menus.
		timer.setIndex(b);
		timer.show();
		super.handleCommand(b);
	}

	
}
