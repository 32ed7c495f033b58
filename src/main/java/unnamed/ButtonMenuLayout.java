/*
 * Builds the main menu bar page: a full-screen 1920 by 1080 group holding a bar image at y 940, a
 * play/resume button row and four three-frame sprite sequences placed left to right along the
 * bottom, all registered with the page under named keys.
 */
package unnamed;

public class ButtonMenuLayout extends MenuPage
{
    public ButtonMenuLayout(final MenuEventHandler menuController) {
        super(menuController);
        final GroupContainer group = new GroupContainer(menuController, 0, 0, 1920, 1080, 10);
        final ImageSprite imageSprite = new ImageSprite(group, MenuAssets2.imgMmBar, 0, 940, 100, 1);
        // The six frames form two normal/selected/selected triples, play first and resume second.
        final ButtonRow options = new ButtonRow(group, new SpriteFrame[] { MenuAssets2.imgMmPlayNor, MenuAssets2.imgMmPlaySel, MenuAssets2.imgMmPlaySel, MenuAssets2.imgMmResumeNor, MenuAssets2.imgMmResumeSel, MenuAssets2.imgMmResumeSel }, 150, 986, 100, 4);
        final SpriteSequence sequence = new SpriteSequence(group, new SpriteFrame[] { MenuAssets2.imgMmSsNor, MenuAssets2.imgMmSsSel, MenuAssets2.imgMmSsSel }, 542, 990, 100, 6);
        final SpriteSequence sequence2 = new SpriteSequence(group, new SpriteFrame[] { MenuAssets2.imgMmAudNor, MenuAssets2.imgMmAudSel, MenuAssets2.imgMmAudSel }, 864, 988, 100, 5);
        final SpriteSequence sequence3 = new SpriteSequence(group, new SpriteFrame[] { MenuAssets2.imgMmSubNor, MenuAssets2.imgMmSubSel, MenuAssets2.imgMmSubSel }, 1139, 992, 100, 5);
        final SpriteSequence sequence4 = new SpriteSequence(group, new SpriteFrame[] { MenuAssets2.imgMmBtsNor, MenuAssets2.imgMmBtsSel, MenuAssets2.imgMmBtsSel }, 1474, 990, 100, 5);
        this.putComponent("group", group);
        this.putComponent("menuBackground", imageSprite);
        // The buttons list fixes the left-to-right order; glyphs also carries the group and the
        // background, and lists the sequences in a different order.
        this.putComponents("buttons", new Paintable[] { options, sequence, sequence2, sequence3, sequence4 });
        this.putComponents("glyphs", new Paintable[] { group, imageSprite, options, sequence2, sequence3, sequence, sequence4 });
    }
}
