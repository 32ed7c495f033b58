/*
 * Holds the metrics of a bitmap font for clock digits and builds it on demand. initFont wraps the
 * shared strip image and the tables below into font, then initTables derives per-digit lookups and
 * width maxima. Everything is static, so font stays null until initFont has run.
 */
package unnamed;

public class ClockFormat {
   public static BitmapFont font;
   /**
    * Each of these tables has 13 entries, one per character of charset in the same order.
    */
   public static int[] xOffsets = new int[]{0, 8, 21, 34, 48, 61, 74, 87, 100, 114, 127, 135, 140};
   public static int[] yOffsets = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   public static int[] advances = new int[]{8, 13, 13, 14, 13, 13, 13, 13, 14, 13, 8, 5, 7};
   public static int digitSpacing = 18;
   public static int digitHeightOffset = 7;
   public static String charset = "1234567890/:-";
   public static int[] widths = new int[]{8, 13, 13, 14, 13, 13, 13, 13, 14, 13, 8, 5, 9};
   public static CharPairIndex[] glyphs = new CharPairIndex[0];
   public static int lineHeight = 18;
   private static int[] digitIndex;
   private static int maxFirstWidth;
   private static int maxOtherWidth;
   private static int colonWidth;
   private static int[] indexCache;
   private static int unusedCounter;

   public static void initFont() {
      font = new BitmapFont(
              ImageResources.fontStrip,
              xOffsets,
              yOffsets,
              advances,
              digitSpacing,
              digitHeightOffset,
              charset,
              widths,
              glyphs,
              lineHeight
      );
      initTables();
   }

   public static void initTables() {
      // The null check makes the derivation run once, and later calls return at once.
      if (digitIndex == null) {
         // Maps each digit 0-9 to its position in charset, with slot 10 for the colon; for example
         // '0' is at 9, '1' at 0 and ':' at 11.
         digitIndex = new int[11];
         digitIndex[0] = charset.indexOf("0");
         digitIndex[1] = charset.indexOf("1");
         digitIndex[2] = charset.indexOf("2");
         digitIndex[3] = charset.indexOf("3");
         digitIndex[4] = charset.indexOf("4");
         digitIndex[5] = charset.indexOf("5");
         digitIndex[6] = charset.indexOf("6");
         digitIndex[7] = charset.indexOf("7");
         digitIndex[8] = charset.indexOf("8");
         digitIndex[9] = charset.indexOf("9");
         digitIndex[10] = charset.indexOf(":");

         int digit;
         // Digits 0-5 read widths 13, 8, 13, 13, 14 and 13, so maxFirstWidth ends at 14.
         for(digit = 0; digit < 6; ++digit) {
            int width = widths[digitIndex[digit]];
            if (width > maxFirstWidth) {
               maxFirstWidth = width;
            }
         }

         // Starting from maxFirstWidth makes this the maximum over all ten digits; digits 6-9 add
         // 13, 13, 13 and 14, so it stays 14.
         for(maxOtherWidth = maxFirstWidth; digit < 10; ++digit) {
            int width = widths[digitIndex[digit]];
            if (width > maxOtherWidth) {
               maxOtherWidth = width;
            }
         }

         // The colon sits at charset position 11, which gives a width of 5.
         colonWidth = widths[digitIndex[10]];
      }
   }
}
