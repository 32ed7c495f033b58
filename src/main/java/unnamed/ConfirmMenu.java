/*
 * Builds a confirmation page: a full-screen group container holding a bar background and two
 * button sprites, all registered with the page by name. The "buttons" list holds the two controls
 * left to right, and "glyphs" holds the container and every sprite.
 */
package unnamed;

public class ConfirmMenu extends MenuPage {

    
    public ConfirmMenu (MenuEventHandler handler) {
        super(handler);
        
        // Group Container
        GroupContainer ct001 = new GroupContainer(handler, 0, 0, 1920, 1080, 6);

        // Background Image
        ImageSprite menuBackground = new ImageSprite(ct001, SpriteRegistry.mmBarSdr, 0, 940, 100, 1);

        // Button Sequences
        SpriteSequence buttonsLeft = new SpriteSequence(ct001, new SpriteFrame[]{SpriteRegistry.mmEcDiscmenuNorSdr, SpriteRegistry.mmEcDiscmenuSelSdr, SpriteRegistry.mmEcDiscmenuSelSdr}, 629, 986, 100, 6);
        // Six frames in two sets of three, each set one normal frame followed by two selected
        // frames; the second set is the resume look.
        ButtonRow buttonsRight = new ButtonRow(ct001, new SpriteFrame[]{SpriteRegistry.mmEcPlayNorSdr, SpriteRegistry.mmEcPlaySelSdr, SpriteRegistry.mmEcPlaySelSdr, SpriteRegistry.mmEcResumeNorSdr, SpriteRegistry.mmEcResumeSelSdr, SpriteRegistry.mmEcResumeSelSdr}, 1059, 991, 100, 6);
        
        putComponent("group", ct001);
        putComponent("menuBackground", menuBackground);
        putComponents("buttons", 
            new Paintable[] {buttonsLeft, buttonsRight});
        putComponents("glyphs", 
            new Paintable[] {ct001, menuBackground, buttonsLeft, buttonsRight});
    }
}
