/*
 * Playback action for a menu title. It reports marks to the playlist manager and the status panel,
 * restarts through the manager at the end of media, and turns 3D on during fast-forward when its
 * playlist is active.
 */
package unnamed;

public class PlayMenuButton extends ResumePlaybackAction {
	
	public PlayMenuButton(PlayerScreen player, GameObjectData data) {
		super(player, data);
	}
	
	public void onMarkReached(int input) {
        if(player.isCurrentMedia(this) && !player.hasScreen())
            ((WbController)((PlayerScreen)player).getPlaylistManager()).onSelectedPlaylist();
        if(((PlayerScreen)player).getStatusPanel() != null)
            player.getStatusPanel().onMarkReached(input);
    }

    public void onEndOfMedia() {
        ((WbController)player.getPlaylistManager()).startPlayback(2, 8, getIndex());
    }

    public void onFastForward() {
        super.onFastForward();
        if(player.getPlaylistManager().findPlaylistById(getIndex()).isActiveMedia())
            player.set3DMode(true, true);
    }
}
