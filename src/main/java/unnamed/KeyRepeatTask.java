/*
 * FrameScheduler task that calls updateApplication on the owning BaseScreen each time it fires.
 */
package unnamed;

class KeyRepeatTask extends FrameScheduler {
   private final BaseScreen owner;

   KeyRepeatTask(BaseScreen owner, int phase) {
      super(phase);
      this.owner = owner;
   }

   protected void onFire() {
      owner.updateApplication();
   }
}
