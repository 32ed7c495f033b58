package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class BitmapFont {
   private static Image glyphImage;
   private static Graphics2D bufferGraphics;
   private SpriteFrame spriteSheet;
   private int[] advances;
   private int spaceWidth;
   private int lineHeight;
   private int[] sourceX;
   private int[] sourceY;
   private String charset;
   private int[] kerningOffsets;
   private CharPairIndex[] kernings;
   private int lineSpacing;
   private static final CharPairIndex[] EMPTY_KERNINGS = new CharPairIndex[0];

   public BitmapFont(SpriteFrame sheet, int[] sourceX, int[] sourceY, int[] advances, int lineHeight, int spaceWidth, String charset, int[] kerningOffsets, CharPairIndex[] kernings, int lineSpacing) {
      this.spriteSheet = sheet;
      this.advances = advances;
      this.spaceWidth = spaceWidth;
      this.lineHeight = lineHeight;
      this.sourceX = sourceX;
      this.sourceY = sourceY;
      this.charset = charset;
      this.kerningOffsets = kerningOffsets;
      this.kernings = kernings;
      this.lineSpacing = lineSpacing;
   }

   public void drawString(Graphics2D graphics, String text, int x, int y) {
      drawText(graphics, text, 0, text.length(), x, y);
   }

   public void drawScaledString(Graphics2D graphics, String text, int x, int y, int scale) {
      int width = measureWidth(text);
      int height = getLineSpacing() * (countLines(text) - 1) + this.lineHeight;
      // The shared buffer grows to the largest text drawn so far and is kept for later calls.
      int bufferWidth = glyphImage == null ? 1 : glyphImage.getWidth(null);
      int bufferHeight = glyphImage == null ? 1 : glyphImage.getHeight(null);
      if (glyphImage == null || bufferWidth < width || bufferHeight < height) {
         glyphImage = ScreenGraphics.createBuffer(Math.max(bufferWidth, width), Math.max(bufferHeight, height));
         bufferGraphics = (Graphics2D) glyphImage.getGraphics();
      }
      bufferGraphics.setComposite(AlphaComposite.Clear);
      bufferGraphics.fillRect(0, 0, width, height);
      bufferGraphics.setComposite(AlphaComposite.SrcOver);
      drawString(bufferGraphics, text, 0, 0);
      int scaledWidth = width * scale / 100;
      int scaledHeight = height * scale / 100;
      graphics.drawImage(glyphImage, x, y, x + scaledWidth, y + scaledHeight, 0, 0, width, height, null);
   }

   public void drawText(Graphics2D graphics, String text, int from, int to, int x, int y) {
      int penX = x;
      int penY = y;

      for (int index = from; index < to; index++) {
         char ch = text.charAt(index);
         if (ch == '\n') {
            penY += this.lineSpacing;
            penX = x;
         } else {
            char next = index < text.length() - 1 ? text.charAt(index + 1) : '\u0000';
            drawChar(graphics, ch, penX, penY);
            penX += getKerningAdvance(ch, next);
         }
      }
   }

   public int getKerningAdvance(char ch, char next) {
      if (ch == ' ') {
         return this.spaceWidth;
      } else {
         for (int i = 0; i < this.kernings.length; i++) {
            int kerning = this.kernings[i].indexOf(ch, next);
            if (kerning != -1) {
               return kerning;
            }
         }

         int index = this.charset.indexOf(ch);
         return index == -1 ? 0 : this.kerningOffsets[index];
      }
   }

   public int getLineSpacing() {
      return this.lineSpacing;
   }

   public int getLineHeight() {
      return this.lineHeight;
   }

   public int measureWidth(String text) {
      return measureRange(text, 0, text.length());
   }

   public int measureRange(String text, int from, int to) {
      int width = 0;
      int i = from;
      while (i < to - 1) {
         width += getKerningAdvance(text.charAt(i), text.charAt(i + 1));
         i++;
      }

      if (to > from) {
         width += getCharAdvance(text.charAt(to - 1));
      }

      return width;
   }

   public int getCharAdvance(char ch) {
      if (ch == ' ') {
         return this.spaceWidth;
      } else {
         int index = this.charset.indexOf(ch);
         return index < 0 ? 0 : this.advances[index];
      }
   }

   public void drawChar(Graphics graphics, char ch, int x, int y) {
      if (ch != ' ') {
         int index = this.charset.indexOf(ch);
         if (index >= 0) {
            int w = this.advances[index];
            int sx = this.sourceX[index];
            int sy = this.sourceY[index];
            this.spriteSheet.drawRegion(graphics, x, y, x + w, y + this.lineHeight, sx, sy, sx + w, sy + this.lineHeight);
         }
      }
   }

   private static int countLines(String text) {
      int lines = 1;
      int length = text.length();

      for (int i = 0; i < length; i++) {
         if (text.charAt(i) == '\n') {
            lines++;
         }
      }

      return lines;
   }
}
