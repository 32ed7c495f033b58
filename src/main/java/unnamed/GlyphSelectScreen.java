/*
 * Builds a page of twenty-three image indicators stacked at one centered spot, each showing
 * nothing at frame index 0 and its own image at indexes 1 and 2. The position is worked out from
 * the size of ss01, and the enclosing group is that area grown by a 30-pixel margin on every side.
 * The indicators are registered in order as buttons, and together with the group as glyphs.
 */
package unnamed;

public class GlyphSelectScreen extends MenuPage {

	public GlyphSelectScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		// Centers ss01 on a 1920 by 1080 screen; for an 800 by 600 image x is (1920 - 800) / 2 =
		// 560 and y is (1080 - 600) / 2 = 240, with integer division dropping any half pixel.
		int x = (1920 - SpriteRegistry.ss01.getWidth()) / 2;
		int y = (1080 - SpriteRegistry.ss01.getHeight()) / 2;
		// With that example the group starts at 530 by 210 and is 860 by 660, leaving 30 pixels
		// around the image.
		GroupContainer group = new GroupContainer(eventHandler, x - 30, y - 30, SpriteRegistry.ss01.getWidth() + 60, SpriteRegistry.ss01.getHeight() + 60, 106);
		// Every sequence uses the top-left corner found for ss01, so an image of another size sits
		// at the same corner and is not centered on its own.
		SpriteSequence sequence = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss01, SpriteRegistry.ss01}, x, y, 100, 4);
		SpriteSequence sequence2 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss02, SpriteRegistry.ss02}, x, y, 100, 5);
		SpriteSequence sequence3 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss03, SpriteRegistry.ss03}, x, y, 100, 6);
		SpriteSequence sequence4 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss04, SpriteRegistry.ss04}, x, y, 100, 7);
		SpriteSequence sequence5 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss05, SpriteRegistry.ss05}, x, y, 100, 8);
		SpriteSequence sequence6 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss06, SpriteRegistry.ss06}, x, y, 100, 9);
		SpriteSequence sequence7 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss07, SpriteRegistry.ss07}, x, y, 100, 10);
		SpriteSequence sequence8 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss08, SpriteRegistry.ss08}, x, y, 100, 11);
		// From here on the last argument stays 11, while the first eight sequences run from 4 up
		// to 11.
		SpriteSequence sequence9 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss09, SpriteRegistry.ss09}, x, y, 100, 11);
		SpriteSequence sequence10 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss10, SpriteRegistry.ss10}, x, y, 100, 11);
		SpriteSequence sequence11 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss11, SpriteRegistry.ss11}, x, y, 100, 11);
		SpriteSequence sequence12 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss12, SpriteRegistry.ss12}, x, y, 100, 11);
		SpriteSequence sequence13 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss13, SpriteRegistry.ss13}, x, y, 100, 11);
		SpriteSequence sequence14 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss14, SpriteRegistry.ss14}, x, y, 100, 11);
		SpriteSequence sequence15 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss15, SpriteRegistry.ss15}, x, y, 100, 11);
		SpriteSequence sequence16 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss16, SpriteRegistry.ss16}, x, y, 100, 11);
		SpriteSequence sequence17 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss17, SpriteRegistry.ss17}, x, y, 100, 11);
		SpriteSequence sequence18 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss18, SpriteRegistry.ss18}, x, y, 100, 11);
		SpriteSequence sequence19 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss19, SpriteRegistry.ss19}, x, y, 100, 11);
		SpriteSequence sequence20 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss20, SpriteRegistry.ss20}, x, y, 100, 11);
		SpriteSequence sequence21 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss21, SpriteRegistry.ss21}, x, y, 100, 11);
		SpriteSequence sequence22 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss22, SpriteRegistry.ss22}, x, y, 100, 11);
		SpriteSequence sequence23 = new SpriteSequence(group, new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.ss23, SpriteRegistry.ss23}, x, y, 100, 11);
		this.putComponent("group", group);
		// Index i of this list holds the sequence for image number i + 1, so index 0 is ss01 and
		// index 22 is ss23.
		this.putComponents("buttons", new Paintable[]{sequence, sequence2, sequence3, sequence4, sequence5, sequence6, sequence7, sequence8, sequence9, sequence10, sequence11, sequence12, sequence13, sequence14, sequence15, sequence16, sequence17, sequence18, sequence19, sequence20, sequence21, sequence22, sequence23});
		// Same order as buttons, shifted by one because the group comes first.
		this.putComponents("glyphs", new Paintable[]{group, sequence, sequence2, sequence3, sequence4, sequence5, sequence6, sequence7, sequence8, sequence9, sequence10, sequence11, sequence12, sequence13, sequence14, sequence15, sequence16, sequence17, sequence18, sequence19, sequence20, sequence21, sequence22, sequence23});
	}
}
