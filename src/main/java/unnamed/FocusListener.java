package unnamed;

/**
 * A frame-timed animation: started, stopped and ticked by the frame scheduler, with finished and
 * visible checks.
 */
public interface FocusListener {
   void onEnter();

   void onLeave();

   void tick(int skippedTicks, int clockMillis);

   boolean isFinished();

   boolean isVisible();
}
