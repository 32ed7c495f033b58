package unnamed;

public interface MenuEventHandler extends Positionable
{
   void addAnimation(FocusListener component);

   void removeAnimation(FocusListener component);

   /**
    * Returns whether the given animation is still registered.
    */
   boolean isAnimating(FocusListener component);

   void runToEnd(FocusListener component);
}
