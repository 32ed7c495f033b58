/*
 * Builds a page of twenty-three overlapping image sequences, all placed at the point that centers
 * ss01 on a 1920x1080 screen. Each sequence has the empty frame at index 0 and its own sheet at
 * indices 1 and 2, so a sequence stays invisible until its state moves off 0. They sit inside a
 * group container that extends the centered area by 30 pixels on every side. The sequences are
 * registered as "buttons" in order ie001 to ie023, and as "glyphs" after the container.
 */
package unnamed;

public class LetterMenu extends MenuPage {

    public LetterMenu (MenuEventHandler handler) {
        super(handler);

        // Centers on ss01's size: a 1200x800 sheet gives jumpX 360 and jumpY 140. The other sheets
        // share this position, so each is centered only if it has ss01's size.
        int jumpX = (1920 - MenuAssets.ss01.getWidth()) / 2;
        int jumpY = (1080 - MenuAssets.ss01.getHeight()) / 2;

        // Starting 30 pixels up and left and adding 60 to each dimension gives a 30-pixel margin
        // around the sheet area.
        GroupContainer ct001 = new GroupContainer(handler, jumpX - 30, jumpY - 30, MenuAssets.ss01.getWidth() + 60, MenuAssets.ss01.getHeight() + 60, 106);

        // Each sequence gets frames empty, sheet, sheet. The last argument runs 4 to 11 over the
        // first eight sequences.
        SpriteSequence ie001 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss01, MenuAssets.ss01}, jumpX, jumpY, 100, 4);
        SpriteSequence ie002 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss02, MenuAssets.ss02}, jumpX, jumpY, 100, 5);
        SpriteSequence ie003 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss03, MenuAssets.ss03}, jumpX, jumpY, 100, 6);
        SpriteSequence ie004 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss04, MenuAssets.ss04}, jumpX, jumpY, 100, 7);
        SpriteSequence ie005 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss05, MenuAssets.ss05}, jumpX, jumpY, 100, 8);
        SpriteSequence ie006 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss06, MenuAssets.ss06}, jumpX, jumpY, 100, 9);
        SpriteSequence ie007 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss07, MenuAssets.ss07}, jumpX, jumpY, 100, 10);
        SpriteSequence ie008 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss08, MenuAssets.ss08}, jumpX, jumpY, 100, 11);
        // From ie009 onward the last argument stays at 11.
        SpriteSequence ie009 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss09, MenuAssets.ss09}, jumpX, jumpY, 100, 11);
        SpriteSequence ie010 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss10, MenuAssets.ss10}, jumpX, jumpY, 100, 11);
        SpriteSequence ie011 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss11, MenuAssets.ss11}, jumpX, jumpY, 100, 11);
        SpriteSequence ie012 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss12, MenuAssets.ss12}, jumpX, jumpY, 100, 11);
        SpriteSequence ie013 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss13, MenuAssets.ss13}, jumpX, jumpY, 100, 11);
        SpriteSequence ie014 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss14, MenuAssets.ss14}, jumpX, jumpY, 100, 11);
        SpriteSequence ie015 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss15, MenuAssets.ss15}, jumpX, jumpY, 100, 11);
        SpriteSequence ie016 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss16, MenuAssets.ss16}, jumpX, jumpY, 100, 11);
        SpriteSequence ie017 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss17, MenuAssets.ss17}, jumpX, jumpY, 100, 11);
        SpriteSequence ie018 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss18, MenuAssets.ss18}, jumpX, jumpY, 100, 11);
        SpriteSequence ie019 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss19, MenuAssets.ss19}, jumpX, jumpY, 100, 11);
        SpriteSequence ie020 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss20, MenuAssets.ss20}, jumpX, jumpY, 100, 11);
        SpriteSequence ie021 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss21, MenuAssets.ss21}, jumpX, jumpY, 100, 11);
        SpriteSequence ie022 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss22, MenuAssets.ss22}, jumpX, jumpY, 100, 11);
        SpriteSequence ie023 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.empty, MenuAssets.ss23, MenuAssets.ss23}, jumpX, jumpY, 100, 11);

        putComponent("group", ct001);
        
        // Button index i maps to ie(i+1), so index 0 is ss01 and index 22 is ss23.
        putComponents("buttons",
            new Paintable[] {ie001, ie002, ie003, ie004, ie005, ie006, ie007, ie008, ie009, ie010, ie011, ie012, ie013, ie014, ie015, ie016, ie017, ie018, ie019, ie020, ie021, ie022, ie023});
        // The glyphs list puts the container first, followed by the same twenty-three sequences in
        // order.
        putComponents("glyphs",
            new Paintable[] {ct001, ie001, ie002, ie003, ie004, ie005, ie006, ie007, ie008, ie009, ie010, ie011, ie012, ie013, ie014, ie015, ie016, ie017, ie018, ie019, ie020, ie021, ie022, ie023});

    }

    
}
