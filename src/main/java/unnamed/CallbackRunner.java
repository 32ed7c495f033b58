/*
 * Adapts a SubtitleSelector to Runnable, so that running it calls the selector's finish.
 */
package unnamed;

class CallbackRunner implements Runnable {
   private final SubtitleSelector task;

   CallbackRunner(SubtitleSelector task) {
      this.task = task;
   }

   public void run() {
      this.task.finish();
   }
}
