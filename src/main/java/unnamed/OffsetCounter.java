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
      right = topIndex + getX();
   }

   public void setLimit(int limit) {
      this.originX = limit;
   }

   /**
    * Distance moved past the limit, for example x 10 and limit 4 give 6.
    */
   public int getRemaining() {
      return x - this.originX;
   }
}
