/*
 * A two-button overlay, return and start, drawn over a box near the bottom of a full-screen
 * clipped area. The mask wraps the group, which holds the box and both buttons; the buttons are
 * registered return first.
 */
package unnamed;

public class ConfirmScreen extends MenuPage {

    public ConfirmScreen(MenuEventHandler owner) {
        super(owner);

        // y moves the box and both buttons vertically together.
        int y = 0;

        ClippedContainer mask = new ClippedContainer(owner, 0, 0, 1920, 1080, 0);

        GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);

        ImageSprite empty = new ImageSprite(group, MenuSprites.startReturnBox, 654, 866 + y, 100, 1);

        SpriteSequence buttons1 = new SpriteSequence(group, new SpriteFrame[]
                {MenuSprites.returnNor, MenuSprites.returnSel, MenuSprites.returnSel}, 726, 920 + y, 100, 5);
        SpriteSequence buttons2 = new SpriteSequence(group, new SpriteFrame[]
                {MenuSprites.startNor, MenuSprites.startSel, MenuSprites.startSel}, 990, 920 + y, 100, 5);

        putComponent("mask", mask);
        putComponent("group", group);
        putComponents("buttons", new Paintable[]{buttons1, buttons2});
        putComponents("glyphs", new Paintable[]{mask, group, empty, buttons1, buttons2});
    }

}
