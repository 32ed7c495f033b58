/*
 * Builds the full-screen bottom button bar as a background strip at y 940 and five three-frame
 * buttons, all children of one 1920x1080 group. It then registers them with the page under the
 * fixed keys group, menuBackground, buttons and glyphs.
 */
package unnamed;

public class ButtonBarPage extends MenuPage {
	
	public ButtonBarPage(MenuEventHandler parent) {
		super(parent);
		
		final GroupContainer group = new GroupContainer(parent, 0, 0, 1920, 1080, 10);
		final ImageSprite background = new ImageSprite(group, MenuAssets2.imgMmBar, 0, 940, 100, 1);
		// Each button gets normal, selected, selected frames, so its third state reuses the
		// selected image.
		final SpriteSequence discMenuButton = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgMmDiscmenuNor, MenuAssets2.imgMmDiscmenuSel, MenuAssets2.imgMmDiscmenuSel}, 150, 986, 100, 4);
		final SpriteSequence ssButton = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgMmSsNor, MenuAssets2.imgMmSsSel, MenuAssets2.imgMmSsSel}, 542, 990, 100, 6);
		final SpriteSequence audioButton = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgMmAudNor, MenuAssets2.imgMmAudSel, MenuAssets2.imgMmAudSel}, 864, 988, 100, 5);
		final SpriteSequence subtitleButton = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgMmSubNor, MenuAssets2.imgMmSubSel, MenuAssets2.imgMmSubSel}, 1139, 992, 100, 5);
		final SpriteSequence btsButton = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgMmBtsNor, MenuAssets2.imgMmBtsSel, MenuAssets2.imgMmBtsSel}, 1474, 990, 100, 5);
		
		putComponent("group", group);
		putComponent("menuBackground", background);
		putComponents("buttons", new Paintable[]{discMenuButton, ssButton, audioButton, subtitleButton, btsButton});
		// glyphs lists every created component, including the group itself, and its order differs
		// from buttons, where the screen-select button precedes audio.
		putComponents("glyphs", new Paintable[]{group, background, discMenuButton, audioButton, ssButton, subtitleButton, btsButton});
	}

}
