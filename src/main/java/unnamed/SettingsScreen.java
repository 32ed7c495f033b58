/*
 * Builds a menu page with a background bar, two arrows and six buttons placed in a paged container
 * clipped to the strip between the arrows, with a slide duration of 150 and a fade duration of
 * 1000. Each part is registered under a string key for code outside this constructor.
 */
package unnamed;

public class SettingsScreen extends MenuPage {
	
	public SettingsScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		AlphaSprite menuBackground = new ImageSprite(group, MenuAssets.langBar, 0, 816, 100, 1);
		ImageSprite decoration = new ImageSprite(group, MenuAssets.empty, 890, 664, 3);
		AlphaSprite leftArrow = new ImageSprite(group, MenuAssets.arrowLt, 125, 863, 3);
		AlphaSprite rightArrow = new ImageSprite(group, MenuAssets.arrowRt, 1765, 863, 3);
		// The clip width is the gap between the arrows less 20, so for any left arrow width w it
		// spans from 125 + w + 10 to 1755, 10 pixels short of the right arrow at 1765; its top and
		// height follow the background bar.
		ClippedContainer clip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		// All six buttons are built in the paged container; the third constructor argument is 853
		// for the first, 849 for the last and 855 for the others.
		AnimatedButton version = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfPlayAllNor, MenuAssets.sfPlayAllSel, MenuAssets.sfPlayAllSel}, 853, 100, 5);
		AnimatedButton viewer = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfBehind01Nor, MenuAssets.sfBehind01Sel, MenuAssets.sfBehind01Sel}, 855, 100, 7);
		AnimatedButton display = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfBehind02Nor, MenuAssets.sfBehind02Sel, MenuAssets.sfBehind02Sel}, 855, 100, 7);
		AnimatedButton audio = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfBehind03Nor, MenuAssets.sfBehind03Sel, MenuAssets.sfBehind03Sel}, 855, 100, 5);
		AnimatedButton languages = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfBehind04Nor, MenuAssets.sfBehind04Sel, MenuAssets.sfBehind04Sel}, 855, 100, 7);
		AnimatedButton format = new AnimatedButton(pages, new SpriteFrame[]{MenuAssets.sfBehind05Nor, MenuAssets.sfBehind05Sel, MenuAssets.sfBehind05Sel}, 849, 100, 7);
		this.setSlideDuration(150);
		this.setFadeDuration(1000);
		
		this.putComponent("group", group);
		this.putComponent("menuBackground", menuBackground);
		this.putComponents("arrows", new Paintable[]{leftArrow, rightArrow});
		this.putComponents("pages", new Paintable[]{pages});
		this.putComponents("buttons", new Paintable[]{version, viewer, display, audio, languages, format});
		this.putComponents("glyphs", new Paintable[]{group, menuBackground, pages, leftArrow, rightArrow, clip, version, viewer, display, audio, languages, format, decoration});
	}
}
