package unnamed;

public class OffsetCounter extends GroupContainer
{
   /**
    * The limit argument is passed to the super constructor; setLimit stores its value in originX.
    */
   public OffsetCounter(Positionable parent, int index , int title, int limit, int count, int name)
   {
      super(parent, index, title, limit, count, name);
   }

   public void indexForLayer(int topIndex)
   {
      index = topIndex + getOffset();
   }

   public void setLimit(int limit) {
      this.originX = limit;
   }

   /**
    * Count left after the limit, for example 10 - 4 = 6.
    */
   public int getRemaining() {
      return count - this.originX;
   }
}
