/*
 * Builds the audio-language page. A full-screen group holds the language bar, an empty sprite and
 * two arrows, and between the arrows a clipped container wraps an offset counter. The counter
 * carries seven button rows, each with normal, selected and selected frames. The pieces are
 * registered under keys, a marker style is set and indicators are built, and every piece also goes
 * into the glyphs list.
 */
package unnamed;

public class PageMenuScene extends MenuPage {
   public PageMenuScene(MenuEventHandler handler) {
      super(handler);
      GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 6);
      AlphaSprite background = new ImageSprite(group, MenuAssets.langBar, 0, 816, 100, 1);
      ImageSprite emptySprite = new ImageSprite(group, MenuAssets.empty, 890, 664, 3);
      AlphaSprite leftArrow = new ImageSprite(group, MenuAssets.arrowLt, 125, 863, 3);
      AlphaSprite rightArrow = new ImageSprite(group, MenuAssets.arrowRt, 1765, 863, 3);
      // The clip starts 10 pixels right of the left arrow and ends 10 pixels before the right one.
      // With a left-arrow width w, x is 135 + w and the width is 1620 - w, so x plus width is
      // 1755, which is 1765 - 10. Its y and height copy the bar's.
      ClippedContainer pageClip = new ClippedContainer(group, leftArrow.getX() + leftArrow.getWidth() + 10, background.getY(), rightArrow.getX() - leftArrow.getX() - leftArrow.getWidth() - 20, background.getHeight(), 6);
      // The counter covers exactly the clip area.
      OffsetCounter pages = new OffsetCounter(pageClip, pageClip.getX(), pageClip.getY(), pageClip.getWidth(), pageClip.getHeight(), 6);
      int indicatorX = 41;
      int rowY = 863;
      ButtonRow2 firstButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud01Nor, MenuAssets.langAud01Sel, MenuAssets.langAud01Sel}, 864, 100, 5);
      ButtonRow2 secondButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud02Nor, MenuAssets.langAud02Sel, MenuAssets.langAud02Sel}, 864, 100, 7);
      ButtonRow2 thirdButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud03Nor, MenuAssets.langAud03Sel, MenuAssets.langAud03Sel}, 852, 100, 9);
      ButtonRow2 fourthButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud04Nor, MenuAssets.langAud04Sel, MenuAssets.langAud04Sel}, 852, 100, 9);
      ButtonRow2 fifthButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud05Nor, MenuAssets.langAud05Sel, MenuAssets.langAud05Sel}, 852, 100, 9);
      ButtonRow2 sixthButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud06Nor, MenuAssets.langAud06Sel, MenuAssets.langAud06Sel}, 852, 100, 9);
      ButtonRow2 seventhButton = new ButtonRow2(pages, new SpriteFrame[]{MenuAssets.langAud07Nor, MenuAssets.langAud07Sel, MenuAssets.langAud07Sel}, 852, 100, 9);
      this.styles = new SpriteFrame[]{MenuAssets.empty, MenuAssets.marker, MenuAssets.marker};
      this.setSlideDuration(120);
      this.setFadeDuration(1000);
      this.putComponent("group", group);
      this.putComponent("menuBackground", background);
      this.putComponents("pages", new Paintable[]{pages});
      this.putComponents("arrows", new Paintable[]{leftArrow, rightArrow});
      this.putComponents("buttons", new Paintable[]{firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton});
      // Indicators get x 41 and a y one below rowY, that is 864, with rowY 863 as the last
      // argument.
      this.buildIndicators(0, indicatorX, rowY + 1, rowY);
      this.putComponents(
              "glyphs",
              new Paintable[]{group, background, pages, leftArrow, rightArrow, pageClip, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, emptySprite}
      );
   }
}
