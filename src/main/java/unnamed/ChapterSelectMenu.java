/*
 * Builds a full-screen menu page around a language bar, with a left and a right arrow and seven
 * ButtonRow2 entries drawn from the imgLangAud assets. The entries sit in an OffsetCounter inside
 * a ClippedContainer that fills the gap between the arrows. The constructor then hands the parts
 * to MenuPage under string keys, with style frames, slide and fade durations and indicator
 * settings.
 */
package unnamed;

/**
 * Menu where you select which audio language to use.
 */
public class ChapterSelectMenu extends MenuPage {

	/**
	 * Constructor.
	 * @param eventHandler The event handler
	 */
	public ChapterSelectMenu(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer mainGroup = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		// The bar's y and height later set the vertical extent of the clipped box, so moving or
		// resizing this sprite also moves the strip where the entries are drawn.
		AlphaSprite langBar = new ImageSprite(mainGroup, MenuAssets2.imgLangBar, 0, 816, 100, 1);
		
		ImageSprite empty = new ImageSprite(mainGroup, MenuAssets2.imgEmpty, 890, 664, 3);
		
		// Arrows
		AlphaSprite leftArrow = new ImageSprite(mainGroup, MenuAssets2.imgArrowLt, 125, 863, 3);
		// The arrow positions must be set before the clipped box, because its x and width are
		// computed from them.
		AlphaSprite rightArrow = new ImageSprite(mainGroup, MenuAssets2.imgArrowRt, 1765, 863, 3);
		
		// Create clipped group between the arrows
		ClippedContainer clippedBox = new ClippedContainer(mainGroup, leftArrow.getX() + leftArrow.getWidth() + 10, langBar.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, langBar.getHeight(), 6);
		
		// Spans exactly the clipped box's rectangle and layer, so the entries are positioned
		// inside the clip.
		OffsetCounter layerGroup = new OffsetCounter(clippedBox, clippedBox.getX(), clippedBox.getY(), clippedBox.getWidth(), clippedBox.getHeight(), 6);
		int actionListWidth = 41;
		int arrowOffsetY = 863;
		// This gives 864, one pixel below the arrows; groups 0 and 1 use it, while groups 2 to 6
		// pass 852 directly.
		int actionListY = arrowOffsetY + 1;
		// Each entry gets three frames: the normal image first, then the selected image twice. The
		// last argument differs per entry (5, 7, then 9).
		ButtonRow2 group0 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud01Nor, MenuAssets2.imgLangAud01Sel, MenuAssets2.imgLangAud01Sel}, actionListY, 100, 5);
		ButtonRow2 group1 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud02Nor, MenuAssets2.imgLangAud02Sel, MenuAssets2.imgLangAud02Sel}, actionListY, 100, 7);
		ButtonRow2 group2 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud03Nor, MenuAssets2.imgLangAud03Sel, MenuAssets2.imgLangAud03Sel}, 852, 100, 9);
		ButtonRow2 group3 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud04Nor, MenuAssets2.imgLangAud04Sel, MenuAssets2.imgLangAud04Sel}, 852, 100, 9);
		ButtonRow2 group4 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud05Nor, MenuAssets2.imgLangAud05Sel, MenuAssets2.imgLangAud05Sel}, 852, 100, 9);
		ButtonRow2 group5 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud06Nor, MenuAssets2.imgLangAud06Sel, MenuAssets2.imgLangAud06Sel}, 852, 100, 9);
		ButtonRow2 group6 = new ButtonRow2(layerGroup, new SpriteFrame[]{MenuAssets2.imgLangAud07Nor, MenuAssets2.imgLangAud07Sel, MenuAssets2.imgLangAud07Sel}, 852, 100, 9);
		
		// Follows the same three-frame order as the buttons, with the empty image first and the
		// marker twice.
		styles = new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgMarker, MenuAssets2.imgMarker};
		setSlideDuration(120);
		setFadeDuration(1000);
		putComponent("group", mainGroup);
		putComponent("menuBackground", langBar);
		putComponents("pages", new Paintable[]{layerGroup});
		putComponents("arrows", new Paintable[]{leftArrow, rightArrow});
		// The order here follows group0 to group6.
		putComponents("buttons", new Paintable[]{group0, group1, group2, group3, group4, group5, group6});
		buildIndicators(0, actionListWidth, actionListY, arrowOffsetY);
		// This is the only key that receives the empty sprite.
		putComponents("glyphs", new Paintable[]{mainGroup, langBar, layerGroup, leftArrow, rightArrow, clippedBox, group0, group1, group2, group3, group4, group5, group6, empty});
	}

}
