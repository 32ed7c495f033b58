/*
 * Builds a language bar page. A background bar sits at y 816, and two empty-region markers bound a
 * clipped strip that holds a page counter. Two button rows, each with play and resume looks,
 * complete the page. The page also sets a slide duration of 120 and a fade duration of 1000.
 */
package unnamed;

public class SelectionMenu extends MenuPage {

    public SelectionMenu (MenuEventHandler handler) {
        super(handler);

        GroupContainer ct002 = new GroupContainer(handler, 0, 0, 1920, 1080, 3);

        AlphaSprite menuBackground = new ImageSprite(ct002, MenuSprites.langBarSdr, 0, 816, 100, 1);
        ImageSprite ie001 = new ImageSprite(ct002, MenuSprites.emptyRegion, 890, 664, 3);
        AlphaSprite ie002 = new ImageSprite(ct002, MenuSprites.emptyRegion, 0, 864, 3);
        AlphaSprite ie003 = new ImageSprite(ct002, MenuSprites.emptyRegion, 1920, 864, 3);
    
        // The strip runs between the two markers with a 10-pixel gap on each side. For example, a
        // 40-pixel marker gives x 50 and width 1920 - 0 - 40 - 20 = 1860, with the bar's y and
        // height.
        ClippedContainer ct003 = new ClippedContainer(ct002, ie002.getX()+ie002.getWidth()+10, menuBackground.getY(), ie003.getX()-ie002.getX()-ie002.getWidth()-20, menuBackground.getHeight(), 6);
        // The counter fills the clip area exactly.
        OffsetCounter pages = new OffsetCounter(ct003, ct003.getX(), ct003.getY(), ct003.getWidth(), ct003.getHeight(), 6);
    
    
        ButtonRow leftButtons = new ButtonRow(ct002, new SpriteFrame[]{MenuSprites.mmEcPlayUnNorSdr, MenuSprites.mmEcPlayUnSelSdr, MenuSprites.mmEcPlayUnSelSdr, MenuSprites.mmEcResumeUnNorSdr, MenuSprites.mmEcResumeUnSelSdr, MenuSprites.mmEcResumeUnSelSdr}, 662, 856, 100, 4);
        ButtonRow rightButtons = new ButtonRow(ct002, new SpriteFrame[]{MenuSprites.mmEcPlayThNorSdr, MenuSprites.mmEcPlayThSelSdr, MenuSprites.mmEcPlayThSelSdr, MenuSprites.mmEcResumeThNorSdr, MenuSprites.mmEcResumeThSelSdr, MenuSprites.mmEcResumeThSelSdr}, 1042, 856, 100, 4);
        

         // Enable fade/slide animation
        setSlideDuration(120);
        setFadeDuration(1000);
        
        putComponent("group", ct002);
        putComponent("menuBackground", menuBackground);
        
        putComponents("pages", 
            new Paintable[] {pages});
        
        putComponents("buttons", 
            new Paintable[] {leftButtons, rightButtons});
            
        // The glyphs list also includes the markers and the clip container, with ie001 last.
        putComponents("glyphs", 
            new Paintable[] {ct002, menuBackground, pages, ie002, ie003, ct003, leftButtons, rightButtons, ie001});
    }
        
}
