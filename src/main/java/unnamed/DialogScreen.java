/*
 * A bottom bar with a disc-menu button and a play/resume control inside one full-screen group. The
 * background sits on layer 1 and both controls on layer 6, and both controls are registered in
 * that order under "buttons".
 */
package unnamed;

public class DialogScreen extends MenuPage {

    public DialogScreen(MenuEventHandler owner) {
        super(owner);

        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 6);

        ImageSprite menuBackground = new ImageSprite(group, MenuAssets2.imgMmBarSdr, 0, 940, 100, 1);

        SpriteSequence buttons1 = new SpriteSequence(group, new SpriteFrame[]
                {MenuAssets2.imgMmEcDiscmenuNorSdr, MenuAssets2.imgMmEcDiscmenuSelSdr, MenuAssets2.imgMmEcDiscmenuSelSdr},
                599, 986, 100, 6);
        // This control is a ButtonRow given six frames: play normal, selected, selected, then
        // resume normal, selected, selected.
        ButtonRow buttons2 = new ButtonRow(group, new SpriteFrame[]
                {MenuAssets2.imgMmEcPlayNorSdr, MenuAssets2.imgMmEcPlaySelSdr, MenuAssets2.imgMmEcPlaySelSdr,
                        MenuAssets2.imgMmEcResumeNorSdr, MenuAssets2.imgMmEcResumeSelSdr, MenuAssets2.imgMmEcResumeSelSdr},
                1046, 991, 100, 6);

        putComponent("group", group);
        putComponent("menuBackground", menuBackground);

        putComponents("buttons", new Paintable[]{buttons1, buttons2});
        putComponents("glyphs", new Paintable[]{group, menuBackground, buttons1, buttons2});
    }

}
