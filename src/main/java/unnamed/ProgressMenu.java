/*
 * Builds a timeline overlay page. A bar image, a fill image inside a clipping container, a marker
 * plate and three clock text blocks all sit in one full-screen group. Each is registered by name
 * so other code can fetch them.
 */
package unnamed;

public class ProgressMenu extends MenuPage {
    public final int progressOffset = 52;
    
    public ProgressMenu (MenuEventHandler handler) {
        super(handler);

        // Group Container
        GroupContainer ct001 = new GroupContainer(handler, 0, 0, 1920, 1080, 8);

        // Image Sprites
        AlphaSprite plate = new ImageSprite(ct001, MenuSprites.ssTimelineTimeMarkerFilm, 655, 664, 100, 3);
        
        // Clock Text Blocks
        int timeOffset = -13;
        TextBlock currentTimeText = new TextBlock(ct001, ClockFormat.font, "", 1, 409, 719, 130, 44, 14);
        TextBlock plateTimeText = new TextBlock(ct001, ClockFormat.font, "", 1, 0, 678, 92, 44, 1, 0, 14);
        TextBlock endTimeText = new TextBlock(ct001, ClockFormat.font, "", 1, 1413, 720, 130, 44, 14);

        // Progress Bar
        int barX = 514;
        int barY = 725;
        
        AlphaSprite ie002 = new ImageSprite(ct001, MenuSprites.ssTimelineBar, 389, 705, 100, 2);
        
        // The mask starts at the fill's position with the fill image's exact size.
        ClippedContainer progressBarMask = new ClippedContainer(ct001, barX, barY, MenuSprites.ssTimelineFill.getWidth(), MenuSprites.ssTimelineFill.getHeight(), 8);
        ImageSprite progressBar = new ImageSprite(progressBarMask, MenuSprites.ssTimelineFill, barX, barY, 2);
        
        // Menu Background Group
        GroupContainer menuBackground = new GroupContainer(ct001, 0, 0, 1920, ie002.getY()-plate.getY()+ie002.getHeight(), ct001.getLayer());
    
        
        setRepeatCount(-5);
        
        putComponent("group", ct001);
        putComponent("menuBackground", menuBackground);
        putComponent("plate", plate);
        
        putComponent("currentTimeText", currentTimeText);
        putComponent("plateTimeText", plateTimeText);
        putComponent("endTimeText", endTimeText);
        
        putComponent("progressBar", progressBar);
        putComponent("progressBarMask", progressBarMask);
        
            
        // menuBackground is registered by name but is not in the glyphs list.
        putComponents("glyphs", 
            new Paintable[] {ct001, plate, currentTimeText, plateTimeText, endTimeText, ie002, progressBarMask, progressBar});
    }

        
}
