package unnamed;

public class LetterMenu extends MenuPage {

    public LetterMenu (MenuEventHandler handler) {
        super(handler);

        // Centres the jump frame on a 1920x1080 screen, e.g. a 400 px-wide frame gives x 760.
        int jumpX = (1920 - MenuAssets.jumpFrame1.getWidth()) / 2;
        int jumpY = (1080 - MenuAssets.jumpFrame1.getHeight()) / 2;

        // The group pads the frame by 30 px on every side, so it is 60 px wider and taller than
        // the frame.
        GroupContainer ct001 = new GroupContainer(handler, jumpX - 30, jumpY - 30, MenuAssets.jumpFrame1.getWidth() + 60, MenuAssets.jumpFrame1.getHeight() + 60, 106);

        // Each sequence shows an empty frame for state 0 and its jump frame for the other two
        // states.
        SpriteSequence ie001 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame1, MenuAssets.jumpFrame1}, jumpX, jumpY, 100, 4);
        SpriteSequence ie002 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame2, MenuAssets.jumpFrame2}, jumpX, jumpY, 100, 5);
        SpriteSequence ie003 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame3, MenuAssets.jumpFrame3}, jumpX, jumpY, 100, 6);
        // Depth rises from 4 to 11 across ie001 to ie008, and every sequence after that shares
        // depth 11.
        SpriteSequence ie004 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame4, MenuAssets.jumpFrame4}, jumpX, jumpY, 100, 7);
        SpriteSequence ie005 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame5, MenuAssets.jumpFrame5}, jumpX, jumpY, 100, 8);
        SpriteSequence ie006 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame6, MenuAssets.jumpFrame6}, jumpX, jumpY, 100, 9);
        SpriteSequence ie007 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame7, MenuAssets.jumpFrame7}, jumpX, jumpY, 100, 10);
        SpriteSequence ie008 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame8, MenuAssets.jumpFrame8}, jumpX, jumpY, 100, 11);
        SpriteSequence ie009 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame9, MenuAssets.jumpFrame9}, jumpX, jumpY, 100, 11);
        SpriteSequence ie010 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame10, MenuAssets.jumpFrame10}, jumpX, jumpY, 100, 11);
        SpriteSequence ie011 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame11, MenuAssets.jumpFrame11}, jumpX, jumpY, 100, 11);
        SpriteSequence ie012 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame12, MenuAssets.jumpFrame12}, jumpX, jumpY, 100, 11);
        SpriteSequence ie013 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame13, MenuAssets.jumpFrame13}, jumpX, jumpY, 100, 11);
        SpriteSequence ie014 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame14, MenuAssets.jumpFrame14}, jumpX, jumpY, 100, 11);
        SpriteSequence ie015 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame15, MenuAssets.jumpFrame15}, jumpX, jumpY, 100, 11);
        SpriteSequence ie016 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame16, MenuAssets.jumpFrame16}, jumpX, jumpY, 100, 11);
        SpriteSequence ie017 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame17, MenuAssets.jumpFrame17}, jumpX, jumpY, 100, 11);
        SpriteSequence ie018 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame18, MenuAssets.jumpFrame18}, jumpX, jumpY, 100, 11);
        SpriteSequence ie019 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame19, MenuAssets.jumpFrame19}, jumpX, jumpY, 100, 11);
        SpriteSequence ie020 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame20, MenuAssets.jumpFrame20}, jumpX, jumpY, 100, 11);
        SpriteSequence ie021 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame21, MenuAssets.jumpFrame21}, jumpX, jumpY, 100, 11);
        SpriteSequence ie022 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame22, MenuAssets.jumpFrame22}, jumpX, jumpY, 100, 11);
        SpriteSequence ie023 = new SpriteSequence(ct001, new SpriteFrame[]{MenuAssets.emptyFrame, MenuAssets.jumpFrame23, MenuAssets.jumpFrame23}, jumpX, jumpY, 100, 11);

        putComponent("group", ct001);
        
        // Button order is the order of the 23 jump frames.
        putComponents("buttons",
            new Paintable[] {ie001, ie002, ie003, ie004, ie005, ie006, ie007, ie008, ie009, ie010, ie011, ie012, ie013, ie014, ie015, ie016, ie017, ie018, ie019, ie020, ie021, ie022, ie023});
        putComponents("glyphs",
            new Paintable[] {ct001, ie001, ie002, ie003, ie004, ie005, ie006, ie007, ie008, ie009, ie010, ie011, ie012, ie013, ie014, ie015, ie016, ie017, ie018, ie019, ie020, ie021, ie022, ie023});

    }

    
}
