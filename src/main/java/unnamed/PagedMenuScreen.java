/*
 * Builds a sliding language page: a layer-3 group with a bar image at y 816, left and right
 * arrows, a clipped strip between the arrows, an offset counter filling that strip, and eight
 * three-frame buttons placed in the counter. Marker styles, slide and fade durations and
 * indicators are set before everything is stored by key.
 */
package unnamed;

public class PagedMenuScreen extends MenuPage {
	
	public PagedMenuScreen(MenuEventHandler handler) {
		super(handler);
		GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 3);
		AlphaSprite menuBackground = new ImageSprite(group, MenuAssets2.imgLangBar, 0, 816, 100, 1);
		ImageSprite sprite1 = new ImageSprite(group, MenuAssets2.imgEmpty, 890, 664, 3);
		AlphaSprite arrowLeft = new ImageSprite(group, MenuAssets2.imgArrowLt, 125, 863, 3);
		AlphaSprite arrowRight = new ImageSprite(group, MenuAssets2.imgArrowRt, 1765, 863, 3);
		// The strip starts 10 px right of the left arrow and ends 10 px left of the right arrow:
		// for a left arrow of width w at x 125, x is 135 + w and width 1620 - w, so the right edge
		// is 1755, 10 px before 1765. Its y and height copy the bar.
		ClippedContainer clipper = new ClippedContainer(group, 
				arrowLeft.getX() + arrowLeft.getWidth() + 10, menuBackground.getY(), 
				arrowRight.getX() - arrowLeft.getX() - arrowLeft.getWidth() - 20, menuBackground.getHeight(), 
				6); 
		// The counter takes the clipper's exact bounds, and every button is parented to it rather
		// than to the group.
		OffsetCounter pages = new OffsetCounter(clipper, clipper.getX(), clipper.getY(), 
				clipper.getWidth(), clipper.getHeight(), 6);
		int gap = 41;
		int offsetX = 864;
		int offsetY = 864;
		ButtonRow2 button1 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub01Nor, MenuAssets2.imgLangSub01Sel, MenuAssets2.imgLangSub01Sel }, 850, 100, 5);
		ButtonRow2 button2 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub02Nor, MenuAssets2.imgLangSub02Sel, MenuAssets2.imgLangSub02Sel }, 864, 100, 7);
		ButtonRow2 button3 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub03Nor, MenuAssets2.imgLangSub03Sel, MenuAssets2.imgLangSub03Sel }, 850, 100, 9);
		ButtonRow2 button4 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub04Nor, MenuAssets2.imgLangSub04Sel, MenuAssets2.imgLangSub04Sel }, 864, 100, 9);
		ButtonRow2 button5 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub05Nor, MenuAssets2.imgLangSub05Sel, MenuAssets2.imgLangSub05Sel }, 864, 100, 9);
		ButtonRow2 button6 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub06Nor, MenuAssets2.imgLangSub06Sel, MenuAssets2.imgLangSub06Sel }, 864, 100, 9);
		ButtonRow2 button7 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSub07Nor, MenuAssets2.imgLangSub07Sel, MenuAssets2.imgLangSub07Sel }, 864, 100, 9);
		// The second argument is 850 for buttons 1 and 3, 849 for this last Off button and 864 for
		// the rest; layers are 5, 7, then 9.
		ButtonRow2 button8 = new ButtonRow2(pages, new SpriteFrame[] { 
				MenuAssets2.imgLangSubOffNor, MenuAssets2.imgLangSubOffSel, MenuAssets2.imgLangSubOffSel }, 849, 100, 9);
		styles = new SpriteFrame[] { MenuAssets2.imgEmpty, MenuAssets2.imgMarker, MenuAssets2.imgMarker };
		setSlideDuration(122);
		setFadeDuration(1000);
		
		putComponent("group", group);
		putComponent("menuBackground", menuBackground);
		putComponents("pages", new Paintable[] { pages });
		putComponents("arrows", new Paintable[] { arrowLeft, arrowRight });
		putComponents("buttons", new Paintable[] {
			button1,
			button2,
			button3,	
			button4,	
			button5,	
			button6,	
			button7, 
			button8
		});
		// Receives 1, the gap 41, then offsetY and offsetX, both 864.
		buildIndicators(1, gap, offsetY, offsetX);
		putComponents("glyphs", new Paintable[] {
			group,
			menuBackground,
			pages,
			arrowLeft,
			arrowRight,
			clipper,
			button1,
			button2,
			button3,	
			button4,	
			button5,	
			button6,	
			button7, 
			button8,
			sprite1
		});
	}

}
