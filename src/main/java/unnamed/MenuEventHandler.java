package unnamed;

public interface MenuEventHandler extends Positionable
{
   void onFocusGained(FocusListener component);

   void onFocusLost(FocusListener component);

   /**
    * Returns whether the given component handles a key itself rather than leaving it to the
    * handler.
    */
   boolean consumesKey(FocusListener component);

   void onSelect(FocusListener component);
}
