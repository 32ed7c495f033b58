/*
 * Lays out a horizontal chapter bar entirely in its constructor. A full-screen GroupContainer
 * holds the ssBar background at y 762, two arrow sprites and a ClippedContainer filling the gap
 * between them. Inside the clip sits an OffsetCounter strip that parents every chapter sprite. For
 * each of the 23 rows of buttonTargets, the loop builds four three-state AnimatedButtons. Slide,
 * fade and delay timings are then set, and every sprite is registered with the MenuPage under
 * string keys. The clip's size is computed from the arrows, so the arrows must be created first.
 */
package unnamed;

public class AltChapterMenuScreen extends MenuPage {

	public AltChapterMenuScreen(MenuEventHandler app) {
		super(app);
		// PageMenu.fastMode is static, so this assignment resets it for every PageMenu, not only
		// this screen, each time the screen is built.
		PageMenu.fastMode = false;

		// ============================================
		// GroupContainer
		// ============================================
		GroupContainer group = new GroupContainer(app, 0, 0, 1920, 1080, 8);

		// ============================================
		// Configurable variables
		// ============================================
		int menuBase = 0;
		// Multiplier for the strip width: the OffsetCounter is ss01's width times 50, much wider
		// than the 23 thumbnails it holds.
		int widthx1 = 50;

		// ============================================
		// ImageSprites
		// ============================================
		AlphaSprite menuBackground = new ImageSprite(group,
				SpriteRegistry.ssBar, 0, 762 + menuBase, 100, 1);

		// Shifts each arrow 70 px outward from its base x. The left arrow ends up at 125 - 70 = 55
		// and the right arrow at 1765 + 70 = 1835.
		int endIndicatorOffset = 70;
		AlphaSprite leftArrow = new ImageSprite(group,
				SpriteRegistry.arrowLt, 125 - endIndicatorOffset, 831 + menuBase, 11);
		AlphaSprite rightArrow = new ImageSprite(group,
				SpriteRegistry.arrowRt, 1765 + endIndicatorOffset, 831 + menuBase, 12);

		// ============================================
		// ClippedContainer
		// ============================================
		int gutter = 15;
		// Width of the visible window between the arrows, with a 15 px gutter on each side. With
		// the arrows at 55 and 1835 and a left arrow w wide, this is 1835 - 15 - (55 + w + 15) =
		// 1750 - w.
		int maskWidth = rightArrow.getX() - gutter
				- (leftArrow.getX() + leftArrow.getWidth() + gutter);
		// The clip starts just past the left arrow's gutter and takes its y and height from the
		// background strip, so moving or resizing ssBar moves the window too.
		ClippedContainer mask = new ClippedContainer(group, leftArrow.getX()
				+ leftArrow.getWidth() + gutter, menuBackground.getY(),
				maskWidth, menuBackground.getHeight(), 6);

		// ============================================
		// OffsetCounter
		// ============================================
		OffsetCounter pages = new OffsetCounter(mask, 0, mask.getY(),
				SpriteRegistry.ss01.getWidth() * widthx1, mask.getHeight(), 7);

		// ============================================
		// ImageSprites
		// ============================================
		SpriteFrame[][] buttonTargets = new SpriteFrame[][] {
				{ SpriteRegistry.ss01, SpriteRegistry.ss01, SpriteRegistry.ss01 },
				{ SpriteRegistry.ss02, SpriteRegistry.ss02, SpriteRegistry.ss02 },
				{ SpriteRegistry.ss03, SpriteRegistry.ss03, SpriteRegistry.ss03 },
				{ SpriteRegistry.ss04, SpriteRegistry.ss04, SpriteRegistry.ss04 },
				{ SpriteRegistry.ss05, SpriteRegistry.ss05, SpriteRegistry.ss05 },
				{ SpriteRegistry.ss06, SpriteRegistry.ss06, SpriteRegistry.ss06 },
				{ SpriteRegistry.ss07, SpriteRegistry.ss07, SpriteRegistry.ss07 },
				{ SpriteRegistry.ss08, SpriteRegistry.ss08, SpriteRegistry.ss08 },
				{ SpriteRegistry.ss09, SpriteRegistry.ss09, SpriteRegistry.ss09 },
				{ SpriteRegistry.ss10, SpriteRegistry.ss10, SpriteRegistry.ss10 },
				{ SpriteRegistry.ss11, SpriteRegistry.ss11, SpriteRegistry.ss11 },
				{ SpriteRegistry.ss12, SpriteRegistry.ss12, SpriteRegistry.ss12 },
				{ SpriteRegistry.ss13, SpriteRegistry.ss13, SpriteRegistry.ss13 },
				{ SpriteRegistry.ss14, SpriteRegistry.ss14, SpriteRegistry.ss14 },
				{ SpriteRegistry.ss15, SpriteRegistry.ss15, SpriteRegistry.ss15 },
				{ SpriteRegistry.ss16, SpriteRegistry.ss16, SpriteRegistry.ss16 },
				{ SpriteRegistry.ss17, SpriteRegistry.ss17, SpriteRegistry.ss17 },
				{ SpriteRegistry.ss18, SpriteRegistry.ss18, SpriteRegistry.ss18 },
				{ SpriteRegistry.ss19, SpriteRegistry.ss19, SpriteRegistry.ss19 },
				{ SpriteRegistry.ss20, SpriteRegistry.ss20, SpriteRegistry.ss20 },
				{ SpriteRegistry.ss21, SpriteRegistry.ss21, SpriteRegistry.ss21 },
				{ SpriteRegistry.ss22, SpriteRegistry.ss22, SpriteRegistry.ss22 },
				{ SpriteRegistry.ss23, SpriteRegistry.ss23, SpriteRegistry.ss23 } };

		// Premade sprites
		SpriteFrame[] chapterFrames = new SpriteFrame[] {
				SpriteRegistry.empty, SpriteRegistry.ssCurrentChapter,
				SpriteRegistry.ssCurrentChapter };
		SpriteFrame[] chapterHighlightFrames = new SpriteFrame[] {
				SpriteRegistry.empty, SpriteRegistry.ssThumbsSel,
				SpriteRegistry.ssThumbsSel };
		// Every state of the cursor buttons uses the empty frame, so they show no image of their
		// own.
		SpriteFrame[] cursorsFrames = new SpriteFrame[] {
				SpriteRegistry.empty, SpriteRegistry.empty,
				SpriteRegistry.empty };

		// Four parallel arrays sized from buttonTargets; index i in each holds a sprite belonging
		// to chapter row i.
		AnimatedButton[] chapterButtons = new AnimatedButton[buttonTargets.length];
		AnimatedButton[] thumbs = new AnimatedButton[buttonTargets.length];
		AnimatedButton[] hilites = new AnimatedButton[buttonTargets.length];
		AnimatedButton[] cursors = new AnimatedButton[buttonTargets.length];

		// Y positions of the sprite rows
		int chapterY = 781 + menuBase;
		int thumbY = 891 + menuBase;
		int hiliteY = 774 + menuBase;
		int cursorsY = 781 + menuBase;

		// X positions of the sprite rows
		int chapterX = 0;
		int thumbX = 50;
		int hiliteX = 41;
		int cursorsX = 0;

		for (int i = 0; i < chapterButtons.length; i++) {
			// Per-state arrays for states 0, 1 and 2. Position is the same in all three, while
			// opacity is 50 in state 0 and 100 in states 1 and 2. Every chapter button gets x 0
			// here, so this loop does not spread the buttons along the strip.
			chapterButtons[i] = new AnimatedButton(pages, buttonTargets[i],
					new int[] { chapterX, chapterX, chapterX }, new int[] {
							chapterY, chapterY, chapterY }, new int[] { 50,
							100, 100 }, 4);
			// Shows the empty frame in state 0 and ssCurrentChapter in states 1 and 2.
			thumbs[i] = new AnimatedButton(pages, chapterFrames,
					thumbX, thumbY, 100, 5);
			hilites[i] = new AnimatedButton(pages,
					chapterHighlightFrames, hiliteX, hiliteY, 100, 3);
			cursors[i] = new AnimatedButton(pages, cursorsFrames,
					cursorsX, cursorsY, 100, 1);
		}

		setSlideDuration(48);
		// Reads the slide duration back, so it must follow setSlideDuration; with 48, the fade is
		// ss01's width plus 96.
		setFadeDuration(SpriteRegistry.ss01.getWidth()
				+ (2 * getSlideDuration()));
		setDelay(-5);

		// ============================================
		// Glyphs
		// ============================================
		putComponent("group", group);
		putComponent("mask", mask);
		putComponent("menuBackground", menuBackground);
		putComponents("pages", new Paintable[] { pages });
		putCursors("cursors", new Paintable[][] { cursors });
		putComponents("chapterHighlight", hilites);
		putComponents("buttons", chapterButtons);
		putComponents("thumbs", thumbs);
		putComponents("arrows", new Paintable[] { leftArrow, rightArrow });
		// Every sprite in one list: group, mask, background, arrows and strip first, then thumb,
		// highlight, button and cursor for each row. Indices 0 to 22 are written out by hand, so
		// changing the number of rows in buttonTargets means editing this list to match.
		putComponents("glyphs", new Paintable[] { group, mask,
				menuBackground, rightArrow, leftArrow, pages, thumbs[0],
				hilites[0], chapterButtons[0], cursors[0], thumbs[1],
				hilites[1], chapterButtons[1], cursors[1],
				thumbs[2], hilites[2], chapterButtons[2], cursors[2],
				thumbs[3], hilites[3], chapterButtons[3], cursors[3],
				thumbs[4], hilites[4], chapterButtons[4], cursors[4],
				thumbs[5], hilites[5], chapterButtons[5], cursors[5],
				thumbs[6], hilites[6], chapterButtons[6], cursors[6],
				thumbs[7], hilites[7], chapterButtons[7], cursors[7],
				thumbs[8], hilites[8], chapterButtons[8], cursors[8],
				thumbs[9], hilites[9], chapterButtons[9], cursors[9],
				thumbs[10], hilites[10], chapterButtons[10], cursors[10],
				thumbs[11], hilites[11], chapterButtons[11], cursors[11],
				thumbs[12], hilites[12], chapterButtons[12], cursors[12],
				thumbs[13], hilites[13], chapterButtons[13], cursors[13],
				thumbs[14], hilites[14], chapterButtons[14], cursors[14],
				thumbs[15], hilites[15], chapterButtons[15], cursors[15],
				thumbs[16], hilites[16], chapterButtons[16], cursors[16],
				thumbs[17], hilites[17], chapterButtons[17], cursors[17],
				thumbs[18], hilites[18], chapterButtons[18], cursors[18],
				thumbs[19], hilites[19], chapterButtons[19], cursors[19],
				thumbs[20], hilites[20], chapterButtons[20], cursors[20],
				thumbs[21], hilites[21], chapterButtons[21], cursors[21],
				thumbs[22], hilites[22], chapterButtons[22], cursors[22] });
	}
}
