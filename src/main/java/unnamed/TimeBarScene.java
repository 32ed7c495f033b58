/*
 * Builds the playback time bar scene inside one full-screen group: a marker plate, three
 * clock-font text blocks, the bar image, and a fill sprite shown through a clip of the fill's own
 * size. The pieces are registered by key and in the glyphs list.
 */
package unnamed;

public class TimeBarScene extends MenuPage {
   public TimeBarScene(MenuEventHandler handler) {
      super(handler);
      GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 8);
      AlphaSprite plate = new ImageSprite(group, MenuAssets.ssTimelineTimeMarkerFilm, 655, 938, 100, 3);
      int textOffset = -13;
      // ClockFormat.font is read here, so initFont must already have run or null is passed.
      TextBlock currentTimeText = new TextBlock(group, ClockFormat.font, "", 1, 409, 993, 130, 44, 14);
      TextBlock plateTimeText = new TextBlock(group, ClockFormat.font, "", 1, 0, 951, 92, 44, 1, 0, 14);
      TextBlock endTimeText = new TextBlock(group, ClockFormat.font, "", 1, 1413, 994, 130, 44, 14);
      int barX = 514;
      int barY = 999;
      AlphaSprite bar = new ImageSprite(group, MenuAssets.ssTimelineBar, 389, 979, 100, 2);
      // The mask and the fill share barX and barY, so the fill starts at the mask's corner.
      ClippedContainer progressBarMask = new ClippedContainer(group, barX, barY, MenuAssets.ssTimelineFill.getWidth(), MenuAssets.ssTimelineFill.getHeight(), 8);
      ImageSprite progressBar = new ImageSprite(progressBarMask, MenuAssets.ssTimelineFill, barX, barY, 2);
      // The height is 979 - 938 plus the bar's height, which is 41 pixels more than the bar.
      GroupContainer menuBackground = new GroupContainer(group, 0, 0, 1920, bar.getY() - plate.getY() + bar.getHeight(), group.getLayer());
      this.putComponent("group", group);
      this.putComponent("menuBackground", menuBackground);
      this.putComponent("plate", plate);
      this.putComponent("currentTimeText", currentTimeText);
      this.putComponent("plateTimeText", plateTimeText);
      this.putComponent("endTimeText", endTimeText);
      this.putComponent("progressBar", progressBar);
      this.putComponent("progressBarMask", progressBarMask);
      this.putComponents(
              "glyphs",
              new Paintable[]{group, plate, currentTimeText, plateTimeText, endTimeText, bar, progressBarMask, progressBar}
      );
   }
}
