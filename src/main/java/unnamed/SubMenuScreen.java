/*
 * A subtitle-choice bar with eight buttons in a page frame clipped between two arrows, plus
 * indicators built through the base page. Its layout follows the main-menu bar: the group holds
 * the background and arrows, and the mask shows the page frame that holds the buttons. The
 * inherited styles field is set to marker frames, and the buttons are registered, before
 * buildIndicators runs.
 */
package unnamed;

public class SubMenuScreen extends MenuPage {

    public SubMenuScreen(MenuEventHandler owner) {
        super(owner);

        GroupContainer group = new GroupContainer(owner, 0, 0, 1920, 1080, 3);

        AlphaSprite menuBackground = new ImageSprite(group, MenuAssets.langBar, 0, 816, 100, 1);

        ImageSprite discMenuText = new ImageSprite(group, MenuAssets.empty, 890, 664, 3);

        AlphaSprite arrowLeft = new ImageSprite(group, MenuAssets.arrowLt, 125, 863, 3);

        AlphaSprite arrowRight = new ImageSprite(group, MenuAssets.arrowRt, 1765, 863, 3);

        // The mask runs from 10 px right of the left arrow to 10 px left of the right arrow. For a
        // left-arrow width w, x = 125 + w + 10 and width = 1620 - w.
        ClippedContainer mask = new ClippedContainer(group, arrowLeft.getX() + arrowLeft.getWidth() + 10, menuBackground.getY(),
                arrowRight.getX() - arrowLeft.getX() - arrowLeft.getWidth() - 20, menuBackground.getHeight(), 6);

        OffsetCounter pageFrame = new OffsetCounter(mask, mask.getX(), mask.getY(), mask.getWidth(), mask.getHeight(), 6);

        // These three values are used only as buildIndicators arguments; mainY and highlightY are
        // both 864.
        int mainX = 41;
        int mainY = 864;
        int highlightY = 864;

        // Whatever their names, the buttons carry subtitle frames 01 to 07 in order, followed by
        // the off button.
        ButtonRow2 CXMainHighlight = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub01Nor, MenuAssets.langSub01Sel, MenuAssets.langSub01Sel}, 850, 100, 5);
        ButtonRow2 CXMainText = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub02Nor, MenuAssets.langSub02Sel, MenuAssets.langSub02Sel}, 864, 100, 7);
        ButtonRow2 CXMainThumbnail = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub03Nor, MenuAssets.langSub03Sel, MenuAssets.langSub03Sel}, 850, 100, 9);

        ButtonRow2 CXThumbnailA1 = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub04Nor, MenuAssets.langSub04Sel, MenuAssets.langSub04Sel}, 864, 100, 9);
        ButtonRow2 CXThumbnailA2 = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub05Nor, MenuAssets.langSub05Sel, MenuAssets.langSub05Sel}, 864, 100, 9);
        ButtonRow2 CXThumbnailA3 = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub06Nor, MenuAssets.langSub06Sel, MenuAssets.langSub06Sel}, 864, 100, 9);
        ButtonRow2 CXThumbnailA4 = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSub07Nor, MenuAssets.langSub07Sel, MenuAssets.langSub07Sel}, 864, 100, 9);
        ButtonRow2 CXThumbnailA5 = new ButtonRow2(pageFrame, new SpriteFrame[]{MenuAssets.langSubOffNor, MenuAssets.langSubOffSel, MenuAssets.langSubOffSel}, 849, 100, 9);

        // This assigns the inherited styles field, with an empty frame in state 0 and the marker
        // in states 1 and 2.
        styles = new SpriteFrame[]{MenuAssets.empty, MenuAssets.marker, MenuAssets.marker};

        setSlideDuration(122);
        setFadeDuration(1000);

        putComponent("group", group);
        putComponent("menuBackground", menuBackground);

        putComponents("pages", new Paintable[]{pageFrame});

        putComponents("arrows", new Paintable[]{arrowLeft, arrowRight});

        // The buttons are registered in creation order, with the off button last at position 7.
        putComponents("buttons", new Paintable[]{CXMainHighlight, CXMainText, CXMainThumbnail, CXThumbnailA1, CXThumbnailA2, CXThumbnailA3, CXThumbnailA4, CXThumbnailA5});

        this.buildIndicators(1, mainX, highlightY, mainY);

        // discMenuText and the mask appear only in "glyphs".
        putComponents("glyphs", new Paintable[]{
                group, menuBackground, pageFrame,
                arrowLeft, arrowRight, mask,
                CXMainHighlight, CXMainText, CXMainThumbnail,
                CXThumbnailA1, CXThumbnailA2, CXThumbnailA3, CXThumbnailA4, CXThumbnailA5, discMenuText
        });
    }
}
