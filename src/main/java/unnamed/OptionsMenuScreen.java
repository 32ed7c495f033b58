package unnamed;

public class OptionsMenuScreen extends MenuPage {
	
	public OptionsMenuScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		AlphaSprite menuBackground = new ImageSprite(group, MenuSprites.menuBackground, 0, 816, 100, 1);
		ImageSprite decoration = new ImageSprite(group, MenuSprites.blank, 890, 664, 3);
		AlphaSprite leftArrow = new ImageSprite(group, MenuSprites.leftArrow, 125, 863, 3);
		AlphaSprite rightArrow = new ImageSprite(group, MenuSprites.rightArrow, 1765, 863, 3);
		// Same geometry as the settings screen: the clip lies 10 pixels inside each arrow.
		ClippedContainer clip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getClipX(), clip.getClipY(), clip.getClipWidth(), clip.getClipHeight(), 6);
		AnimatedButton version = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.versionNormal, MenuSprites.versionFocused, MenuSprites.versionFocused}, 853, 100, 5);
		AnimatedButton viewer = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.viewerNormal, MenuSprites.viewerFocused, MenuSprites.viewerFocused}, 855, 100, 7);
		AnimatedButton display = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.displayNormal, MenuSprites.displayFocused, MenuSprites.displayFocused}, 855, 100, 7);
		AnimatedButton audio = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.audioNormal, MenuSprites.audioFocused, MenuSprites.audioFocused}, 855, 100, 5);
		AnimatedButton languages = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.languagesNormal, MenuSprites.languagesFocused, MenuSprites.languagesFocused}, 855, 100, 7);
		// All buttons are children of pages, so they scroll with it; format sits at 855 here.
		AnimatedButton format = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.formatNormal, MenuSprites.formatFocused, MenuSprites.formatFocused}, 855, 100, 7);
		this.setSlideDuration(150);
		this.setFadeDuration(1000);
		
		this.putComponent("group", group);
		this.putComponent("menuBackground", menuBackground);
		this.putComponents("arrows", new Paintable[]{leftArrow, rightArrow});
		this.putComponents("pages", new Paintable[]{pages});
		// Button order sets the selection index and must match the handling code.
		this.putComponents("buttons", new Paintable[]{version, viewer, display, audio, languages, format});
		this.putComponents("glyphs", new Paintable[]{group, menuBackground, pages, leftArrow, rightArrow, clip, version, viewer, display, audio, languages, format, decoration});
	}
}
