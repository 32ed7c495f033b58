/*
 * Builds the main menu page. A bar background near the bottom, a two-button play/resume row and
 * four three-frame sprite sequences are laid out left to right as children of one group and
 * registered by name.
 */
package unnamed;

public class MainMenuScreen extends MenuPage {
    public MainMenuScreen(MenuEventHandler owner) {
        super(owner);
        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 10);
        ImageSprite menuBackground = new ImageSprite(group, SpriteRegistry.mmBar, 0, 940, 100, 1);
        // Six frames, three per button: normal, selected and selected again for play, then the
        // same for resume.
        ButtonRow buttons = new ButtonRow(group, new SpriteFrame[]{
                SpriteRegistry.mmPlayNor,
                SpriteRegistry.mmPlaySel,
                SpriteRegistry.mmPlaySel,
                SpriteRegistry.mmResumeNor,
                SpriteRegistry.mmResumeSel,
                SpriteRegistry.mmResumeSel
        }, 124, 986, 100, 4);
        SpriteSequence ssSprites = new SpriteSequence(group, new SpriteFrame[]{
                SpriteRegistry.mmSsNor,
                SpriteRegistry.mmSsSel,
                SpriteRegistry.mmSsSel
        }, 525, 990, 100, 6);
        SpriteSequence audSprites = new SpriteSequence(group, new SpriteFrame[]{
                SpriteRegistry.mmAudNor,
                SpriteRegistry.mmAudSel,
                SpriteRegistry.mmAudSel
        }, 956, 988, 100, 5);
        SpriteSequence subSprites = new SpriteSequence(group, new SpriteFrame[]{
                SpriteRegistry.mmSubNor,
                SpriteRegistry.mmSubSel,
                SpriteRegistry.mmSubSel
        }, 1209, 992, 100, 5);
        SpriteSequence btsSprites = new SpriteSequence(group, new SpriteFrame[]{
                SpriteRegistry.mmBtsNor,
                SpriteRegistry.mmBtsSel,
                SpriteRegistry.mmBtsSel
        }, 1458, 990, 100, 5);
        putComponent("group", group);
        putComponent("menuBackground", menuBackground);
        // The buttons array orders controls by ascending x. The glyphs array lists aud and sub
        // before ss, so the two arrays differ in order.
        putComponents("buttons", new Paintable[]{buttons, ssSprites, audSprites, subSprites, btsSprites});
        putComponents("glyphs", new Paintable[]{group, menuBackground, buttons, audSprites, subSprites, ssSprites, btsSprites});
    }
}
