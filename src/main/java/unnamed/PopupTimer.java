/*
 * TimedAction that refreshes the owner's times on each apply, but only while owner.progressShown
 * is true.
 */
package unnamed;

class PopupTimer extends TimedAction {
   private final PlaybackProgressScreen2 owner;

   PopupTimer(PlaybackProgressScreen2 owner, MenuEventHandler handler, int duration) {
      super(handler, duration);
      this.owner = owner;
   }

   public void apply(int phase) {
      if (owner.progressShown) {
         owner.refreshTimes();
      }
   }
}
