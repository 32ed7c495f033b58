/*
 * Builds a full-screen 1920×1080 timeline overlay on layer 8 from a marker plate, three time
 * texts, a bar, and a fill image held inside a clipping container. Each part is registered by
 * name, and every part except the background group is also listed under "glyphs".
 */
package unnamed;

public class PlateOverlay extends MenuPage {

  public final int height = 52;
  
  public PlateOverlay(MenuEventHandler eventSink) {
    super(eventSink);
    
    GroupContainer group =
        new GroupContainer(eventSink, 0, 0, 1920, 1080, 8);
    
    AlphaSprite plate = new ImageSprite(group, MenuAssets.ssTimelineTimeMarkerFilm,
        655, 664, 100, 3);
    
    int timeOffset = -13;
    TextBlock plateTime = new TextBlock(group, ClockFormat.font, "", 1, 409, 719, 130, 44, 14);
    TextBlock plateTimer = new TextBlock(group, ClockFormat.font, "", 1, 0, 678, 92, 44, 1, 0, 14);
    TextBlock endTime = new TextBlock(group, ClockFormat.font, "", 1, 1413, 720, 130, 44, 14);

    int fillX = 514;
    int fillY = 725;
    AlphaSprite bar =
        new ImageSprite(group, MenuAssets.ssTimelineBar, 389, 705, 100, 2);
    
    // The clip starts at exactly the fill image's size and at the fill's own coordinates, so the
    // clip's bounds decide how much of the fill shows.
    ClippedContainer clip = new ClippedContainer(
            group, fillX, fillY,
            MenuAssets.ssTimelineFill.getWidth(), MenuAssets.ssTimelineFill.getHeight(),
            8);
    
    ImageSprite barFill =
        new ImageSprite(clip, MenuAssets.ssTimelineFill, fillX, fillY, 2);
    
    // The height runs from the plate's y to the bar's y plus the bar's height; with the given
    // positions that is 705 − 664 = 41 plus the bar height.
    GroupContainer bg = new GroupContainer(
        group, 0, 0,
        1920, bar.getY() - plate.getY() + bar.getHeight(),
        group.getLayer());
    
    setRepeatCount(-5);
    
    putComponent("group", group);
    putComponent("menuBackground", bg);
    putComponent("plate", plate);
    putComponent("currentTimeText", plateTime);
    putComponent("plateTimeText", plateTimer);
    putComponent("endTimeText", endTime);
    putComponent("progressBar", barFill);
    putComponent("progressBarMask", clip);
    
    Paintable[] comps = {
      group, plate,
      plateTime, plateTimer, endTime,
      bar, clip, barFill
    };
    putComponents("glyphs", comps);
  }
}
