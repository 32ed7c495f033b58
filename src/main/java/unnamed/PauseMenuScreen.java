package unnamed;

public class PauseMenuScreen extends MenuPage {

	public PauseMenuScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		AlphaSprite menuBackground = new ImageSprite(group, MenuAssets.menuBackground, 0, 816, 100, 1);
		ImageSprite decoration = new ImageSprite(group, MenuAssets.blank, 890, 664, 3);
		// The arrows use blank frames here, at the far left and right edges, which makes the clip
		// span nearly the full width.
		AlphaSprite leftArrow = new ImageSprite(group, MenuAssets.blank, 0, 864, 3);
		AlphaSprite rightArrow = new ImageSprite(group, MenuAssets.blank, 1920, 864, 3);
		
		// The clip starts 10 pixels right of the left arrow and ends 10 pixels left of the right
		// arrow, over the background strip.
		ClippedContainer clip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		// The page counter fills exactly the clip area, so pages scroll out of sight at the
		// arrows.
		OffsetCounter pages = new OffsetCounter(clip, clip.getClipX(), clip.getClipY(), clip.getClipWidth(), clip.getClipHeight(), 6);
		ButtonRow pageTransition1 = new ButtonRow(group, new SpriteFrame[]{MenuAssets.pageTransition1Normal, MenuAssets.pageTransition1Focused, MenuAssets.pageTransition1Focused, MenuAssets.pageTransition1AltNormal, MenuAssets.pageTransition1AltFocused, MenuAssets.pageTransition1AltFocused}, 507, 856, 100, 4);
		ButtonRow pageTransition2 = new ButtonRow(group, new SpriteFrame[]{MenuAssets.pageTransition2Normal, MenuAssets.pageTransition2Focused, MenuAssets.pageTransition2Focused, MenuAssets.pageTransition2AltNormal, MenuAssets.pageTransition2AltFocused, MenuAssets.pageTransition2AltFocused}, 1041, 856, 100, 4);
		// Slides here are faster than the 150 used by the settings and options screens.
		this.setSlideDuration(120);
		this.setFadeDuration(1000);
		
		this.putComponent("group", group);
		this.putComponent("menuBackground", menuBackground);
		this.putComponents("pages", new Paintable[]{pages});
		this.putComponents("buttons", new Paintable[]{pageTransition1, pageTransition2});
		this.putComponents("glyphs", new Paintable[]{group, menuBackground, pages, leftArrow, rightArrow, clip, pageTransition1, pageTransition2, decoration});
	}
}
