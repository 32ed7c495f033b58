/*
 * Builds a chapter bar in its constructor using MenuSprites frames. A full-screen group holds the
 * ssBar background, two arrows pushed outward, and a ClippedContainer whose extent is derived from
 * the arrows and the background. An OffsetCounter inside that clip is the parent of all chapter
 * sprites. For each of the 23 ssThumb rows, four three-state AnimatedButtons are made. Then the
 * timings are set and all sprites are registered with the MenuPage under named groups.
 */
package unnamed;

public class ChapterMenuScreen2 extends MenuPage {

	public ChapterMenuScreen2(MenuEventHandler app) {
		super(app);
		// Assigns a static flag on PageMenu, so building this screen changes fastMode for all
		// PageMenu code.
		PageMenu.fastMode = false;

		// ============================================
		// GroupContainer
		// ============================================
		GroupContainer group = new GroupContainer(app, 0, 0, 1920, 1080, 8);

		// ============================================
		// Configurable variables
		// ============================================
		int menuBase = 0;
		// Strip width factor: the OffsetCounter is ssThumb01's width times 50, room for far more
		// than the 23 rows built below.
		int widthx1 = 50;

		// ============================================
		// ImageSprites
		// ============================================
		AlphaSprite menuBackground = new ImageSprite(group,
				MenuSprites.ssBar, 0, 762 + menuBase, 100, 1);

		// Moves the arrows apart by 70 px each: left to 125 - 70 = 55, right to 1765 + 70 = 1835.
		int endIndicatorOffset = 70;
		AlphaSprite leftArrow = new ImageSprite(group,
				MenuSprites.arrowLeft, 125 - endIndicatorOffset, 831 + menuBase, 11);
		AlphaSprite rightArrow = new ImageSprite(group,
				MenuSprites.arrowRight, 1765 + endIndicatorOffset, 831 + menuBase, 12);

		// ============================================
		// ClippedContainer
		// ============================================
		int gutter = 15;
		// Space between the arrows minus a 15 px gutter on each side. For a left arrow w pixels
		// wide, 1835 - 15 - (55 + w + 15) gives 1750 - w.
		int maskWidth = rightArrow.getX() - gutter
				- (leftArrow.getX() + leftArrow.getWidth() + gutter);
		// The window's left edge is 15 px past the left arrow's right edge. Its top and height
		// copy the background, so changes to ssBar carry over to the clip.
		ClippedContainer mask = new ClippedContainer(group, leftArrow.getX()
				+ leftArrow.getWidth() + gutter, menuBackground.getY(),
				maskWidth, menuBackground.getHeight(), 6);

		// ============================================
		// OffsetCounter
		// ============================================
		OffsetCounter pages = new OffsetCounter(mask, 0, mask.getY(),
				MenuSprites.ssThumb01.getWidth() * widthx1, mask.getHeight(), 7);

		// ============================================
		// ImageSprites
		// ============================================
		SpriteFrame[][] buttonTargets = new SpriteFrame[][] {
				{ MenuSprites.ssThumb01, MenuSprites.ssThumb01, MenuSprites.ssThumb01 },
				{ MenuSprites.ssThumb02, MenuSprites.ssThumb02, MenuSprites.ssThumb02 },
				{ MenuSprites.ssThumb03, MenuSprites.ssThumb03, MenuSprites.ssThumb03 },
				{ MenuSprites.ssThumb04, MenuSprites.ssThumb04, MenuSprites.ssThumb04 },
				{ MenuSprites.ssThumb05, MenuSprites.ssThumb05, MenuSprites.ssThumb05 },
				{ MenuSprites.ssThumb06, MenuSprites.ssThumb06, MenuSprites.ssThumb06 },
				{ MenuSprites.ssThumb07, MenuSprites.ssThumb07, MenuSprites.ssThumb07 },
				{ MenuSprites.ssThumb08, MenuSprites.ssThumb08, MenuSprites.ssThumb08 },
				{ MenuSprites.ssThumb09, MenuSprites.ssThumb09, MenuSprites.ssThumb09 },
				{ MenuSprites.ssThumb10, MenuSprites.ssThumb10, MenuSprites.ssThumb10 },
				{ MenuSprites.ssThumb11, MenuSprites.ssThumb11, MenuSprites.ssThumb11 },
				{ MenuSprites.ssThumb12, MenuSprites.ssThumb12, MenuSprites.ssThumb12 },
				{ MenuSprites.ssThumb13, MenuSprites.ssThumb13, MenuSprites.ssThumb13 },
				{ MenuSprites.ssThumb14, MenuSprites.ssThumb14, MenuSprites.ssThumb14 },
				{ MenuSprites.ssThumb15, MenuSprites.ssThumb15, MenuSprites.ssThumb15 },
				{ MenuSprites.ssThumb16, MenuSprites.ssThumb16, MenuSprites.ssThumb16 },
				{ MenuSprites.ssThumb17, MenuSprites.ssThumb17, MenuSprites.ssThumb17 },
				{ MenuSprites.ssThumb18, MenuSprites.ssThumb18, MenuSprites.ssThumb18 },
				{ MenuSprites.ssThumb19, MenuSprites.ssThumb19, MenuSprites.ssThumb19 },
				{ MenuSprites.ssThumb20, MenuSprites.ssThumb20, MenuSprites.ssThumb20 },
				{ MenuSprites.ssThumb21, MenuSprites.ssThumb21, MenuSprites.ssThumb21 },
				{ MenuSprites.ssThumb22, MenuSprites.ssThumb22, MenuSprites.ssThumb22 },
				{ MenuSprites.ssThumb23, MenuSprites.ssThumb23, MenuSprites.ssThumb23 } };

		// Premade sprites
		SpriteFrame[] chapterFrames = new SpriteFrame[] {
				MenuSprites.emptyRegion, MenuSprites.ssCurrentChapter,
				MenuSprites.ssCurrentChapter };
		SpriteFrame[] chapterHighlightFrames = new SpriteFrame[] {
				MenuSprites.emptyRegion, MenuSprites.ssThumbsSel,
				MenuSprites.ssThumbsSel };
		// All three cursor states use emptyRegion, so the cursor buttons draw nothing themselves.
		SpriteFrame[] cursorsFrames = new SpriteFrame[] {
				MenuSprites.emptyRegion, MenuSprites.emptyRegion,
				MenuSprites.emptyRegion };

		// Parallel arrays sized from buttonTargets; the sprites of chapter i share index i across
		// all four.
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
			// Three-state button whose x and y never change between states. Opacity rises from 50
			// in state 0 to 100 in states 1 and 2. Since chapterX is 0 for every row, the buttons
			// are not spaced out by this loop.
			chapterButtons[i] = new AnimatedButton(pages, buttonTargets[i],
					new int[] { chapterX, chapterX, chapterX }, new int[] {
							chapterY, chapterY, chapterY }, new int[] { 50,
							100, 100 }, 4);
			// emptyRegion in state 0, ssCurrentChapter in states 1 and 2.
			thumbs[i] = new AnimatedButton(pages, chapterFrames,
					thumbX, thumbY, 100, 5);
			// emptyRegion in state 0, ssThumbsSel in states 1 and 2, placed 41 px in and 7 px
			// above the chapter buttons.
			hilites[i] = new AnimatedButton(pages,
					chapterHighlightFrames, hiliteX, hiliteY, 100, 3);
			cursors[i] = new AnimatedButton(pages, cursorsFrames,
					cursorsX, cursorsY, 100, 1);
		}

		setSlideDuration(48);
		// Uses getSlideDuration, so it depends on the preceding setSlideDuration: the fade equals
		// ssThumb01's width plus 2 × 48 = 96.
		setFadeDuration(MenuSprites.ssThumb01.getWidth()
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
		// Full ordered sprite list: containers, background, arrows and strip first, then a thumb,
		// highlight, button and cursor group per row. The indices 0 to 22 are spelled out, so the
		// row count of buttonTargets and this list must be kept in step by hand.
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
