/*
 * Builds a fixed 1920x1080 menu page: a language-bar background, left and right arrows, and six
 * animated buttons inside a clipped, offset-counting strip between the arrows. Every component is
 * registered by name so the page can look up groups such as "arrows" or "buttons". The constructor
 * also sets the slide and fade durations.
 */
package unnamed;

public class FeaturesPage extends MenuPage {
    
	public FeaturesPage(MenuEventHandler menuEventHandler) {
		super(menuEventHandler);
		GroupContainer group = new GroupContainer(menuEventHandler, 0, 0, 1920, 1080, 6);
                ImageSprite menuBackground = new ImageSprite(group, MenuAssets2.imgLangBar, 0, 816, 100, 1);
		ImageSprite pageImage = new ImageSprite(group, MenuAssets2.imgEmpty, 890, 664, 3);
		ImageSprite arrowLeft = new ImageSprite(group, MenuAssets2.imgArrowLt, 125, 863, 3);
		ImageSprite arrowRight = new ImageSprite(group, MenuAssets2.imgArrowRt, 1765, 863, 3);
		// The clip region sits 10 px inside each arrow. With the left arrow at x 125 and width w,
		// it starts at 135+w and is 1765-125-w-20 wide, so it ends at 1755, which is 10 px before
		// the right arrow at 1765.
		ClippedContainer clipContainer = new ClippedContainer(group, arrowLeft.getX() + arrowLeft.getWidth() + 10, menuBackground.getY(), (arrowRight.getX() - arrowLeft.getX() - arrowLeft.getWidth()) - 20, menuBackground.getHeight(), 6);
		// The counter covers the clip region exactly, so anything placed on it is cut off at the
		// strip's edges.
		OffsetCounter pageCounter = new OffsetCounter(clipContainer, clipContainer.getX(), clipContainer.getY(), clipContainer.getWidth(), clipContainer.getHeight(), 6);
		int itemY = 100;
		// Each button gets three frames: the normal one, then the selected frame twice. All six
		// buttons use the same y of 100.
		AnimatedButton button1 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfPlayAllNor, MenuAssets2.imgSfPlayAllSel, MenuAssets2.imgSfPlayAllSel, }, 853, itemY, 5);
		AnimatedButton button2 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfBehind01Nor, MenuAssets2.imgSfBehind01Sel, MenuAssets2.imgSfBehind01Sel, }, 855, itemY, 7);
		AnimatedButton button3 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfBehind02Nor, MenuAssets2.imgSfBehind02Sel, MenuAssets2.imgSfBehind02Sel, }, 855, itemY, 7);
		AnimatedButton button4 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfBehind03Nor, MenuAssets2.imgSfBehind03Sel, MenuAssets2.imgSfBehind03Sel, }, 855, itemY, 5);
		AnimatedButton button5 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfBehind04Nor, MenuAssets2.imgSfBehind04Sel, MenuAssets2.imgSfBehind04Sel, }, 855, itemY, 7);
		AnimatedButton button6 = new AnimatedButton(pageCounter, new SpriteFrame[] { MenuAssets2.imgSfBehind05Nor, MenuAssets2.imgSfBehind05Sel, MenuAssets2.imgSfBehind05Sel, }, 848, itemY, 7);
		
		setSlideDuration(150); 
		setFadeDuration(1000);
		putComponent("group", group);
                putComponent("menuBackground", menuBackground);
		putComponents("arrows", new Paintable[] { arrowLeft, arrowRight });
		putComponents("pages", new Paintable[] { pageCounter });
                putComponents("buttons", new Paintable[] { button1, button2, button3, button4, button5, button6 });
		// The glyphs list repeats items from the other lists and also adds the clip container and
		// the page image, which are in no other list.
		putComponents("glyphs", new Paintable[] { group, menuBackground, pageCounter, arrowLeft, arrowRight, clipContainer, button1, button2, button3, button4, button5, button6, pageImage });
	}
}
