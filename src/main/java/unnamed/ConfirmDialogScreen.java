/*
 * Builds a yes/no dialog page: a full-screen clip container wraps a group holding a box image, a
 * text image and two three-frame buttons, all registered by name.
 */
package unnamed;

public class ConfirmDialogScreen extends MenuPage {
    public ConfirmDialogScreen(MenuEventHandler owner) {
        super(owner);
        // Every vertical position adds offsetY, so changing it moves the whole dialog up or down
        // as one piece.
        int offsetY = 0;
        ClippedContainer mask = new ClippedContainer(owner, 0, 0, 1920, 1080, 0);
        GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);
        ImageSprite startReturn = new ImageSprite(group, MenuSprites.startReturnBox, 654, 658 + offsetY, 100, 1);
        ImageSprite startReturnBox2 = new ImageSprite(group, MenuSprites.audioSwitchText, 781, 696 + offsetY, 100, 2);
        // Frames run normal, selected, selected, as in the other menu buttons.
        SpriteSequence yesButton = new SpriteSequence(group, new SpriteFrame[]{
                MenuSprites.audioSwitchYesNor,
                MenuSprites.audioSwitchYesSel,
                MenuSprites.audioSwitchYesSel
        }, 860, 747 + offsetY, 100, 5);
        SpriteSequence noButton = new SpriteSequence(group, new SpriteFrame[]{
                MenuSprites.audioSwitchNoNor,
                MenuSprites.audioSwitchNoSel,
                MenuSprites.audioSwitchNoSel
        }, 1025, 747 + offsetY, 100, 5);
        putComponent("mask", mask);
        putComponent("group", group);
        putComponents("buttons", new Paintable[]{yesButton, noButton});
        putComponents("glyphs", new Paintable[]{mask, group, startReturn, startReturnBox2, yesButton, noButton });
    }
}
