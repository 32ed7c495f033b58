/*
 * Reacts to playback marks. Mark 1 on the primary playlist, while no screen is shown, opens that
 * playlist's menu. Marks 3 and 4 open the menu.
 */
package unnamed;

public class MarkListener extends PlayerMenuState2 {

    public MarkListener (VersionSwitchXlet player) {
        super(player);
    }

    public void onMarkReached (int markId) {
        Logger.logMessage(2, "mark reached: " + markId);
        
        if (player.isCurrentMedia(player.getPlaybackController().primaryPlaylistOrDefault()) && markId == 1 && !player.hasScreen()) {
            player.showPlaylistMenu(player.getPlaybackController().primaryPlaylistOrDefault());
        }
        else if (markId == 3 || markId == 4) {
          player.showMenu();
        }
    }
    
    public void onEnter() {
        // Graphics priority is turned off before playback of the primary playlist starts, with
        // this object passed to AngleHandler.startPlayback.
        player.setGraphicsPriorityEnabled(false);
        AngleHandler.startPlayback
            (((WbController)player.getPlaylistManager()).primaryPlaylistOrDefault().getIndex(), 7, this);
    }
}
