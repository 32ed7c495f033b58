package unnamed;

/**
 * Return/start confirmation box drawn inside a full-screen clip. This sheet's buttons are too
 * wide for the narrow box, so the wide box (startReturnBox02) holds them.
 */
public class MaskMenu extends MenuPage {

    public MaskMenu(MenuEventHandler owner) {
        super(owner);

        // Vertical offset added to every sprite in the box; change it to move the whole box
        // together.
        int y = 0;

        // The clip covers the whole 1920x1080 screen. The group inside it holds the box and both
        // buttons.
        ClippedContainer mask = new ClippedContainer(owner, 0, 0, 1920, 1080, 0);

        GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);

        // The box's left edge is at x 614. Return sits 40 px inside it (654), and start is at
        // 1020.
        ImageSprite box = new ImageSprite(group, SpriteRegistry.startReturnBox02, 614, 866 + y, 100, 1);

        SpriteSequence buttons1 = new SpriteSequence(group, new SpriteFrame[]
                {SpriteRegistry.returnNor, SpriteRegistry.returnSel, SpriteRegistry.returnSel}, 654, 920 + y, 100, 5);
        SpriteSequence buttons2 = new SpriteSequence(group, new SpriteFrame[]
                {SpriteRegistry.startNor, SpriteRegistry.startSel, SpriteRegistry.startSel}, 1020, 920 + y, 100, 5);

        putComponent("mask", mask);
        putComponent("group", group);
        putComponents("buttons", new Paintable[]{buttons1, buttons2});
        // Containers come before the sprites they hold: mask, then group, then box and buttons.
        putComponents("glyphs", new Paintable[]{mask, group, box, buttons1, buttons2});
    }

}
