/*
 * A ResumePlaybackAction that starts its playlist with startPlayback(2, 8, index) on activation
 * and ties the mute register to playback: unmuted on startPlayback and before eject, muted after
 * stop. After fast-forward it sets 3D mode when the playlist's info is 3D. At a mark it calls
 * onRetry when it is the current media and no screen shows, then forwards the increment to any
 * status panel.
 */
package unnamed;

public class ConfirmMenuView extends ResumePlaybackAction
{

   public ConfirmMenuView(PlayerScreen previousView, GameObjectData targetItemData) {
      super(previousView, targetItemData);
   }

   public void onMarkReached(int increment) {
      if (player.isCurrentMedia(this)) {
         if (!((PlayerScreen)player).hasScreen()) {
            ((WbController)((PlayerScreen)player).getPlaylistManager()).onRetry();
         }
      }
      if (((PlayerScreen)player).getStatusPanel() != null) {
         player.getStatusPanel().onMarkReached(increment);
      }
   }

   public void activate()
   {
      ((WbController)player.getPlaylistManager()).startPlayback(2, 8, getIndex());
   }

   public void onFastForward(){
      super.onFastForward();
      if(player.getPlaylistManager().findPlaylistById(getIndex()).getInfo().is3D()){
         player.set3DMode(true, true);
      }

   }

   public void onEject() {
      PlayerRegisters3.setMuted(false);

      super.onEject();
   }

   public void onStop() {
      super.onStop();

      PlayerRegisters3.setMuted(true);
   }

   public void startPlayback() {
      // Unmute and show the item.
      PlayerRegisters3.setMuted(false);
      AngleHandler.startPlayback(getIndex(), 2, this);
   }

}
