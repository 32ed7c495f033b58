/*
 * Builds a menu page with a background bar and two button rows, each holding two three-frame sets,
 * play then resume. The arrows use the empty asset and sit at the screen's left and right edges,
 * so the clipped strip spans nearly the full width; the slide duration is 120 and the fade
 * duration 1000.
 */
package unnamed;

public class PauseMenuScreen extends MenuPage {

	public PauseMenuScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		AlphaSprite menuBackground = new ImageSprite(group, MenuAssets.langBar, 0, 816, 100, 1);
		ImageSprite decoration = new ImageSprite(group, MenuAssets.empty, 890, 664, 3);
		AlphaSprite leftArrow = new ImageSprite(group, MenuAssets.empty, 0, 864, 3);
		AlphaSprite rightArrow = new ImageSprite(group, MenuAssets.empty, 1920, 864, 3);
		
		// With the left arrow at 0 and the right one at 1920, the clip starts at the left arrow's
		// width plus 10 and ends at 1910.
		ClippedContainer clip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		// Both rows are created in the group, not in the paged container, so the container holds
		// no buttons from this constructor.
		ButtonRow pageTransition1 = new ButtonRow(group, new SpriteFrame[]{MenuAssets.mmEcPlayUnNor, MenuAssets.mmEcPlayUnSel, MenuAssets.mmEcPlayUnSel, MenuAssets.mmEcResumeUnNor, MenuAssets.mmEcResumeUnSel, MenuAssets.mmEcResumeUnSel}, 507, 856, 100, 4);
		ButtonRow pageTransition2 = new ButtonRow(group, new SpriteFrame[]{MenuAssets.mmEcPlayThNor, MenuAssets.mmEcPlayThSel, MenuAssets.mmEcPlayThSel, MenuAssets.mmEcResumeThNor, MenuAssets.mmEcResumeThSel, MenuAssets.mmEcResumeThSel}, 1041, 856, 100, 4);
		this.setSlideDuration(120);
		this.setFadeDuration(1000);
		
		this.putComponent("group", group);
		this.putComponent("menuBackground", menuBackground);
		this.putComponents("pages", new Paintable[]{pages});
		this.putComponents("buttons", new Paintable[]{pageTransition1, pageTransition2});
		// The arrows appear only in this list; there is no separate arrows key on this page.
		this.putComponents("glyphs", new Paintable[]{group, menuBackground, pages, leftArrow, rightArrow, clip, pageTransition1, pageTransition2, decoration});
	}
}
