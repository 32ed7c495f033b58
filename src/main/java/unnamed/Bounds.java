/*
 * Mutable rectangle stored as left, top, right and bottom edges. It has a strict overlap test and
 * can grow in place to enclose another rectangle.
 */
package unnamed;

class Bounds {
   int left;
   int top;
   int right;
   int bottom;

   Bounds(int leftVal, int topVal, int rightVal, int bottomVal) {
      this.left = leftVal;
      this.top = topVal;
      this.right = rightVal;
      this.bottom = bottomVal;
   }

   /**
    * Rectangles that only share an edge do not overlap, because every comparison is strict.
    */
   boolean overlaps(int left, int top, int right, int bottom) {
      return this.left < right && this.right > left && this.top < bottom && this.bottom > top;
   }

   void extendTo(int left, int top, int right, int bottom) {
      this.left = Math.min(this.left, left);
      this.top = Math.min(this.top, top);
      this.right = Math.max(this.right, right);
      this.bottom = Math.max(this.bottom, bottom);
   }

   /**
    * Prints left, top, width and height, so edges 10, 20, 50, 60 give "10 20 40 40".
    */
   public String toString() {
      return new StringBuffer().append(this.left).append(" ").append(this.top).append(" ").append(this.right - this.left).append(" ").append(this.bottom - this.top).toString();
   }
}
