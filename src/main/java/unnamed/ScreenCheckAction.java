package unnamed;

class ScreenCheckAction implements Refreshable {
   private final KeyMenu screen;

   ScreenCheckAction(KeyMenu screen) {
      this.screen = screen;
   }

   /**
    * Hides this screen and brings up the pop-up key's menu over its playlist once the
    * controller has no screen.
    */
   public void refresh() {
      if (!KeyMenu.screenOf(screen).hasScreen()) {
         screen.resetScreen();
         KeyMenu.screenOf(screen).showPopupMenu(screen);
      }
   }
}
