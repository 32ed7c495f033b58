package unnamed;

/**
 * Menu button that starts playlist entry getIndex() as a feature.
 */
public class PlayMenuButton extends ResumePlaybackAction {
	
	public PlayMenuButton(PlayerScreen player, GameObjectData data) {
		super(player, data);
	}
	
	public void onInput(int input) {
        // The selected-playlist notice is sent only when this screen is added and no other screen
        // is present.
        if(((PlayerScreen)player).addScreen(this) && !((PlayerScreen)player).hasScreen())
            ((WbController)((PlayerScreen)player).getPlaylistManager()).onSelectedPlaylist();
        if(((PlayerScreen)player).getStatusPanel() != null)
            ((PlayerScreen)player).getStatusPanel().onInput(input);
    }

    public void execute() {
        ((WbController)((PlayerScreen)player).getPlaylistManager()).startFeature(2, 8, getIndex());
    }

    public void refresh() {
        super.refresh();
        // The menu is redrawn only while this entry is active.
        if(((PlayerScreen)player).getPlaylistManager().getEntry(getIndex()).getState().isActive())
            player.refreshMenu(true, true);
    }
}
