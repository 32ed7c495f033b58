/*
 * Builds the timeline page on a full-screen group: a time-marker plate image, three one-line text
 * blocks for the current, plate and end times, a bar image, and a fill image inside a clipping
 * container sized to the fill. A background group's height is the distance from the plate's top to
 * the bar's bottom.
 */
package unnamed;

public class ProgressMenuLayout extends MenuPage
{
    public ProgressMenuLayout(final MenuEventHandler menuController) {
        super(menuController);
        final GroupContainer group = new GroupContainer(menuController, 0, 0, 1920, 1080, 8);
        final AlphaSprite plate = new ImageSprite(group, SpriteRegistry.ssTimelineTimeMarkerFilm, 655, 938, 100, 3);
        final int offset = -13;
        final TextBlock textBlock = new TextBlock(group, ClockFormat.font, "", 1, 409, 993, 130, 44, 14);
        // Unlike the other two texts, this one is centred horizontally (align 1) in a
        // 92-pixel-wide box at x 0.
        final TextBlock textBlock2 = new TextBlock(group, ClockFormat.font, "", 1, 0, 951, 92, 44, 1, 0, 14);
        final TextBlock textBlock3 = new TextBlock(group, ClockFormat.font, "", 1, 1413, 994, 130, 44, 14);
        final int barX = 514;
        final int barY = 999;
        final AlphaSprite imageSprite = new ImageSprite(group, SpriteRegistry.ssTimelineBar, 389, 979, 100, 2);
        final ClippedContainer clippedContainer = new ClippedContainer(group, barX, barY, SpriteRegistry.ssTimelineFill.getWidth(), SpriteRegistry.ssTimelineFill.getHeight(), 8);
        final ImageSprite imageSprite2 = new ImageSprite(clippedContainer, SpriteRegistry.ssTimelineFill, barX, barY, 2);
    
        // The height is 979 - 938 = 41 plus the bar image's height.
        final GroupContainer groupContainer = new GroupContainer(group, 0, 0, 1920, imageSprite.getY() - plate.getY() + imageSprite.getHeight(), group.getLayer());
        this.putComponent("group", group);
        this.putComponent("menuBackground", groupContainer);
        this.putComponent("plate", plate);
        this.putComponent("currentTimeText", textBlock);
        this.putComponent("plateTimeText", textBlock2);
        this.putComponent("endTimeText", textBlock3);
        this.putComponent("progressBar", imageSprite2);
        this.putComponent("progressBarMask", clippedContainer);
        this.putComponents("glyphs", new Paintable[] { group, plate, textBlock, textBlock2, textBlock3, imageSprite, clippedContainer, imageSprite2
         });
        
    }
}
