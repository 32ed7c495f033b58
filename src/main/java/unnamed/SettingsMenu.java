/*
 * Builds the subtitle page once in the constructor: sprites go into one full-screen group, a strip
 * clipped between the two arrows holds the scrolling counter with the three rows, and each part is
 * registered by name with the MenuPage base together with the slide and fade timings.
 */
package unnamed;

/**
 * Subtitle page: three rows (two languages and Off) in a scrollable OffsetCounter between the left
 * and right arrows, with one selection indicator. The rows are centred with the gap of the audio
 * page (PagedMenuPage).
 */
public class SettingsMenu extends MenuPage
{
    public SettingsMenu(MenuEventHandler menuEventHandler)
    {
        super(menuEventHandler);
        GroupContainer group = new GroupContainer(menuEventHandler, 0, 0, 1920, 1080, 3);
        AlphaSprite menuBackground = new ImageSprite(group, SpriteRegistry.langBar, 0, 816, 100, 1);
        ImageSprite emptyRegionSprite = new ImageSprite(group, SpriteRegistry.empty, 890, 664, 3);
        AlphaSprite leftArrow = new ImageSprite(group, SpriteRegistry.arrowLt, 125, 863, 3);
        AlphaSprite rightArrow = new ImageSprite(group, SpriteRegistry.arrowRt, 1765, 863, 3);
        // The strip runs from 10 px right of the left arrow to 10 px left of the right arrow,
        // whatever the arrow width w: x is 135 + w and the width is 1620 - w, so the right edge is
        // always 1755, 10 px before the right arrow at 1765.
        ClippedContainer clipped = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10,
            menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground
                .getHeight(), 6);
        OffsetCounter pages = new OffsetCounter(clipped, clipped.getX(), clipped.getY(), clipped.getWidth(), clipped
            .getHeight(), 6);
        int x = 41;
        int y = 863;
        int spacing = 863;
        // Each row is centred on y 885, whatever its frame height.
        ButtonRow2 row1 = new ButtonRow2(pages, new SpriteFrame[] { SpriteRegistry.langSub01Nor,
            SpriteRegistry.langSub01Sel, SpriteRegistry.langSub01Sel }, 614, 863, 100, 5);
        ButtonRow2 row2 = new ButtonRow2(pages, new SpriteFrame[] { SpriteRegistry.langSub02Nor,
            SpriteRegistry.langSub02Sel, SpriteRegistry.langSub02Sel }, 775, 850, 100, 7);
        ButtonRow2 row3 = new ButtonRow2(pages, new SpriteFrame[] { SpriteRegistry.langSubOffNor,
            SpriteRegistry.langSubOffSel, SpriteRegistry.langSubOffSel }, 1135, 857, 100, 9);
        // Uses the same three states as each row's frames: blank in the first state, the marker in
        // the other two.
        styles = new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.marker, SpriteRegistry.marker };
        this.setSlideDuration(120);
        this.setFadeDuration(1000);
        this.putComponent("group", group);
        this.putComponent("menuBackground", menuBackground);
        this.putComponents("pages", new Paintable[] { pages });
        this.putComponents("arrows", new Paintable[] { leftArrow, rightArrow });
        this.putComponents("buttons", new Paintable[] { row1, row2, row3 });
        this.buildIndicators(1, x, spacing, y);
        // Only this list holds the clipped strip and the empty-region sprite; the named lists
        // above leave both out.
        this.putComponents("glyphs", new Paintable[] { group, menuBackground, pages, leftArrow, rightArrow, clipped,
            row1, row2, row3, emptyRegionSprite });
    }
}
