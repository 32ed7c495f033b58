/*
 * Builds a dialog near the bottom of the screen with a box and two buttons, return and start,
 * inside a group nested in a full-screen clipping container, then registers them under string
 * keys.
 */
package unnamed;

public class ConfirmDialog extends MenuPage {
 /**
  * Added to the y of the box and of both buttons, so changing it moves all three together; at 0
  * they keep their listed rows.
  */
 private static final int YOFFSET = 0;

 public ConfirmDialog(MenuEventHandler eventHandler) {
  super(eventHandler);
  ClippedContainer mask = new ClippedContainer(eventHandler, 0, 0, 1920, 1080, 0);
  GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);
  ImageSprite box = new ImageSprite(group, MenuAssets.startReturnBox, 654, 866 + YOFFSET, 100, 1);
  SpriteSequence returnSeq = new SpriteSequence(group, new SpriteFrame[] { MenuAssets.returnNor, MenuAssets.returnSel, MenuAssets.returnSel }, 711, 913 + YOFFSET, 100, 5);
  SpriteSequence startSeq = new SpriteSequence(group, new SpriteFrame[] { MenuAssets.startNor, MenuAssets.startSel, MenuAssets.startSel }, 985, 913 + YOFFSET, 100, 5);
  this.putComponent("mask", mask);
  this.putComponent("group", group);
  this.putComponents("buttons", new Paintable[] { returnSeq, startSeq });
  this.putComponents("glyphs", new Paintable[] { mask, group, box, returnSeq, startSeq });
 }
}
