package unnamed;

public class ConfirmMenuView extends ResumePlaybackAction
{

   public ConfirmMenuView(PlayerScreen previousView, GameObjectData targetItemData) {
      super(previousView, targetItemData);
   }

   public void onVolumeChange(int increment) {
      // onRetry is called only when the screen was added and no screen was showing before.
      if (((PlayerScreen)player).addScreen(this)) {
         if (!((PlayerScreen)player).hasScreen()) {
            ((WbController)((PlayerScreen)player).getPlaylistManager()).onRetry();
         }
      }
      if (((PlayerScreen)player).getStatusPanel() != null) {
         ((PlayerScreen)player).getStatusPanel().onVolumeChange(increment);
      }
   }

   public void activate()
   {
      ((WbController)((PlayerScreen)player).getPlaylistManager()).openMenu(2, 8, getItem());
   }

   public void onFastForward(){
      super.onFastForward();
      if(((PlayerScreen)player).getPlaylistManager().findPlaylist(getItem()).getPlaylist().isAvailable()){
         player.setPlayerState(true, true);
      }

   }

   /**
    * Unmutes before the base eject handling runs; onStop mutes again after the base stop handling.
    */
   public void onEject() {
      player.setMuted(false);

      super.onEject();
   }

   public void onStop() {
      super.onStop();

      player.setMuted(true);
   }

   public void startPlayback() {
      // Unmute and show the item.
      player.setMuted(false);
      AngleHandler.showItem(getItem(), 2, this);
   }

}
