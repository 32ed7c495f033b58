/*
 * Cycles a selector's index on each moveTo call. With an alpha table, the index wraps at the
 * table's length and that entry becomes the selected item's opacity; without one, it counts 0 to
 * 99 and switches the selected item's state.
 */
package unnamed;

public class CyclingOption extends CyclicSelector
{
  private int[] values;

  public CyclingOption(MenuEventHandler holder, int value)
  {
    super(holder, value);
  }

  public void setAlphas(int[] alphas)
  {
    super.setAlphas(alphas);
    values = alphas;
  }

  public void moveTo(int y)
  {
    if (values != null)
    {
      index += 1;

      if (index >= values.length)
      {
        index = 0;
      }

      selected.setOpacity(values[index]);
    }
    else
    {
      index += 1;

      if (index >= 100)
      {
        index = 0;
      }

      // without values, blink: toggle state every 10 steps
      ((ValueHolder) selected).setState(index / 10 % 2 == 0 ? 1 : 0);
    }
  }
  
  public void setIndex(int index)
  {
    // Unlike moveTo, an index past the end resets to 0 rather than wrapping, so 7 with five values
    // gives 0.
    if (values != null)
    {
      this.index = index;

      if (this.index >= values.length)
      {
        this.index = 0;
      }

      selected.setOpacity(values[this.index]);
    }
    else
    {
      this.index = index;

      if (this.index >= 100)
      {
        this.index = 0;
      }

      ((ValueHolder) selected).setState(this.index / 10 % 2 == 0 ? 1 : 0);
    }
  }
}
