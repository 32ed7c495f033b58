/*
 * Abstract scene whose layout applies parallel geometry arrays to its children: index i of xs2,
 * ys2, widths and heights belongs to children[i].
 */
package unnamed;

public abstract class LayoutScene extends ComponentStyler {
   protected Paintable[] children;
   protected int[] xs2;
   protected int[] ys2;
   protected int[] widths;
   protected int[] heights;

   public LayoutScene(MenuEventHandler app, int parts) {
      super(app, parts);
   }

   public abstract void build(MenuPage page, Paintable[] glyphs);

   public abstract void prepare();

   public void layout() {
      // children must be set, and each array must be at least as long as it, or the loop throws.
      for(int i = 0; i < this.children.length; ++i) {
         Paintable child = this.children[i];
         // The first matching type decides the sizing. Clipped containers get a clip size and text
         // blocks a size, while groups and TextLabel2 keep theirs. Any other child must be an
         // ImageSprite and resets its own size.
         if (this.children[i] instanceof ClippedContainer) {
            ClippedContainer clipped = (ClippedContainer)child;
            clipped.setClipWidth(this.widths[i]);
            clipped.setClipHeight(this.heights[i]);
         } else if (this.children[i] instanceof GroupContainer) {
         } else if (this.children[i] instanceof TextLabel2) {
            TextLabel2 label = (TextLabel2)this.children[i];
         } else if (this.children[i] instanceof TextBlock) {
            TextBlock block = (TextBlock)this.children[i];
            block.setWidth(this.widths[i]);
            block.setHeight(this.heights[i]);
         } else {
            ((ImageSprite)child).resetSize();
         }

         child.setPosition(this.xs2[i], this.ys2[i]);
      }

   }
}
