/*
 * Builds the SDR language bar page: a full-screen group holds the bar background, three sprites of
 * the empty image, a clipped page counter and two buttons, and each piece is registered by name
 * with the base page.
 */
package unnamed;

/**
 * Language bar page with play and resume buttons for the two versions, in the pop-up (SDR)
 * variant, at the places of the version chooser (ChapterSelectScreen, page 5).
 */
public class PagedMenu extends MenuPage {
	
	public PagedMenu(MenuEventHandler parent) {
		super(parent);
		
		GroupContainer group = new GroupContainer(parent, 0, 0, 1920, 1080, 3);
		AlphaSprite bg0 = new ImageSprite(group, SpriteRegistry.langBarSdr, 0, 816, 100, 1);
		ImageSprite bg1 = new ImageSprite(group, SpriteRegistry.empty, 890, 664, 3);
		AlphaSprite bgL = new ImageSprite(group, SpriteRegistry.empty, 0, 864, 3);
		AlphaSprite bgR = new ImageSprite(group, SpriteRegistry.empty, 1920, 864, 3);
		// The clip starts 10 px right of the left edge sprite, and since its width subtracts 20 it
		// ends at x 1910, 10 px short of the right sprite at 1920; it spans the bar's height from
		// y 816.
		ClippedContainer clip = new ClippedContainer(group, bgL.getX()+bgL.getWidth()+10, bg0.getY(), bgR.getX() - bgL.getX()-bgL.getWidth()-20, bg0.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		
		// Six frames per button, three for play and then three for resume; the third of each
		// reuses the selected image.
		ButtonRow leftButton = new ButtonRow(group, new SpriteFrame[]{
				SpriteRegistry.mmEcPlayUnNorSdr, SpriteRegistry.mmEcPlayUnSelSdr, SpriteRegistry.mmEcPlayUnSelSdr,
				SpriteRegistry.mmEcResumeUnNorSdr, SpriteRegistry.mmEcResumeUnSelSdr, SpriteRegistry.mmEcResumeUnSelSdr
			}, 551, 856, 100, 4);
		ButtonRow rightButton = new ButtonRow(group, new SpriteFrame[]{
				SpriteRegistry.mmEcPlayThNorSdr, SpriteRegistry.mmEcPlayThSelSdr, SpriteRegistry.mmEcPlayThSelSdr,
				SpriteRegistry.mmEcResumeThNorSdr, SpriteRegistry.mmEcResumeThSelSdr, SpriteRegistry.mmEcResumeThSelSdr
			}, 1049, 856, 100, 4);
		
		this.setSlideDuration(120);
		this.setFadeDuration(1000);
		
		putComponent("group", group);
		putComponent("menuBackground", bg0);
		putComponents("pages", new Paintable[]{pages});
		putComponents("buttons", new Paintable[]{leftButton, rightButton});
		putComponents("glyphs", new Paintable[]{group, bg0, pages, bgL, bgR, clip, leftButton, rightButton, bg1});
	}
}
