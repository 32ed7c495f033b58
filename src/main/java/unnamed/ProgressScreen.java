/*
 * Builds a timeline page on a full-screen card. The card holds a plate sprite, three ClockFormat
 * text blocks that start empty, a bar background, and a mask exactly the size of the fill sprite
 * with the fill inside it. An overlay group whose height comes from computeCurrentY is registered
 * as the menu background. Each part is stored under its key, and "glyphs" lists the drawable
 * parts.
 */
package unnamed;

public class ProgressScreen extends MenuPage {
   public final int offsetGap = 52;

   public ProgressScreen(MenuEventHandler engine) {
      super(engine);
      GroupContainer card = new GroupContainer(engine, 0, 0, 1920, 1080, 5);
      ImageSprite title = new ImageSprite(card, SpriteRegistry.ssTimelineTimeMarkerFilm, 655, 664, 100, 3);
      int yediff = -13;
      TextBlock currentTime = new TextBlock(card, ClockFormat.font, "", 1, 409, 719, 130, 44, 14);
      TextBlock endTime = new TextBlock(card, ClockFormat.font, "", 1, 0, 678, 92, 44, 1, 0, 14);
      TextBlock remainingTime = new TextBlock(card, ClockFormat.font, "", 1, 1413, 720, 130, 44, 14);
      int marginX = 514;
      int marginY = 725;
      ImageSprite progressBarBg = new ImageSprite(card, SpriteRegistry.ssTimelineBar, 389, 705, 100, 2);
      // The mask and the fill share the origin (514, 725) and the fill's own size, so the mask's
      // bounds decide how much of the fill shows.
      ClippedContainer cardMask = new ClippedContainer(card, marginX, marginY, SpriteRegistry.ssTimelineFill.getWidth(), SpriteRegistry.ssTimelineFill.getHeight(), 8);
      ImageSprite progressBar = new ImageSprite(cardMask, SpriteRegistry.ssTimelineFill, marginX, marginY, 2);
      // Passing card.getLayer() keeps the overlay on the card's layer.
      GroupContainer overlayLayer = new GroupContainer(card, 0, 0, 1920, this.computeCurrentY(title, progressBarBg), card.getLayer());
      this.setRepeatCount(-5);
      putComponent("group", card);
      putComponent("menuBackground", overlayLayer);
      putComponent("plate", title);
      putComponent("currentTimeText", currentTime);
      putComponent("plateTimeText", endTime);
      putComponent("endTimeText", remainingTime);
      putComponent("progressBar", progressBar);
      putComponent("progressBarMask", cardMask);
      putComponents(
         "glyphs",
         new Paintable[]{ card, title, currentTime, endTime, remainingTime, progressBarBg, cardMask, progressBar }
      );
   }

   /**
    * With the plate at y 664 and the bar at y 705, shadowY is 664 and marginY is 41. The result is
    * 1080 - (41 + barHeight + 52) - 664, which is 323 - barHeight.
    */
   protected int computeCurrentY(Paintable plate, Paintable progressBar) {
      int shadowY = plate.getY() > progressBar.getY() ? progressBar.getY() : plate.getY();
      int marginY = Math.abs(plate.getY() - progressBar.getY());
      return 1080 - (marginY + progressBar.getHeight() + offsetGap) - shadowY;
   }
}
