/*
 * Builds a two-button audio language page: a bar background, a clipped strip containing an
 * OffsetCounter pager, two ButtonRow2 buttons, and an indicator layer.
 */
package unnamed;

public class PagedMenuPage extends MenuPage {
	
	public PagedMenuPage(MenuEventHandler parent) {
		super(parent);
		
		GroupContainer group = new GroupContainer(parent, 0, 0, 1920, 1080, 6);
		AlphaSprite bg0 = new ImageSprite(group, SpriteRegistry.langBar, 0, 816, 100, 1);
		ImageSprite bg1 = new ImageSprite(group, SpriteRegistry.empty, 890, 664, 3);
		AlphaSprite bgL = new ImageSprite(group, SpriteRegistry.empty, 0, 864, 3);
		AlphaSprite bgR = new ImageSprite(group, SpriteRegistry.empty, 1920, 864, 3);
		// Uses the same geometry as the list page: the clip runs from 10 px after bgL to 10 px
		// before bgR.
		ClippedContainer clip = new ClippedContainer(group, bgL.getX()+bgL.getWidth()+10, bg0.getY(), bgR.getX() - bgL.getX()-bgL.getWidth()-20, bg0.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		int indicatorTop = 41;
		int indicatorBottom = 863;
		int indicatorRight = 863;
		// The buttons are children of pages rather than the group, so they sit inside the clipped
		// strip.
		ButtonRow2 audioButton1 = new ButtonRow2(pages, new SpriteFrame[]{SpriteRegistry.langAud01Nor, SpriteRegistry.langAud01Sel, SpriteRegistry.langAud01Sel}, 607, 864, 100, 5);
		ButtonRow2 audioButton2 = new ButtonRow2(pages, new SpriteFrame[]{SpriteRegistry.langAud02Nor, SpriteRegistry.langAud02Sel, SpriteRegistry.langAud02Sel}, 973, 864, 100, 7);
		
		// Marker frames for the indicator states, set before buildIndicators runs.
		styles = new SpriteFrame[]{SpriteRegistry.empty, SpriteRegistry.marker, SpriteRegistry.marker};
		
		this.setSlideDuration(120);
		this.setFadeDuration(1000);
		
		putComponent("group", group);
		putComponent("menuBackground", bg0);
		putComponents("pages", new Paintable[]{pages});
		putComponents("buttons", new Paintable[]{audioButton1, audioButton2});
		
		// add indicator layer
		buildIndicators(0, indicatorTop, indicatorRight, indicatorBottom);
		
		putComponents("glyphs", new Paintable[]{group, bg0, pages, bgL, bgR, clip, audioButton1, audioButton2, bg1});
	}

}
