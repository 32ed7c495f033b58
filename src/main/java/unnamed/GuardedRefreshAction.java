/*
 * On refresh, deactivates the owner only when KeyMenu.screenOf(owner) reports that it has no
 * screen.
 */
package unnamed;

class GuardedRefreshAction implements Refreshable {
   private final KeyMenu owner;

   GuardedRefreshAction(KeyMenu owner) {
      this.owner = owner;
   }

   public void refresh() {
      if (!KeyMenu.screenOf(owner).hasScreen()) {
         owner.onDeactivate();
      }
   }
}
