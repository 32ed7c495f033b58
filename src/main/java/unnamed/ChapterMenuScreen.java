/*
 * Builds a chapter-selection page inside a full-screen group. The group holds a bar sprite, two
 * arrow sprites, and a clipped viewport between the arrows that contains a wide track. For every
 * row of thumbnail frames, the loop creates four AnimatedButtons on that track: a chapter button,
 * a thumbnail, a highlight indicator and a cursor. Slide, fade and delay timings are then set.
 * Every component is registered with the MenuPage under string keys, with "glyphs" listing all of
 * them, containers first.
 */
package unnamed;

public class ChapterMenuScreen extends MenuPage {
   public ChapterMenuScreen(MenuEventHandler engine) {
      super(engine);
      // fastMode is static, so building this page resets the flag everywhere it is read, not just
      // for this screen.
      PageMenu.fastMode = false;
      // The card covers the whole 1920x1080 canvas. It parents every other sprite on the page,
      // either directly or through the mask and the track.
      GroupContainer card = new GroupContainer(engine, 0, 0, 1920, 1080, 8);
      // Added to every Y below, so changing this one value moves the bar, the arrows and the
      // chapter strip together.
      int canvasOffsetY = 0;
      // Used only to size the track: 50 times the ss01 width, although only 23 chapter rows are
      // built.
      int thumbSlotsPerRow = 50;
      AlphaSprite topStatusBar = new ImageSprite(card, MenuAssets.ssBar, 0, 762 + canvasOffsetY, 100, 1);
      // Pushes the arrows outward: the left one lands at x 55 (125 - 70) and the right one at x
      // 1835 (1765 + 70).
      int edgeNavButtonHorizontalOffset = 70;
      AlphaSprite leftEdgeButton = new ImageSprite(card, MenuAssets.arrowLt, 125 - edgeNavButtonHorizontalOffset, 831 + canvasOffsetY, 11);
      AlphaSprite rightEdgeButton = new ImageSprite(card, MenuAssets.arrowRt, 1765 + edgeNavButtonHorizontalOffset, 831 + canvasOffsetY, 12);
      int buttonToThumbnailGap = 15;
      int viewportPadding = buttonToThumbnailGap;
      // The viewport starts 15 pixels to the right of the left arrow's right edge and ends 15
      // pixels before the right arrow's x. Moving or resizing either arrow therefore resizes the
      // clipped strip.
      int viewportLeftBoundary = leftEdgeButton.getX() + leftEdgeButton.getWidth() + viewportPadding;
      int viewportRightBoundary = rightEdgeButton.getX() - buttonToThumbnailGap;
      int viewportWidth = viewportRightBoundary - viewportLeftBoundary;
      // The mask takes its y and height from the bar sprite, so the visible strip lines up with
      // the bar vertically.
      ClippedContainer thumbnailMask = new ClippedContainer(card, viewportLeftBoundary, topStatusBar.getY(), viewportWidth, topStatusBar.getHeight(), 6);
      // The track is a child of the mask, so anything outside the viewport is clipped. Its x
      // starts at 0 and its y follows the mask.
      OffsetCounter thumbnailTrack = new OffsetCounter(thumbnailMask, 0, thumbnailMask.getY(), MenuAssets.ss01.getWidth() * thumbSlotsPerRow, thumbnailMask.getHeight(), 7);
      // One row per chapter, with the same frame repeated three times to match the three-entry x,
      // y and value arrays passed below. The number of rows sets the length of all four button
      // arrays.
      SpriteFrame[][] chapterThumbnailFrames = new SpriteFrame[][]{
         { MenuAssets.ss01, MenuAssets.ss01, MenuAssets.ss01 },
         { MenuAssets.ss02, MenuAssets.ss02, MenuAssets.ss02 },
         { MenuAssets.ss03, MenuAssets.ss03, MenuAssets.ss03 },
         { MenuAssets.ss04, MenuAssets.ss04, MenuAssets.ss04 },
         { MenuAssets.ss05, MenuAssets.ss05, MenuAssets.ss05 },
         { MenuAssets.ss06, MenuAssets.ss06, MenuAssets.ss06 },
         { MenuAssets.ss07, MenuAssets.ss07, MenuAssets.ss07 },
         { MenuAssets.ss08, MenuAssets.ss08, MenuAssets.ss08 },
         { MenuAssets.ss09, MenuAssets.ss09, MenuAssets.ss09 },
         { MenuAssets.ss10, MenuAssets.ss10, MenuAssets.ss10 },
         { MenuAssets.ss11, MenuAssets.ss11, MenuAssets.ss11 },
         { MenuAssets.ss12, MenuAssets.ss12, MenuAssets.ss12 },
         { MenuAssets.ss13, MenuAssets.ss13, MenuAssets.ss13 },
         { MenuAssets.ss14, MenuAssets.ss14, MenuAssets.ss14 },
         { MenuAssets.ss15, MenuAssets.ss15, MenuAssets.ss15 },
         { MenuAssets.ss16, MenuAssets.ss16, MenuAssets.ss16 },
         { MenuAssets.ss17, MenuAssets.ss17, MenuAssets.ss17 },
         { MenuAssets.ss18, MenuAssets.ss18, MenuAssets.ss18 },
         { MenuAssets.ss19, MenuAssets.ss19, MenuAssets.ss19 },
         { MenuAssets.ss20, MenuAssets.ss20, MenuAssets.ss20 },
         { MenuAssets.ss21, MenuAssets.ss21, MenuAssets.ss21 },
         { MenuAssets.ss22, MenuAssets.ss22, MenuAssets.ss22 },
         { MenuAssets.ss23, MenuAssets.ss23, MenuAssets.ss23 }
      };
      AnimatedButton[] chapterSelectionButtons = new AnimatedButton[chapterThumbnailFrames.length];
      AnimatedButton[] chapterThumbnails = new AnimatedButton[chapterThumbnailFrames.length];
      AnimatedButton[] currentChapterIndicators = new AnimatedButton[chapterThumbnailFrames.length];
      AnimatedButton[] selectionCursors = new AnimatedButton[chapterThumbnailFrames.length];
      // Y positions of the four sprites for each chapter, each shifted by canvasOffsetY; the X
      // positions follow.
      int defaultChapterButtonNormalY = 781 + canvasOffsetY;
      int defaultChapterThumbnailNormalY = 891 + canvasOffsetY;
      int defaultChapterButtonHighlightY = 774 + canvasOffsetY;
      int defaultChapterButtonCursorY = 781 + canvasOffsetY;
      int defaultChapterButtonX = 0;
      int defaultChapterThumbnailX = 50;
      int defaultChapterButtonHighlightX = 41;
      int defaultChapterButtonCursorX = 0;
      // Shared frame arrays reused by every chapter, and each starts with the empty frame. Going
      // by their use below, _0 supplies the thumbnails, _1 the highlight indicators, and _2, which
      // is all empty, the cursors.
      SpriteFrame[] chapterThumbnails01Per0_0 = new SpriteFrame[]{ MenuAssets.empty, MenuAssets.ssCurrentChapter, MenuAssets.ssCurrentChapter };
      SpriteFrame[] chapterThumbnails01Per0_1 = new SpriteFrame[]{ MenuAssets.empty, MenuAssets.ssThumbsSel, MenuAssets.ssThumbsSel };
      SpriteFrame[] chapterThumbnails01Per0_2 = new SpriteFrame[]{ MenuAssets.empty, MenuAssets.empty, MenuAssets.empty };
      int chapterX = defaultChapterButtonX;
      int chapterThumbnailX = defaultChapterThumbnailX;
      int chapterHighlightX = defaultChapterButtonHighlightX;
      int chapterCursorX = defaultChapterButtonCursorX;
      int chapterButtonNormalY = defaultChapterButtonNormalY;
      int chapterThumbnailNormalY = defaultChapterThumbnailNormalY;
      int chapterHighlightY = defaultChapterButtonHighlightY;
      int chapterCursorY = defaultChapterButtonCursorY;

      // None of the position variables changes inside the loop, so each chapter's four sprites are
      // created at the same track coordinates.
      for (int index = 0; index < chapterSelectionButtons.length; index++) {
         // Only this button gets per-frame arrays: its own frame row, a constant x and y, and the
         // values 50, 100, 100.
         chapterSelectionButtons[index] = new AnimatedButton(
            thumbnailTrack,
            chapterThumbnailFrames[index],
            new int[]{ chapterX, chapterX, chapterX },
            new int[]{ chapterButtonNormalY, chapterButtonNormalY, chapterButtonNormalY },
            new int[]{ 50, 100, 100 },
            4
         );
         // Placed at (50, 891) with the ssCurrentChapter frames.
         chapterThumbnails[index] = new AnimatedButton(
            thumbnailTrack,
            chapterThumbnails01Per0_0,
            chapterThumbnailX,
            chapterThumbnailNormalY,
            100,
            5
         );
         // Placed at (41, 774) with the ssThumbsSel frames.
         currentChapterIndicators[index] = new AnimatedButton(
            thumbnailTrack,
            chapterThumbnails01Per0_1,
            chapterHighlightX,
            chapterHighlightY,
            100,
            3
         );
         // Placed at (0, 781); every one of its frames is empty.
         selectionCursors[index] = new AnimatedButton(
            thumbnailTrack,
            chapterThumbnails01Per0_2,
            chapterCursorX,
            chapterCursorY,
            100,
            1
         );
      }

      // Must run before the next line, which reads getSlideDuration. The fade then becomes the
      // ss01 width plus 96, for example 296 for a 200-pixel-wide thumbnail.
      setSlideDuration(48);
      setFadeDuration(MenuAssets.ss01.getWidth() + 2 * this.getSlideDuration());
      setDelay(-5);
      putComponent("group", card);
      putComponent("mask", thumbnailMask);
      putComponent("menuBackground", topStatusBar);
      // "pages" holds only the track, and "cursors" is a single row that holds all 23 cursors.
      putComponents("pages", new Paintable[]{ thumbnailTrack });
      putCursors("cursors", new Paintable[][]{ selectionCursors });
      putComponents("chapterHighlight", currentChapterIndicators);
      putComponents("buttons", chapterSelectionButtons);
      putComponents("thumbs", chapterThumbnails);
      putComponents("arrows", new Paintable[]{ leftEdgeButton, rightEdgeButton });
      // Lists the containers first, then each chapter's thumbnail, indicator, button and cursor.
      // The entries are written out index by index up to 22, so changing the number of rows in
      // chapterThumbnailFrames means editing this list to match.
      putComponents("glyphs", new Paintable[]{
         card,
         thumbnailMask,
         topStatusBar,
         rightEdgeButton,
         leftEdgeButton,
         thumbnailTrack,
         chapterThumbnails[0],
         currentChapterIndicators[0],
         chapterSelectionButtons[0],
         selectionCursors[0],
         chapterThumbnails[1],
         currentChapterIndicators[1],
         chapterSelectionButtons[1],
         selectionCursors[1],
         chapterThumbnails[2],
         currentChapterIndicators[2],
         chapterSelectionButtons[2],
         selectionCursors[2],
         chapterThumbnails[3],
         currentChapterIndicators[3],
         chapterSelectionButtons[3],
         selectionCursors[3],
         chapterThumbnails[4],
         currentChapterIndicators[4],
         chapterSelectionButtons[4],
         selectionCursors[4],
         chapterThumbnails[5],
         currentChapterIndicators[5],
         chapterSelectionButtons[5],
         selectionCursors[5],
         chapterThumbnails[6],
         currentChapterIndicators[6],
         chapterSelectionButtons[6],
         selectionCursors[6],
         chapterThumbnails[7],
         currentChapterIndicators[7],
         chapterSelectionButtons[7],
         selectionCursors[7],
         chapterThumbnails[8],
         currentChapterIndicators[8],
         chapterSelectionButtons[8],
         selectionCursors[8],
         chapterThumbnails[9],
         currentChapterIndicators[9],
         chapterSelectionButtons[9],
         selectionCursors[9],
         chapterThumbnails[10],
         currentChapterIndicators[10],
         chapterSelectionButtons[10],
         selectionCursors[10],
         chapterThumbnails[11],
         currentChapterIndicators[11],
         chapterSelectionButtons[11],
         selectionCursors[11],
         chapterThumbnails[12],
         currentChapterIndicators[12],
         chapterSelectionButtons[12],
         selectionCursors[12],
         chapterThumbnails[13],
         currentChapterIndicators[13],
         chapterSelectionButtons[13],
         selectionCursors[13],
         chapterThumbnails[14],
         currentChapterIndicators[14],
         chapterSelectionButtons[14],
         selectionCursors[14],
         chapterThumbnails[15],
         currentChapterIndicators[15],
         chapterSelectionButtons[15],
         selectionCursors[15],
         chapterThumbnails[16],
         currentChapterIndicators[16],
         chapterSelectionButtons[16],
         selectionCursors[16],
         chapterThumbnails[17],
         currentChapterIndicators[17],
         chapterSelectionButtons[17],
         selectionCursors[17],
         chapterThumbnails[18],
         currentChapterIndicators[18],
         chapterSelectionButtons[18],
         selectionCursors[18],
         chapterThumbnails[19],
         currentChapterIndicators[19],
         chapterSelectionButtons[19],
         selectionCursors[19],
         chapterThumbnails[20],
         currentChapterIndicators[20],
         chapterSelectionButtons[20],
         selectionCursors[20],
         chapterThumbnails[21],
         currentChapterIndicators[21],
         chapterSelectionButtons[21],
         selectionCursors[21],
         chapterThumbnails[22],
         currentChapterIndicators[22],
         chapterSelectionButtons[22],
         selectionCursors[22]
      });
   }
}
