/*
 * Refreshable whose refresh simply tells the given KeyMenu screen to update.
 */
package unnamed;

class ActionTrigger implements Refreshable {
   private final KeyMenu screen;

   ActionTrigger(KeyMenu screen) {
      this.screen = screen;
   }

   public void refresh() {
      screen.update();
   }
}
