/*
 * Builds a full-screen menu page. It shows a language bar, left and right arrows, and seven rows
 * of audio-language buttons drawn inside a clipped area between the arrows. The parts are nested:
 * group holds the background, marker, arrows and clip; clip holds the pages counter; pages holds
 * the button rows. Parts are then registered with the MenuPage base under string keys.
 */
package unnamed;

public class PageSelectScene extends MenuPage {

    public PageSelectScene(MenuEventHandler handler) {
        super(handler);

        GroupContainer group = new GroupContainer(handler, 0, 0, 
                1920, 1080,
                6);

        final int BAR_Y = 816;
        AlphaSprite background = new ImageSprite(group,
            MenuSprites.langBar, 0, BAR_Y, 100, 1);
        ImageSprite marker = new ImageSprite(group, MenuSprites.emptyRegion, 
            890, 
            664, 3);

        // Both arrows sit 47 pixels below the bar's top edge.
        AlphaSprite arrowLeft = new ImageSprite(group, MenuSprites.arrowLeft,
            125, BAR_Y+47, 3);
        AlphaSprite arrowRight = new ImageSprite(group, MenuSprites.arrowRight,
            1765, BAR_Y+47, 3);

        //avoid drawing through the arrows
        final int CLIP_MARGIN = 10;
        // Spans from 10 pixels right of the left arrow's right edge to 10 pixels left of the right
        // arrow at x 1765. It takes the bar's y and height.
        ClippedContainer clip = new ClippedContainer(group, arrowLeft.getX()+arrowLeft.getWidth()+CLIP_MARGIN, background.getY(), 
            arrowRight.getX()-arrowLeft.getX()-arrowLeft.getWidth()-2*CLIP_MARGIN, background.getHeight(),
            6);

        OffsetCounter pages = new OffsetCounter(clip, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight(), 6);

        final int PAGE_SEP = 41;
        final int INDICATOR_Y = 863;
        final int V_ANCHOR = 864;

        ButtonRow2 row1 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud01Nor, MenuSprites.langAud01Sel, MenuSprites.langAud01Sel}, V_ANCHOR, 100, 5);
        ButtonRow2 row2 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud02Nor, MenuSprites.langAud02Sel, MenuSprites.langAud02Sel}, V_ANCHOR, 100, 7);
        // Rows 3 to 7 are anchored 12 pixels higher than rows 1 and 2. Each row uses its selected
        // frame for both the second and third states.
        ButtonRow2 row3 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud03Nor, MenuSprites.langAud03Sel, MenuSprites.langAud03Sel}, V_ANCHOR-12, 100, 9);
        ButtonRow2 row4 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud04Nor, MenuSprites.langAud04Sel, MenuSprites.langAud04Sel}, V_ANCHOR-12, 100, 9);
        ButtonRow2 row5 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud05Nor, MenuSprites.langAud05Sel, MenuSprites.langAud05Sel}, V_ANCHOR-12, 100, 9);
        ButtonRow2 row6 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud06Nor, MenuSprites.langAud06Sel, MenuSprites.langAud06Sel}, V_ANCHOR-12, 100, 9);
        ButtonRow2 row7 = new ButtonRow2(pages, new SpriteFrame[] {
            MenuSprites.langAud07Nor, MenuSprites.langAud07Sel, MenuSprites.langAud07Sel}, V_ANCHOR-12, 100, 9);

        // The marker frame serves for the second and third style states, and an empty region for
        // the first.
        styles = new SpriteFrame[] {MenuSprites.emptyRegion, MenuSprites.marker, MenuSprites.marker};

        setSlideDuration(120);
        setFadeDuration(1000);

        putComponent("group", group);
        putComponent("menuBackground", background);
        putComponents("pages", new Paintable[] {pages});
        putComponents("arrows", new Paintable[] {arrowLeft, arrowRight});
        putComponents("buttons", new Paintable[] {row1, row2, row3, row4, row5, row6, row7});

        buildIndicators(0, PAGE_SEP, V_ANCHOR, INDICATOR_Y);
        // Unlike the keyed groups above, this list also includes clip and marker.
        putComponents("glyphs", new Paintable[] {group, background, pages, arrowLeft, arrowRight, clip, row1, row2, row3, row4, row5, row6, row7, marker});
    }
}
