/*
 * A timeline overlay with a marker plate, a bar, a fill clipped to a window over the bar, and
 * three text blocks for times, all in one full-screen group. The texts start empty. The plate, the
 * texts, the fill and its mask are registered by name so the base page can reach them.
 */
package unnamed;

public class PlaybackProgressScreen extends MenuPage {

    public final int topMargin = 52;

    public PlaybackProgressScreen(MenuEventHandler owner) {
        super(owner);

        GroupContainer menuSection = new GroupContainer(owner, 0, 0, 1920, 1080, 8);
        AlphaSprite plate = new ImageSprite(menuSection, MenuAssets2.imgSsTimelineTimeMarkerFilm, 655, 664, 100, 3);
        int menuTopBarTranslate = -13;
        TextBlock currentTimeText = new TextBlock(menuSection, ClockFormat.font, "", 1, 409, 719, 130, 44, 14);

        TextBlock plateTimeText = new TextBlock(menuSection, ClockFormat.font, "", 1, 0, 678, 92, 44, 1, 0, 14);

        TextBlock endTimeText = new TextBlock(menuSection, ClockFormat.font, "", 1, 1413, 720, 130, 44, 14);

        // The fill and its mask start 125 px right of and 5 px above the bar's anchor, at (514,
        // 725).
        int x = 389 + 125;
        int y = 730 - 5;

        AlphaSprite progressBarBack = new ImageSprite(menuSection, MenuAssets2.imgSsTimelineBar, 389, 705, 100, 2);

        // The mask starts at the fill image's own size, so the whole fill is inside it.
        ClippedContainer progressBarMask = new ClippedContainer(menuSection, x, y, MenuAssets2.imgSsTimelineFill.getWidth(), MenuAssets2.imgSsTimelineFill.getHeight(), 8);

        ImageSprite progressBar = new ImageSprite(progressBarMask, MenuAssets2.imgSsTimelineFill, x, y, 2);

        // The height runs from the plate's top to the bar's bottom: 705 - 664 + bar height = 41 +
        // bar height. It sits on the same layer as menuSection.
        GroupContainer menuBackground = new GroupContainer(menuSection, 0, 0, 1920, progressBarBack.getY() - plate.getY()
                + progressBarBack.getHeight(), menuSection.getLayer());

        this.setRepeatCount(-5);

        putComponent("group", menuSection);
        putComponent("menuBackground", menuBackground);
        putComponent("plate", plate);
        putComponent("currentTimeText", currentTimeText);
        putComponent("plateTimeText", plateTimeText);
        putComponent("endTimeText", endTimeText);
        putComponent("progressBar", progressBar);
        putComponent("progressBarMask", progressBarMask);

        // progressBarBack is in "glyphs" but has no name of its own. menuBackground has a name but
        // is not in "glyphs".
        putComponents("glyphs", new Paintable[]{menuSection, plate, currentTimeText, plateTimeText,
                endTimeText, progressBarBack, progressBarMask, progressBar});
    }
}
