package unnamed;

/**
 * Callbacks for focus entering, leaving and moving, plus active and visible checks.
 */
public interface FocusListener {
   void onEnter();

   void onLeave();

   void onMove(int i, int j);

   boolean isActive();

   boolean isVisible();
}
