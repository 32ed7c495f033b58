package unnamed;

/**
 * Version chooser bar: play/resume buttons for the two versions, at the places of the pop-up
 * version chooser (SelectionMenu, page 6).
 */
public class MenuPageScreen extends MenuPage {

    public MenuPageScreen (MenuEventHandler handler) {
        super(handler);

        GroupContainer ct002 = new GroupContainer(handler, 0, 0, 1920, 1080, 3);

        AlphaSprite menuBackground = new ImageSprite(ct002, MenuSprites.langBar, 0, 816, 100, 1);
        ImageSprite ie001 = new ImageSprite(ct002, MenuSprites.emptyRegion, 890, 664, 3);
        AlphaSprite ie002 = new ImageSprite(ct002, MenuSprites.emptyRegion, 0, 864, 3);
        AlphaSprite ie003 = new ImageSprite(ct002, MenuSprites.emptyRegion, 1920, 864, 3);

        // The clip region spans the gap between the edge sprites, inset 10 px on each side.
        ClippedContainer ct003 = new ClippedContainer(ct002, ie002.getX()+ie002.getWidth()+10, menuBackground.getY(), ie003.getX()-ie002.getX()-ie002.getWidth()-20, menuBackground.getHeight(), 6);
        // The pages fill the clip exactly, so they are cut off at its inset edges.
        OffsetCounter pages = new OffsetCounter(ct003, ct003.getX(), ct003.getY(), ct003.getWidth(), ct003.getHeight(), 6);

        // Six frames: play for one mode, then resume for the other.
        ButtonRow leftButtons = new ButtonRow(ct002, new SpriteFrame[]{MenuSprites.mmEcPlayUnNor, MenuSprites.mmEcPlayUnSel, MenuSprites.mmEcPlayUnSel, MenuSprites.mmEcResumeUnNor, MenuSprites.mmEcResumeUnSel, MenuSprites.mmEcResumeUnSel}, 662, 856, 100, 4);
        ButtonRow rightButtons = new ButtonRow(ct002, new SpriteFrame[]{MenuSprites.mmEcPlayThNor, MenuSprites.mmEcPlayThSel, MenuSprites.mmEcPlayThSel, MenuSprites.mmEcResumeThNor, MenuSprites.mmEcResumeThSel, MenuSprites.mmEcResumeThSel}, 1042, 856, 100, 4);

        setSlideDuration(120);
        setFadeDuration(1000);

        putComponent("group", ct002);
        putComponent("menuBackground", menuBackground);
        putComponents("pages", new Paintable[] {pages});
        putComponents("buttons", new Paintable[] {leftButtons, rightButtons});
        // ie001 is in glyphs only, with no other key, and is listed last.
        putComponents("glyphs", new Paintable[] {ct002, menuBackground, pages, ie002, ie003, ct003, leftButtons, rightButtons, ie001});
    }
}
