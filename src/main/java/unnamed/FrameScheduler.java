/*
 * Drives frame animations on a fixed interval: listeners register with addAnimation, and each pass
 * copies the registered list, ticks every item still registered, then calls onLeave on those
 * reporting finished. runToEnd starts one listener with onEnter and loops advance with 1 ms sleeps
 * until it finishes, while advance turns elapsed wall time into whole intervals and passes the
 * count to advanceAnimations before flush.
 */
package unnamed;

import java.util.ArrayList;

public class FrameScheduler extends DirtyRegionPainter implements MenuEventHandler
{
  private ArrayList pendingItems;
  /**
   * Copy of pendingItems made by snapshot, so listeners can register or unregister during a pass
   * without disturbing its loop.
   */
  private ArrayList activeItems;
  private int interval;
  private long lastTickIndex;
  private long startTime;

  public FrameScheduler(int interval)
  {
    this.interval = interval;
    pendingItems = new ArrayList();
    activeItems = new ArrayList();
  }
  
  public void stopAllAnimations()
  {
    snapshot();
    
    for (int i = 0; i < activeItems.size(); i++)
    {
      ((FocusListener) activeItems.get(i)).onLeave();
    }
    
    pendingItems.clear();
  }
  
  public void addAnimation(FocusListener focusListener)
  {
    pendingItems.add(focusListener);
  }

  public void removeAnimation(FocusListener focusListener)
  {
    pendingItems.remove(focusListener);
  }

  public boolean isAnimating(FocusListener focusListener)
  {
    return pendingItems.contains(focusListener);
  }

  public boolean advanceAnimations(int ticks)
  {
    int clockMillis = -1;

    snapshot();
    int count = activeItems.size();
    
    for (int i = 0; i < activeItems.size(); i++)
    {
      FocusListener item = (FocusListener) activeItems.get(i);

      // Rechecked on every item, because an earlier item's tick may have unregistered this one.
      if (isAnimating(item))
      {
        if (item.isVisible())
        {
          // The clock is read only once a visible item is reached; any item ticked before that
          // receives -1.
          if (clockMillis == -1)
          {
            // nanoseconds to milliseconds, read once per pass
            clockMillis = (int) (AngleHandler.getCurrentTime() / 1000000L);
          }
        }
        
        item.tick(ticks, clockMillis);
      }
    }

    for (int i = 0; i < activeItems.size(); i++)
    {
      FocusListener item = (FocusListener) activeItems.get(i);

      if (item.isFinished())
      {
        item.onLeave();
      }
    }
    
    // True when any listener was registered at the start of the pass, even if none of them ticked.
    return count > 0;
  }
  
  public int getInterval()
  {
    return interval;
  }

  /**
   * Busy-waits in 1 ms sleeps until the listener reports finished; an interrupt restores the
   * interrupt flag and stops waiting early.
   */
  public void runToEnd(FocusListener focusListener)
  {
    lastTickIndex = -1;
    startTime = System.currentTimeMillis();
    focusListener.onEnter();
    
    while (!focusListener.isFinished())
    {
      advance();
      
      try
      {
        Thread.sleep(1);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        break;
      }
    }
  }

  protected void advance()
  {
    long elapsedDuration = (System.currentTimeMillis() - startTime) / getInterval();
    // Counts intervals passed beyond the one expected: with interval 40 and 100 ms elapsed, index
    // 2 minus the initial -1 minus 1 gives 2; a later call still in interval 2 gives -1 and does
    // nothing, and interval 3 gives 0. The interval must be nonzero for the division above.
    int ticks = (int) (elapsedDuration - lastTickIndex - 1L);
    
    if (ticks >= 0)
    {
      advanceAnimations(ticks);
      flush();
      lastTickIndex = elapsedDuration;
    }
  }


  private void snapshot()
  {
    activeItems.clear();
    int count = pendingItems.size();
    
    for (int i = 0; i < count; i++)
    {
      activeItems.add(pendingItems.get(i));
    }
  }
}
