package unnamed;

/**
 * Return/start confirmation box drawn inside a full-screen clip. The buttons keep the margins and
 * gap of the other languages' boxes, fitted to this sheet's button widths.
 */
public class MaskedMenuScreen extends MenuPage {

    public MaskedMenuScreen(MenuEventHandler owner) {
        super(owner);

        // Vertical offset added to every sprite in the box; change it to move the whole box
        // together.
        int y = 0;

        ClippedContainer mask = new ClippedContainer(owner, 0, 0, 1920, 1080, 0);

        GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);

        // The box's left edge is at x 654. Return sits 61 px inside it (715), and start is at 943.
        ImageSprite box = new ImageSprite(group, MenuAssets2.imgStartReturnBox, 654, 866 + y, 100, 1);

        SpriteSequence buttons1 = new SpriteSequence(group, new SpriteFrame[]
                {MenuAssets2.imgReturnNor, MenuAssets2.imgReturnSel, MenuAssets2.imgReturnSel}, 715, 920 + y, 100, 5);
        SpriteSequence buttons2 = new SpriteSequence(group, new SpriteFrame[]
                {MenuAssets2.imgStartNor, MenuAssets2.imgStartSel, MenuAssets2.imgStartSel}, 943, 920 + y, 100, 5);

        putComponent("mask", mask);
        putComponent("group", group);
        putComponents("buttons", new Paintable[]{buttons1, buttons2});
        // Containers come before the sprites they hold: mask, then group, then box and buttons.
        putComponents("glyphs", new Paintable[]{mask, group, box, buttons1, buttons2});
    }

}
