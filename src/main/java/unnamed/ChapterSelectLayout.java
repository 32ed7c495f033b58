/*
 * Builds a full-screen 1920 by 1080 menu page that shows eight button rows in a horizontal strip.
 * It places a bar, a left arrow and a right arrow, then a clipped area between the arrows, and
 * inside that area an OffsetCounter under which every row is created. The constructor then sets
 * the slide and fade durations, registers the parts under names such as "buttons", "pages",
 * "arrows" and "menuBackground", builds indicators, and finally registers every part under
 * "glyphs".
 */
package unnamed;

public class ChapterSelectLayout extends MenuPage
{
    public ChapterSelectLayout(MenuEventHandler menuEventHandler)
    {
        super(menuEventHandler);
        GroupContainer group = new GroupContainer(menuEventHandler, 0, 0, 1920, 1080, 3);
        AlphaSprite menuBackground = new ImageSprite(group, MenuSprites.langBar, 0, 816, 100, 1);
        ImageSprite emptyRegionSprite = new ImageSprite(group, MenuSprites.emptyRegion, 890, 664, 3);
        AlphaSprite leftArrow = new ImageSprite(group, MenuSprites.arrowLeft, 125, 863, 3);
        AlphaSprite rightArrow = new ImageSprite(group, MenuSprites.arrowRight, 1765, 863, 3);
        // The clipped area starts 10 px right of the left arrow's right edge and ends 10 px left
        // of the right arrow, whatever the arrow width. With the arrows at 125 and 1765, its right
        // edge is always 1755.
        ClippedContainer clipped = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10,
            menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground
                .getHeight(), 6);
        // The counter takes the clipped area's exact bounds and is created inside it, so the rows
        // under it are seen only within the strip between the arrows.
        OffsetCounter pages = new OffsetCounter(clipped, clipped.getX(), clipped.getY(), clipped.getWidth(), clipped
            .getHeight(), 6);
        // These values go to buildIndicators below in the order x, spacing, y, which gives 41,
        // 864, 864.
        int x = 41;
        int y = 864;
        int spacing = 864;
        // Each row gets three frames, and the last two are the same sprite.
        ButtonRow2 row1 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub01Nor,
            MenuSprites.langSub01Sel, MenuSprites.langSub01Sel }, 850, 100, 5);
        ButtonRow2 row2 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub02Nor,
            MenuSprites.langSub02Sel, MenuSprites.langSub02Sel }, 864, 100, 7);
        ButtonRow2 row3 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub03Nor,
            MenuSprites.langSub03Sel, MenuSprites.langSub03Sel }, 850, 100, 9);
        ButtonRow2 row4 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub04Nor,
            MenuSprites.langSub04Sel, MenuSprites.langSub04Sel }, 864, 100, 9);
        ButtonRow2 row5 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub05Nor,
            MenuSprites.langSub05Sel, MenuSprites.langSub05Sel }, 864, 100, 9);
        ButtonRow2 row6 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub06Nor,
            MenuSprites.langSub06Sel, MenuSprites.langSub06Sel }, 864, 100, 9);
        ButtonRow2 row7 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSub07Nor,
            MenuSprites.langSub07Sel, MenuSprites.langSub07Sel }, 864, 100, 9);
        ButtonRow2 row8 = new ButtonRow2(pages, new SpriteFrame[] { MenuSprites.langSubOffNor,
            MenuSprites.langSubOffSel, MenuSprites.langSubOffSel }, 849, 100, 9);
        // Three frames, the same count each button row gets.
        styles = new SpriteFrame[] { MenuSprites.emptyRegion, MenuSprites.marker, MenuSprites.marker };
        // PageMenu.layout uses getSlideDuration() as the horizontal gap between items, and
        // moveScroller uses getFadeDuration() when placing its copy strip.
        this.setSlideDuration(122);
        this.setFadeDuration(1000);
        this.putComponent("group", group);
        this.putComponent("menuBackground", menuBackground);
        this.putComponents("pages", new Paintable[] { pages });
        this.putComponents("arrows", new Paintable[] { leftArrow, rightArrow });
        this.putComponents("buttons", new Paintable[] { row1, row2, row3, row4, row5, row6, row7, row8 });
        this.buildIndicators(1, x, spacing, y);
        // PageMenu.buildGlyphs later replaces this "glyphs" entry with its own copies, followed by
        // the glyphs returned for this page.
        this.putComponents("glyphs", new Paintable[] { group, menuBackground, pages, leftArrow, rightArrow, clipped,
            row1, row2, row3, row4, row5, row6, row7, row8, emptyRegionSprite });
    }
}
