/*
 * Builds the chapter-select menu page. A group holds a background bar, three sprites of the empty
 * frame, a clipped strip hosting an offset counter, and two button rows. The page then sets its
 * slide and fade durations and registers the pieces by name with the base page.
 */
package unnamed;

public class ChapterSelectScreen extends MenuPage {
    public ChapterSelectScreen(MenuEventHandler owner) {
        super(owner);
        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 6);

        AlphaSprite menuBackground = new ImageSprite(group, SpriteRegistry.langBar, 0, 816, 100, 1);
        ImageSprite empty1 = new ImageSprite(group, SpriteRegistry.empty, 890, 664, 3);
        AlphaSprite empty2 = new ImageSprite(group, SpriteRegistry.empty, 0, 864, 3);
        AlphaSprite empty3 = new ImageSprite(group, SpriteRegistry.empty, 1920, 864, 3);
        // The clip sits between empty2 and empty3 with a 10-pixel gap on each side and takes its y
        // and height from the bar. With empty2 at x 0 and width W, and empty3 at x 1920, it spans
        // from W + 10 to 1910.
        ClippedContainer clip = new ClippedContainer(group, (empty2.getX() + empty2.getWidth() + 10), menuBackground.getY(), (empty3.getX() - empty2.getX() - empty2.getWidth() - 20), menuBackground.getHeight(), 6);
        // The counter's bounds are copied from the clip, so it covers exactly the strip.
        OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);
        ButtonRow buttons1 = new ButtonRow(group, new SpriteFrame[]{
                SpriteRegistry.playUnNormalAlias,
                SpriteRegistry.playUnSelectedAlias,
                SpriteRegistry.playUnSelectedAlias,
                SpriteRegistry.mmResumeUnNor,
                SpriteRegistry.mmResumeUnSel,
                SpriteRegistry.mmResumeUnSel
        }, 551, 856, 100, 4);
        ButtonRow buttons2 = new ButtonRow(group, new SpriteFrame[]{
                SpriteRegistry.playThNormalAlias,
                SpriteRegistry.playThSelectedAlias,
                SpriteRegistry.playThSelectedAlias,
                SpriteRegistry.mmResumeThNor,
                SpriteRegistry.mmResumeThSel,
                SpriteRegistry.mmResumeThSel
        }, 1049, 856, 100, 4);
        setSlideDuration(120);
        setFadeDuration(1000);
        putComponent("group", group);
        putComponent("menuBackground", menuBackground);
        putComponents("pages", new Paintable[]{pages});
        putComponents("buttons", new Paintable[]{buttons1, buttons2});
        // The glyphs list names every sprite and container built here, ending with empty1.
        putComponents("glyphs", new Paintable[]{group, menuBackground, pages, empty2, empty3, clip, buttons1, buttons2, empty1});
    }
}
