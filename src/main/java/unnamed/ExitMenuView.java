package unnamed;

import java.awt.event.KeyEvent;

public class ExitMenuView extends ResumePlaybackAction
{
   public ExitMenuView(PlayerScreen previousView, GameObjectData targetItemData) {
      super(previousView, targetItemData);
   }

   /**
    * Handles only key 461; other keys are left unconsumed.
    */
   public void handleKey(KeyEvent key)
   {
      if (key.getKeyCode() == 461) {
         ((PlayerScreen) player).clearPlaylist();
         key.consume();
      }
   }

   public void activate()
   {
      ((WbController) ((PlayerScreen) player).getPlaylistManager()).startPlayback(2, 8, getIndex());
   }

}
