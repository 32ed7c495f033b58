/*
 * Builds a two-button page. A full-screen clip mask holds a group card, which holds a background
 * sprite and two SpriteSequences. Each sequence has three frames: a normal frame followed by its
 * selected frame twice. The mask, the card and the buttons are registered under their keys, and
 * "glyphs" lists every component, parents before children.
 */
package unnamed;

public class SetupMenuScreen extends MenuPage {
   public SetupMenuScreen(MenuEventHandler engine) {
      super(engine);
      ClippedContainer mask = new ClippedContainer(engine, 0, 0, 1920, 1080, 0);
      GroupContainer card = new GroupContainer(mask, 0, 0, 1920, 1080, 6);
      ImageSprite cardBackground = new ImageSprite(card, MenuSprites.emptyRegion, 485, 639, 1);
      // The left button sits at (615, 517) and the right one at (1066, 513). Both are on the card,
      // so they are clipped by the mask.
      SpriteSequence buttonLeft = new SpriteSequence(card,
         new SpriteFrame[]{
            MenuImages.castellanoNormal,
            MenuImages.castellanoSelected,
            MenuImages.castellanoSelected
         },
         615, 517, 100, 5);
      SpriteSequence buttonRight = new SpriteSequence(card,
         new SpriteFrame[]{
            MenuImages.espanolNormal,
            MenuImages.espanolSelected,
            MenuImages.espanolSelected
         },
         1066, 513, 100, 5);
      putComponent("mask", mask);
      putComponent("group", card);
      putComponents("buttons", new Paintable[]{ buttonLeft, buttonRight });
      putComponents("glyphs", new Paintable[]{
         mask,
         card,
         cardBackground,
         buttonLeft,
         buttonRight
      });
   }
}
