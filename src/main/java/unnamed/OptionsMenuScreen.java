/*
 * Builds a menu page with a background bar, two arrows and six buttons held in a paged container
 * clipped to the strip between the arrows. It sets a slide duration of 150 and a fade duration of
 * 1000, then registers the parts under string keys.
 */
package unnamed;

public class OptionsMenuScreen extends MenuPage {
	
	public OptionsMenuScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		AlphaSprite menuBackground = new ImageSprite(group, MenuSprites.langBar, 0, 816, 100, 1);
		ImageSprite decoration = new ImageSprite(group, MenuSprites.emptyRegion, 890, 664, 3);
		AlphaSprite leftArrow = new ImageSprite(group, MenuSprites.arrowLeft, 125, 863, 3);
		AlphaSprite rightArrow = new ImageSprite(group, MenuSprites.arrowRight, 1765, 863, 3);
		// The clip runs from 10 pixels right of the left arrow to 10 pixels left of the right
		// arrow: its right edge is 125 + w + 10 + (1765 - 125 - w - 20) = 1755 for any left arrow
		// width w.
		ClippedContainer clip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		// The paged container fills exactly the clip's area, and the six buttons below are created
		// inside it.
		OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
		AnimatedButton version = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfPlayAllNor, MenuSprites.sfPlayAllSel, MenuSprites.sfPlayAllSel}, 853, 100, 5);
		AnimatedButton viewer = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfBehind01Nor, MenuSprites.sfBehind01Sel, MenuSprites.sfBehind01Sel}, 855, 100, 7);
		AnimatedButton display = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfBehind02Nor, MenuSprites.sfBehind02Sel, MenuSprites.sfBehind02Sel}, 855, 100, 7);
		AnimatedButton audio = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfBehind03Nor, MenuSprites.sfBehind03Sel, MenuSprites.sfBehind03Sel}, 855, 100, 5);
		AnimatedButton languages = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfBehind04Nor, MenuSprites.sfBehind04Sel, MenuSprites.sfBehind04Sel}, 855, 100, 7);
		AnimatedButton format = new AnimatedButton(pages, new SpriteFrame[]{MenuSprites.sfBehind05Nor, MenuSprites.sfBehind05Sel, MenuSprites.sfBehind05Sel}, 855, 100, 7);
		this.setSlideDuration(150);
		this.setFadeDuration(1000);
		
		this.putComponent("group", group);
		this.putComponent("menuBackground", menuBackground);
		this.putComponents("arrows", new Paintable[]{leftArrow, rightArrow});
		this.putComponents("pages", new Paintable[]{pages});
		this.putComponents("buttons", new Paintable[]{version, viewer, display, audio, languages, format});
		// The decoration sprite is registered only here, under no other key.
		this.putComponents("glyphs", new Paintable[]{group, menuBackground, pages, leftArrow, rightArrow, clip, version, viewer, display, audio, languages, format, decoration});
	}
}
