/*
 * Builds a horizontally scrolling chapter-thumbnail bar. A full-screen group holds a background
 * strip and two arrows, and a clipped mask between the arrows shows a slice of a wide page frame.
 * Each of the 23 chapters gets four animated buttons in that frame: a thumbnail, a current-chapter
 * marker, a selection frame and an empty-frame cursor. All parts are registered under names such
 * as "buttons", "cursors" and "pages" for the base page to look up. The fade timing is derived
 * from the thumbnail width.
 */
package unnamed;

public class ChapterThumbScreen extends MenuPage {

    public ChapterThumbScreen(MenuEventHandler owner) {
        super(owner);

        // fastMode is a static field, so this constructor turns it off for every PageMenu, not
        // just this screen.
        PageMenu.fastMode = false;

        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 8);

        // graphicsTranslate shifts every vertical position on the bar together; at 0 each y value
        // is used as written.
        int graphicsTranslate = 0;
        // numPageChapters only sizes the page frame, at 50 thumbnail widths, which is more than
        // the 23 chapters actually built.
        int numPageChapters = 50;

        AlphaSprite menuBackground = new ImageSprite(group, MenuAssets2.imgSsBar, 0, 762 + graphicsTranslate, 100, 1);

        // Pushes each arrow 70 px outward, so the left arrow sits at 125 - 70 = 55 and the right
        // arrow at 1765 + 70 = 1835.
        int arrowOverflow = 70;

        AlphaSprite arrowLeft = new ImageSprite(group, MenuAssets2.imgArrowLt, 125 - arrowOverflow, 831 + graphicsTranslate, 11);

        AlphaSprite arrowRight = new ImageSprite(group, MenuAssets2.imgArrowRt, 1765 + arrowOverflow, 831 + graphicsTranslate, 12);

        int margin = 15;

        // The visible window starts 15 px past the left arrow's right edge and ends 15 px before
        // the right arrow. For a left-arrow width w, startX = 55 + w + 15 = 70 + w and totalWidth
        // = 1835 - 15 - startX = 1750 - w.
        int startX = arrowLeft.getX() + arrowLeft.getWidth() + margin;
        int totalWidth = arrowRight.getX() - margin - startX;

        ClippedContainer mask = new ClippedContainer(group, startX, menuBackground.getY(), totalWidth, menuBackground.getHeight(), 6);

        // The page frame starts at x 0 inside the mask and is as tall as the mask.
        OffsetCounter pageFrame = new OffsetCounter(mask, 0, mask.getY(), MenuAssets2.imgSs01.getWidth() * numPageChapters, mask.getHeight(), 7);

        // Each row repeats one image three times, one per button state, so a thumbnail keeps the
        // same image in every state and changes only by opacity.
        SpriteFrame[][] thumbnails = new SpriteFrame[][]
                {
                        {MenuAssets2.imgSs01, MenuAssets2.imgSs01, MenuAssets2.imgSs01},
                        {MenuAssets2.imgSs02, MenuAssets2.imgSs02, MenuAssets2.imgSs02},
                        {MenuAssets2.imgSs03, MenuAssets2.imgSs03, MenuAssets2.imgSs03},
                        {MenuAssets2.imgSs04, MenuAssets2.imgSs04, MenuAssets2.imgSs04},
                        {MenuAssets2.imgSs05, MenuAssets2.imgSs05, MenuAssets2.imgSs05},
                        {MenuAssets2.imgSs06, MenuAssets2.imgSs06, MenuAssets2.imgSs06},
                        {MenuAssets2.imgSs07, MenuAssets2.imgSs07, MenuAssets2.imgSs07},
                        {MenuAssets2.imgSs08, MenuAssets2.imgSs08, MenuAssets2.imgSs08},
                        {MenuAssets2.imgSs09, MenuAssets2.imgSs09, MenuAssets2.imgSs09},
                        {MenuAssets2.imgSs10, MenuAssets2.imgSs10, MenuAssets2.imgSs10},
                        {MenuAssets2.imgSs11, MenuAssets2.imgSs11, MenuAssets2.imgSs11},
                        {MenuAssets2.imgSs12, MenuAssets2.imgSs12, MenuAssets2.imgSs12},
                        {MenuAssets2.imgSs13, MenuAssets2.imgSs13, MenuAssets2.imgSs13},
                        {MenuAssets2.imgSs14, MenuAssets2.imgSs14, MenuAssets2.imgSs14},
                        {MenuAssets2.imgSs15, MenuAssets2.imgSs15, MenuAssets2.imgSs15},
                        {MenuAssets2.imgSs16, MenuAssets2.imgSs16, MenuAssets2.imgSs16},
                        {MenuAssets2.imgSs17, MenuAssets2.imgSs17, MenuAssets2.imgSs17},
                        {MenuAssets2.imgSs18, MenuAssets2.imgSs18, MenuAssets2.imgSs18},
                        {MenuAssets2.imgSs19, MenuAssets2.imgSs19, MenuAssets2.imgSs19},
                        {MenuAssets2.imgSs20, MenuAssets2.imgSs20, MenuAssets2.imgSs20},
                        {MenuAssets2.imgSs21, MenuAssets2.imgSs21, MenuAssets2.imgSs21},
                        {MenuAssets2.imgSs22, MenuAssets2.imgSs22, MenuAssets2.imgSs22},
                        {MenuAssets2.imgSs23, MenuAssets2.imgSs23, MenuAssets2.imgSs23}
                };

        AnimatedButton[] CXMainHighlights = new AnimatedButton[thumbnails.length];
        AnimatedButton[] CXMainTexts = new AnimatedButton[thumbnails.length];
        AnimatedButton[] CXMainThumbnails = new AnimatedButton[thumbnails.length];
        AnimatedButton[] CXThumbnailNums = new AnimatedButton[thumbnails.length];

        int mainX = 50;
        int mainY = 891 + graphicsTranslate;
        int mainHighlightX = 0;
        int mainHighlightY = 781 + graphicsTranslate;

        int numberPosY = 774 + graphicsTranslate;
        int numberPosX = 41;

        int chOutVerticalPosition = 781 + graphicsTranslate;
        int chOutHorizontalPosition = 0;

        SpriteFrame[] styles = new SpriteFrame[]
                {MenuAssets2.imgEmpty, MenuAssets2.imgSsCurrentChapter, MenuAssets2.imgSsCurrentChapter};
        SpriteFrame[] thumbnailNumbers = new SpriteFrame[]
                {MenuAssets2.imgEmpty, MenuAssets2.imgSsThumbsSel, MenuAssets2.imgSsThumbsSel};
        SpriteFrame[] archStyles = new SpriteFrame[]
                {MenuAssets2.imgEmpty, MenuAssets2.imgEmpty, MenuAssets2.imgEmpty};

        for (int i = 0; i < thumbnails.length; i++) {
            // The thumbnail takes explicit per-state x, y and opacity arrays, with opacity 50 in
            // state 0 and 100 in states 1 and 2. None of the coordinates depend on i, so every
            // chapter's buttons are created at the same position.
            CXMainHighlights[i] = new AnimatedButton(pageFrame, thumbnails[i], new int[]{mainHighlightX, mainHighlightX,
                    mainHighlightX}, new int[]{mainHighlightY, mainHighlightY, mainHighlightY}, new int[]{50, 100, 100}, 4);
            // The marker shows an empty frame in state 0 and the current-chapter image in states 1
            // and 2.
            CXMainTexts[i] = new AnimatedButton(pageFrame, styles, mainX, mainY, 100, 5);
            CXMainThumbnails[i] = new AnimatedButton(pageFrame, thumbnailNumbers, numberPosX, numberPosY, 100, 3);
            // The cursor layer uses empty frames in all three states.
            CXThumbnailNums[i] = new AnimatedButton(pageFrame, archStyles, chOutHorizontalPosition, chOutVerticalPosition, 100, 1);
        }

        setSlideDuration(48);
        // The fade length is one thumbnail width plus two step sizes; for example, width 200 and
        // step 10 give 220.
        setFadeDuration(MenuAssets2.imgSs01.getWidth() + 2 * getStepSize());

        setDelay(-5);

        putComponent("group", group);
        putComponent("mask", mask);
        putComponent("menuBackground", menuBackground);

        putComponents("pages", new Paintable[]{pageFrame});

        // "cursors" takes a two-dimensional array, here with a single row holding the 23
        // empty-frame buttons.
        putCursors("cursors", new Paintable[][]{CXThumbnailNums});
        putComponents("chapterHighlight", CXMainThumbnails);

        // "buttons" holds the thumbnails, "thumbs" holds the current-chapter markers and
        // "chapterHighlight" holds the selection frames.
        putComponents("buttons", CXMainHighlights);
        putComponents("thumbs", CXMainTexts);
        putComponents("arrows", new Paintable[]{arrowLeft, arrowRight});
        // "glyphs" lists the containers and arrows, then all four buttons of each chapter from 0
        // to 22. These entries are written out by hand, so a change to thumbnails.length needs
        // matching edits here.
        putComponents("glyphs", new Paintable[]{
                group, mask, menuBackground,
                arrowRight, arrowLeft, pageFrame,
                CXMainTexts[0], CXMainThumbnails[0], CXMainHighlights[0], CXThumbnailNums[0],
                CXMainTexts[1], CXMainThumbnails[1], CXMainHighlights[1], CXThumbnailNums[1],
                CXMainTexts[2], CXMainThumbnails[2], CXMainHighlights[2], CXThumbnailNums[2],
                CXMainTexts[3], CXMainThumbnails[3], CXMainHighlights[3], CXThumbnailNums[3],
                CXMainTexts[4], CXMainThumbnails[4], CXMainHighlights[4], CXThumbnailNums[4],
                CXMainTexts[5], CXMainThumbnails[5], CXMainHighlights[5], CXThumbnailNums[5],
                CXMainTexts[6], CXMainThumbnails[6], CXMainHighlights[6], CXThumbnailNums[6],
                CXMainTexts[7], CXMainThumbnails[7], CXMainHighlights[7], CXThumbnailNums[7],
                CXMainTexts[8], CXMainThumbnails[8], CXMainHighlights[8], CXThumbnailNums[8],
                CXMainTexts[9], CXMainThumbnails[9], CXMainHighlights[9], CXThumbnailNums[9],
                CXMainTexts[10], CXMainThumbnails[10], CXMainHighlights[10], CXThumbnailNums[10],
                CXMainTexts[11], CXMainThumbnails[11], CXMainHighlights[11], CXThumbnailNums[11],
                CXMainTexts[12], CXMainThumbnails[12], CXMainHighlights[12], CXThumbnailNums[12],
                CXMainTexts[13], CXMainThumbnails[13], CXMainHighlights[13], CXThumbnailNums[13],
                CXMainTexts[14], CXMainThumbnails[14], CXMainHighlights[14], CXThumbnailNums[14],
                CXMainTexts[15], CXMainThumbnails[15], CXMainHighlights[15], CXThumbnailNums[15],
                CXMainTexts[16], CXMainThumbnails[16], CXMainHighlights[16], CXThumbnailNums[16],
                CXMainTexts[17], CXMainThumbnails[17], CXMainHighlights[17], CXThumbnailNums[17],
                CXMainTexts[18], CXMainThumbnails[18], CXMainHighlights[18], CXThumbnailNums[18],
                CXMainTexts[19], CXMainThumbnails[19], CXMainHighlights[19], CXThumbnailNums[19],
                CXMainTexts[20], CXMainThumbnails[20], CXMainHighlights[20], CXThumbnailNums[20],
                CXMainTexts[21], CXMainThumbnails[21], CXMainHighlights[21], CXThumbnailNums[21],
                CXMainTexts[22], CXMainThumbnails[22], CXMainHighlights[22], CXThumbnailNums[22]});
    }

}
