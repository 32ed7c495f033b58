/*
 * Builds a full-screen page with a timeline bar and a time plate. It has three text blocks for
 * times and a fill image drawn inside a clipping container. The clip and fill are both sized to
 * the fill image, so the fill is drawn only within that area. Parts are registered with the
 * MenuPage base under string keys.
 */
package unnamed;

public class ProgressBarScene extends MenuPage {

    public ProgressBarScene(MenuEventHandler handler) {
        super(handler);

        GroupContainer group = new GroupContainer(handler, 0, 0, 
                                  1920, 1080,
                                  8);
        
        AlphaSprite plate = new ImageSprite(group,
            MenuAssets2.imgSsTimelineTimeMarkerFilm, 655, 938, 100, 3);

        int mtY = -13;
        TextBlock currentTimeText = new TextBlock(group, ClockFormat.font, "", 1, 409, 993, 130, 44, 14);
        TextBlock plateTimeText = new TextBlock(group, ClockFormat.font, "", 1, 0, 951, 92, 44, 1, 0, 14);
        TextBlock endTimeText = new TextBlock(group, ClockFormat.font, "", 1, 1413, 994, 130, 44, 14);

        int progX = 514, progY = 999;
        AlphaSprite timelineBar = new ImageSprite(group, MenuAssets2.imgSsTimelineBar, 389, 979, 100, 2);
        // The mask starts at the same origin as the fill image and matches its size.
        ClippedContainer progressBarMask = new ClippedContainer(group,progX,progY,MenuAssets2.imgSsTimelineFill.getWidth(),MenuAssets2.imgSsTimelineFill.getHeight(),8);
        ImageSprite progressBar = new ImageSprite(progressBarMask, MenuAssets2.imgSsTimelineFill, progX, progY, 2);

        // Height runs from the plate's top to the timeline bar's bottom. That is (979 − 938) + the
        // bar's height, or 41 pixels plus that height.
        GroupContainer menuBackground = new GroupContainer(group, 0, 0, 1920, (timelineBar.getY()-plate.getY()) + timelineBar.getHeight(), group.getLayer());

        putComponent("group", group);
        putComponent("menuBackground", menuBackground);
        putComponent("plate", plate);
        putComponent("currentTimeText", currentTimeText);
        putComponent("plateTimeText", plateTimeText);
        putComponent("endTimeText", endTimeText);
        putComponent("progressBar", progressBar);
        putComponent("progressBarMask", progressBarMask);
        putComponents("glyphs", new Paintable[] {group, plate, currentTimeText, plateTimeText, endTimeText, timelineBar, progressBarMask, progressBar});
    }
}
