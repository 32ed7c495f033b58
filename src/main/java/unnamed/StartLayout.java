/*
 * Builds the full-screen 1920 by 1080 start page. It places a bar, two arrow sprites with the
 * empty image, a clipped area between them holding an OffsetCounter, and two six-frame buttons at
 * x 520 and 1027. The constructor sets the slide and fade durations and registers the parts by
 * name, including every part under "glyphs".
 */
package unnamed;

public class StartLayout extends MenuPage
{
    public StartLayout(MenuEventHandler menuEventHandler)
    {
        super(menuEventHandler);
        GroupContainer group = new GroupContainer(menuEventHandler, 0, 0, 1920, 1080, 6);
        AlphaSprite menuBackground = new ImageSprite(group, MenuAssets2.imgLangBar, 0, 816, 100, 1);
        ImageSprite emptyRegionSprite = new ImageSprite(group, MenuAssets2.imgEmpty, 890, 664, 3);
        // Both arrows use the empty image, at x 0 and 1920, so the clipped area's right edge still
        // lands at 1910 whatever the image width.
        AlphaSprite leftArrow = new ImageSprite(group, MenuAssets2.imgEmpty, 0, 864, 3);
        AlphaSprite rightArrow = new ImageSprite(group, MenuAssets2.imgEmpty, 1920, 864, 3);
        ClippedContainer clipped = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10,
            menuBackground.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, menuBackground
                .getHeight(), 6);
        OffsetCounter pages = new OffsetCounter(clipped, clipped.getX(), clipped.getY(), clipped.getWidth(), clipped
            .getHeight(), 6);
        // Each button gets six frames in two groups of three, and in each group the last two
        // frames are the same sprite.
        ButtonRow buttonLeft = new ButtonRow(group, new SpriteFrame[] { MenuAssets2.imgMmEcPlayUnNor,
            MenuAssets2.imgMmEcPlayUnSel, MenuAssets2.imgMmEcPlayUnSel, MenuAssets2.imgMmEcResumeUnNor,
            MenuAssets2.imgMmEcResumeUnSel, MenuAssets2.imgMmEcResumeUnSel }, 520, 856, 100, 4);
        ButtonRow buttonRight = new ButtonRow(group, new SpriteFrame[] { MenuAssets2.imgMmEcPlayThNor,
            MenuAssets2.imgMmEcPlayThSel, MenuAssets2.imgMmEcPlayThSel, MenuAssets2.imgMmEcResumeThNor,
            MenuAssets2.imgMmEcResumeThSel, MenuAssets2.imgMmEcResumeThSel }, 1027, 856, 100, 4);
        this.setSlideDuration(120);
        this.setFadeDuration(1000);
        this.putComponent("group", group);
        this.putComponent("menuBackground", menuBackground);
        this.putComponents("pages", new Paintable[] { pages });
        this.putComponents("buttons", new Paintable[] { buttonLeft, buttonRight });
        // No "arrows" group is registered here, unlike the chapter page, so the arrow sprites
        // appear only among the glyphs.
        this.putComponents("glyphs", new Paintable[] { group, menuBackground, pages, leftArrow, rightArrow, clipped,
            buttonLeft, buttonRight, emptyRegionSprite });
    }
}
