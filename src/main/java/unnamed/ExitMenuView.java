/*
 * A ResumePlaybackAction where the popup-menu key clears the player's playlist and is consumed,
 * other keys being left alone; activating it calls startPlayback with 2, 8 and its index.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class ExitMenuView extends ResumePlaybackAction
{
   public ExitMenuView(PlayerScreen previousView, GameObjectData targetItemData) {
      super(previousView, targetItemData);
   }

   public void handleKey(KeyEvent key)
   {
      if (key.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
         ((PlayerScreen) player).clearPlaylist();
         key.consume();
      }
   }

   public void activate()
   {
      ((WbController) player.getPlaylistManager()).startPlayback(2, 8, getIndex());
   }

}
