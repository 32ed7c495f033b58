/*
 * Abstract screen that keeps pages in itemsById under Integer keys and hands out root as its
 * overlay; subclasses implement signal and await.
 */
package unnamed;

import java.util.HashMap;

public abstract class ScreenBase implements MenuScreen2
{
  protected HashMap itemsById = new HashMap();
  protected TransitionFactory root;

  public ScreenBase(MenuEventHandler handler)
  {
  }

  public TransitionFactory getOverlay()
  {
    return root;
  }

  public MenuPage getPage(int id)
  {
    return (MenuPage) itemsById.get(new Integer(id));
  }

  public abstract void signal();

  public abstract void await() throws InterruptedException;
}
