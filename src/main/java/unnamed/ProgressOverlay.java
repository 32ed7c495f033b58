/*
 * Builds a timeline overlay page. It places a plate sprite, three text blocks that start empty and
 * use ClockFormat.font, a timeline bar background, and a fill sprite inside a ClippedContainer
 * sized exactly to the fill image. It then registers each part with MenuPage under a string key.
 */
package unnamed;

public class ProgressOverlay extends MenuPage {
    public ProgressOverlay(MenuEventHandler eventHandler) {
        super(eventHandler);

        GroupContainer mainContainer = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 8);
        AlphaSprite plateSprite = new ImageSprite(mainContainer, MenuSprites.ssTimelineTimeMarkerFilm, 655, 938, 100, 3);
        int textOffsetY = -13;
        TextBlock timeText = new TextBlock(mainContainer, ClockFormat.font, "", 1, 409, 993, 130, 44, 14);
        TextBlock lengthText = new TextBlock(mainContainer, ClockFormat.font, "", 1, 0, 951, 92, 44, 1, 0, 14);
        TextBlock fadeText = new TextBlock(mainContainer, ClockFormat.font, "", 1, 1413, 994, 130, 44, 14);
        int barX = 514;
        // The mask container and the fill sprite both use this origin, so the clip rectangle
        // starts exactly where the fill image starts.
        int barY = 999;
        AlphaSprite timelineBg = new ImageSprite(mainContainer, MenuSprites.ssTimelineBar, 389, 979, 100, 2);
        ClippedContainer barGroup = new ClippedContainer(mainContainer, barX, barY, MenuSprites.ssTimelineFill.getWidth(), MenuSprites.ssTimelineFill.getHeight(), 8);
        ImageSprite timelineFill = new ImageSprite(barGroup, MenuSprites.ssTimelineFill, barX, barY, 2);
        // The height is the gap between the bar's y and the plate's y (979 - 938 = 41) plus the
        // bar's height. The layer is read from mainContainer, so it is 8.
        GroupContainer menuBgGroup = new GroupContainer(mainContainer, 0, 0, 1920, (timelineBg.getY() - plateSprite.getY()) + timelineBg.getHeight(), mainContainer.getLayer());

        putComponent("group", mainContainer);
        putComponent("menuBackground", menuBgGroup);
        putComponent("plate", plateSprite);
        putComponent("currentTimeText", timeText);
        putComponent("plateTimeText", lengthText);
        putComponent("endTimeText", fadeText);
        putComponent("progressBar", timelineFill);
        putComponent("progressBarMask", barGroup);

        // menuBgGroup is registered only as menuBackground and is not part of this list.
        putComponents("glyphs", new Paintable[]{mainContainer, plateSprite, timeText, lengthText, fadeText, timelineBg, barGroup, timelineFill});
    }
}
