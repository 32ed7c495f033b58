/*
 * A two-view menu screen: getCurrentItem returns the secondary PageMenu while the feature plays
 * and the primary one otherwise, so every item call follows the playback state at that moment.
 * handleKeyEvent first lets the popup-menu key flush buffers, then routes arrows and Enter to the
 * move handlers and commit. Up on rows 1 to 3 opens the list layer, fallback item or extras menu
 * through selectOption, while Down flushes buffers or plays a sound. Option 0 clears screens and
 * then clears the playlist or resets playback.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class TrackMenuView extends MenuScreen3
{
   protected PageMenu primaryView;
   protected PageMenu secondaryView;

   /**
    * The primary view is shown while the player is hidden, the secondary one while it is visible.
    */
   public TrackMenuView(VersionSwitchXlet app, SelectionNode parent, PageMenu primary, PageMenu secondary,
         String enter, String exit)
   {
      super(app, parent, primary, enter, exit);
      this.primaryView = primary;
      this.secondaryView = secondary;
   }

   public void handleKeyEvent(KeyEvent key)
   {
      // Key 461 is only consumed while the feature plays; otherwise it falls through to other
      // handlers.
      switch (key.getKeyCode()){
         case HRcEvent.VK_POPUP_MENU:
            if (app.isFeaturePlaying()) {
               app.flushBuffers();
               key.consume();
            }
            break;
      }


      switch (key.getKeyCode())
      {
         case KeyEvent.VK_UP:
            this.onUp();
            break;
         case KeyEvent.VK_DOWN:
            this.onDown();
            break;
         case KeyEvent.VK_RIGHT:
            this.onRight();
            break;
         case KeyEvent.VK_LEFT:
            this.onLeft();
            break;
         case KeyEvent.VK_ENTER:
            this.commit();
            break;
      }

      // Arrows and Enter are consumed whether or not their handler acted.
      if (key.getKeyCode() == KeyEvent.VK_DOWN ||
            key.getKeyCode() == KeyEvent.VK_UP ||
            key.getKeyCode() == KeyEvent.VK_RIGHT ||
            key.getKeyCode() == KeyEvent.VK_LEFT ||
            key.getKeyCode() == KeyEvent.VK_ENTER)
      {
         key.consume();
      }
   }

   public void refreshIndex() {
      getCurrentItem().finishItem(getValue());
   }

   public void selectItem(int primary, int secondary) {
      getCurrentItem().switchTo(primary, secondary);
   }

   protected void onValueChanged(int primary, int secondary) {
      // Both indices are checked against the current item's items length; either out of range
      // skips the switch, so with 3 items (2, 3) is ignored.
      if (primary < getCurrentItem().items.length && secondary < getCurrentItem().items.length) {
         getCurrentItem().switchTo(primary, secondary);
      }
   }

   protected void onDown()
   {
      if(app.isFeaturePlaying()){
         app.flushBuffers();
      }else
      {
         SoundEffects.playSound04();
      }
   }

   protected void onUp()
   {
      // Row 0 plays the sound; rows above 3 do nothing.
      switch(getValue()){
         case 0:
            SoundEffects.playSound04();
            break;
         case 1:
         case 2:
         case 3:
            this.selectOption(this.value);
            break;
      }
   }

   public void selectOption(int value) {
      switch (value) {
         case 0:
            toggleOption();
            break;
         case 1:
            ((PlayerScreen) app).setScreen(app.listLayer);
            break;
         case 2:
            ((PlayerScreen) app).setScreen(app.fallbackItem);
            break;
         case 3:
            app.setScreen(app.extrasMenu);
            break;
      }
   }

   protected void toggleOption()
   {
      if (app.isFeaturePlaying()) {
         app.clearScreens();
         ((PlayerScreen) app).clearPlaylist();
      } else {
         app.clearScreens();
         ((PlayerScreen) app).resetPlayback();

      }
   }

   public PageMenu getCurrentItem() {
      if (app.isFeaturePlaying()) {
         return secondaryView;
      } else {
         return primaryView;
      }
   }

   public void showOffset(int indent) {
      // The primary view's selection is refreshed before the base class shows the menu.
      refreshItem();
      super.showOffset(indent);
   }

   /**
    * Only while the feature is not playing, it calls setSelected on the primary view with true
    * when the current feature is not at its start, false when it is, and 0; the primary view must
    * be a VisibilityMenu for the cast.
    */
   public void refreshItem() {
      if (!app.isFeaturePlaying()){
         ((VisibilityMenu)primaryView).setSelected((((WbController)(app.getPlaylistManager())).isCurrentFeatureAtStart() == false), 0);
      }
   }

   public void showIndex(int code) {
      app.restoreState();
      super.showIndex(code);
   }

   public void activate()
   {
      app.restoreSubtitleState();
      super.activate();
   }

}
