/*
 * Builds a language-bar page with a bar background at y 816, a clipped strip holding an
 * OffsetCounter pager, and two six-frame ButtonRows. It registers them under fixed keys and sets
 * the slide and fade durations.
 */
package unnamed;

public class ListMenuPage extends MenuPage {
	
	public ListMenuPage(MenuEventHandler parent) {
		super(parent);
		
		GroupContainer group = new GroupContainer(parent, 0, 0, 1920, 1080, 3);
		AlphaSprite bg0 = new ImageSprite(group, MenuAssets2.imgLangBarSdr, 0, 816, 100, 1);
		ImageSprite bg1 = new ImageSprite(group, MenuAssets2.imgEmpty, 890, 664, 3);
		AlphaSprite bgL = new ImageSprite(group, MenuAssets2.imgEmpty, 0, 864, 3);
		AlphaSprite bgR = new ImageSprite(group, MenuAssets2.imgEmpty, 1920, 864, 3);
		// The clip starts 10 px right of bgL and ends 10 px left of bgR, so its right edge is
		// bgR.x - 10, which is 1910 whatever width the image has.
		ClippedContainer clip = new ClippedContainer(group, bgL.getX()+bgL.getWidth()+10, bg0.getY(), bgR.getX() - bgL.getX()-bgL.getWidth()-20, bg0.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		
		// Frames come in two groups of three (normal, selected, selected), the first group for
		// play and the second for resume.
		ButtonRow leftButton = new ButtonRow(group, new SpriteFrame[]{
				MenuAssets2.imgMmEcPlayUnNorSdr, MenuAssets2.imgMmEcPlayUnSelSdr, MenuAssets2.imgMmEcPlayUnSelSdr,
				MenuAssets2.imgMmEcResumeUnNorSdr, MenuAssets2.imgMmEcResumeUnSelSdr, MenuAssets2.imgMmEcResumeUnSelSdr
			}, 520, 856, 100, 4);
		ButtonRow rightButton = new ButtonRow(group, new SpriteFrame[]{
				MenuAssets2.imgMmEcPlayThNorSdr, MenuAssets2.imgMmEcPlayThSelSdr, MenuAssets2.imgMmEcPlayThSelSdr,
				MenuAssets2.imgMmEcResumeThNorSdr, MenuAssets2.imgMmEcResumeThSelSdr, MenuAssets2.imgMmEcResumeThSelSdr
			}, 1027, 856, 100, 4);
		
		this.setSlideDuration(120);
		this.setFadeDuration(1000);
		
		putComponent("group", group);
		putComponent("menuBackground", bg0);
		putComponents("pages", new Paintable[]{pages});
		putComponents("buttons", new Paintable[]{leftButton, rightButton});
		
		putComponents("glyphs", new Paintable[]{group, bg0, pages, bgL, bgR, clip, leftButton, rightButton, bg1});
		
	}

}
