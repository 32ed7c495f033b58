/*
 * Lays out a yes/no dialog: a box, a text image and two three-frame buttons inside a group, and
 * that group sits inside a full-screen ClippedContainer registered as mask.
 */
package unnamed;

/**
 * Yes/no dialog page drawn inside a full-screen mask container.
*/
public class MaskedDialogPage extends MenuPage {

    public MaskedDialogPage(MenuEventHandler parent) {
        super(parent);
        
		// Shifts every dialog element vertically together; at 0 the box sits at y 658 and the
		// buttons at y 747.
		int offsetY = 0;
		ClippedContainer clipContainer = new ClippedContainer(parent, 0, 0, 1920, 1080, 0);
		final GroupContainer group = new GroupContainer(clipContainer, 0, 0, 1920, 1080, 6);
		final ImageSprite t1        = new ImageSprite(group, MenuAssets2.imgStartReturnBox, 654, 658+offsetY, 100, 1);
		final ImageSprite t2        = new ImageSprite(group, MenuAssets2.imgAudioSwtichText, 788, 695+offsetY, 100, 2);
		final SpriteSequence b1      = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgAudioSwtichYesNor, MenuAssets2.imgAudioSwtichYesSel, MenuAssets2.imgAudioSwtichYesSel} , 854, 747+offsetY, 100, 5);
		final SpriteSequence b2      = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgAudioSwtichNoNor, MenuAssets2.imgAudioSwtichNoSel, MenuAssets2.imgAudioSwtichNoSel}, 1016, 747+offsetY, 100, 5);

        putComponent("mask", clipContainer);
        putComponent("group", group);
        putComponents("buttons", new Paintable[]{b1, b2});
        // glyphs lists the mask and the group as well as every drawn element.
        putComponents("glyphs", new Paintable[]{clipContainer, group, t1, t2, b1, b2});
    }
}
