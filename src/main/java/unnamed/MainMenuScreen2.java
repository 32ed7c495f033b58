/*
 * A main-menu bar with six buttons inside a page frame clipped between left and right arrows. The
 * group holds the background, the arrows and the mask, and the mask shows the page frame that
 * holds the buttons. All parts are registered by name for the base page, after slide and fade
 * durations are set.
 */
package unnamed;

public class MainMenuScreen2 extends MenuPage {

    public MainMenuScreen2(MenuEventHandler owner) {
        super(owner);

        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 6);
        AlphaSprite menuBackground = new ImageSprite(group, SpriteRegistry.langBar, 0, 816, 100, 1);

        ImageSprite discMenuText = new ImageSprite(group, SpriteRegistry.empty, 890, 664, 3);

        AlphaSprite arrowLeft = new ImageSprite(group, SpriteRegistry.arrowLt, 125, 863, 3);

        AlphaSprite arrowRight = new ImageSprite(group, SpriteRegistry.arrowRt, 1765, 863, 3);

        // The mask runs from 10 px right of the left arrow to 10 px left of the right arrow. For a
        // left-arrow width w, x = 125 + w + 10 and width = 1765 - 125 - w - 20 = 1620 - w.
        ClippedContainer mask = new ClippedContainer(group, arrowLeft.getX() + arrowLeft.getWidth() + 10, menuBackground.getY(),
                arrowRight.getX() - arrowLeft.getX() - arrowLeft.getWidth() - 20, menuBackground.getHeight(), 6);

        // The page frame matches the mask exactly, so one page fills the visible window.
        OffsetCounter pageFrame = new OffsetCounter(mask, mask.getX(), mask.getY(), mask.getWidth(), mask.getHeight(), 6);
        // Each button gets normal, selected and selected frames. Only the first and last numbers
        // differ between them: 853 for the first button and 855 for the rest, with a last value of
        // 5 for buttons 1 and 4 and 7 for the others.
        AnimatedButton buttonRow1 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfPlayAllNor, SpriteRegistry.sfPlayAllSel, SpriteRegistry.sfPlayAllSel}, 853, 100, 5);
        AnimatedButton buttonRow2 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfBehind01Nor, SpriteRegistry.sfBehind01Sel, SpriteRegistry.sfBehind01Sel}, 855, 100, 7);
        AnimatedButton buttonRow3 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfBehind02Nor, SpriteRegistry.sfBehind02Sel, SpriteRegistry.sfBehind02Sel}, 855, 100, 7);
        AnimatedButton buttonRow4 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfBehind03Nor, SpriteRegistry.sfBehind03Sel, SpriteRegistry.sfBehind03Sel}, 855, 100, 5);
        AnimatedButton buttonRow5 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfBehind04Nor, SpriteRegistry.sfBehind04Sel, SpriteRegistry.sfBehind04Sel}, 855, 100, 7);
        AnimatedButton buttonRow6 = new AnimatedButton(pageFrame, new SpriteFrame[]{SpriteRegistry.sfBehind05Nor, SpriteRegistry.sfBehind05Sel, SpriteRegistry.sfBehind05Sel}, 855, 100, 7);

        setSlideDuration(150);
        setFadeDuration(1000);

        putComponent("group", group);
        putComponent("menuBackground", menuBackground);
        putComponents("arrows", new Paintable[]{arrowLeft, arrowRight});
        putComponents("pages", new Paintable[]{pageFrame});
        putComponents("buttons", new Paintable[]{buttonRow1, buttonRow2, buttonRow3, buttonRow4, buttonRow5, buttonRow6});
        // discMenuText appears only in "glyphs" and in no other registry.
        putComponents("glyphs", new Paintable[]{
                group, menuBackground, pageFrame,
                arrowLeft, arrowRight, mask,
                buttonRow1, buttonRow2, buttonRow3,
                buttonRow4, buttonRow5, buttonRow6, discMenuText});
    }
}
