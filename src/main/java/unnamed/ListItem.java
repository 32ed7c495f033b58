/*
 * ConditionalNavigablePage whose count comes from the current item and whose initial index is the
 * app's chapter index. Up only plays a sound. The single-menu constructor first wraps the menu
 * through ArrayUtils.fillButtons.
 */
package unnamed;

public class ListItem extends ConditionalNavigablePage {
   protected int focusIndex = 0;

   public ListItem(VersionSwitchXlet xlet, SelectionNode node, PageMenu menu, String name, String label) {
      this(xlet, node, ArrayUtils.fillButtons(menu), name, label);
   }

   public ListItem(VersionSwitchXlet xlet, SelectionNode node, PageMenu[] menus, String name, String label) {
      super(xlet, node, menus, name, label);
   }

   public void onUp() {
      SoundEffects.playSound04();
   }

   public int getCount() {
      return getCurrentItem().getItemCount();
   }

   public void selectTrack(int index) {
      // Screens are cleared before seeking to the chosen index.
      app.clearScreens();
      app.seek(index);
   }

   protected int getInitialIndex() {
      return app.getChapterIndex();
   }
}
