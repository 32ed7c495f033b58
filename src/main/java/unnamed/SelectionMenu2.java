/*
 * Builds a page of 23 thumbnail sprites stacked at one screen-centred spot, each with three frames
 * starting from an empty one, inside a container 30 pixels larger on every side. The sprites are
 * registered as the page's buttons, and the container followed by the same sprites in the same
 * order as its glyphs.
 */
package unnamed;

public class SelectionMenu2 extends MenuPage
{
  public SelectionMenu2(MenuEventHandler handler)
  {
    super(handler);
    // The x offset is declared here but assigned after the y offset; the order has no effect on
    // either value.
    int cursorXOffset;
    // Every offset comes from ssThumb01's size alone, so each thumbnail is placed as if it had
    // that size. Centring on a 1920 by 1080 screen floors odd remainders: a frame 139 high gives
    // (1080 - 139) / 2 = 470.
    int cursorYOffset = (1080 - MenuSprites.ssThumb01.getHeight()) / 2;
    // Likewise a frame 290 wide gives (1920 - 290) / 2 = 815.
    cursorXOffset = (1920 - MenuSprites.ssThumb01.getWidth()) / 2;
 
    // Subtracting 30 from the origin and adding 60 to each size leaves a 30 pixel margin all
    // round; for a 290 by 139 frame, the container spans 785, 440 to 1135, 639.
    GroupContainer mainContainer = new GroupContainer(handler, cursorXOffset - 30,
        cursorYOffset - 30, MenuSprites.ssThumb01.getWidth() + 60,
        MenuSprites.ssThumb01.getHeight() + 60, 106);
    // Each sequence gets the container as owner and the same x and y, so all 23 overlap; frame 0
    // is MenuSprites.emptyRegion, and frames 1 and 2 repeat one thumbnail.
    SpriteSequence chapter1Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb01,
            MenuSprites.ssThumb01,
        }, cursorXOffset, cursorYOffset, 100, 4);
    // The last argument rises by one per sprite, from 4 for the first to 11 for the eighth.
    SpriteSequence chapter2Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb02,
            MenuSprites.ssThumb02,
        }, cursorXOffset, cursorYOffset, 100, 5);
    SpriteSequence chapter3Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb03,
            MenuSprites.ssThumb03,
        }, cursorXOffset, cursorYOffset, 100, 6);
    SpriteSequence chapter4Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb04,
            MenuSprites.ssThumb04,
        }, cursorXOffset, cursorYOffset, 100, 7);
    SpriteSequence chapter5Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb05,
            MenuSprites.ssThumb05,
        }, cursorXOffset, cursorYOffset, 100, 8);
    SpriteSequence chapter6Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb06,
            MenuSprites.ssThumb06,
        }, cursorXOffset, cursorYOffset, 100, 9);
    SpriteSequence chapter7Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb07,
            MenuSprites.ssThumb07,
        }, cursorXOffset, cursorYOffset, 100, 10);
    SpriteSequence chapter8Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb08,
            MenuSprites.ssThumb08,
        }, cursorXOffset, cursorYOffset, 100, 11);
    // The ninth through twenty-third sprites all pass 11 as the last argument.
    SpriteSequence chapter9Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb09,
            MenuSprites.ssThumb09,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter10Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb10,
            MenuSprites.ssThumb10,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter11Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb11,
            MenuSprites.ssThumb11,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter12Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb12,
            MenuSprites.ssThumb12,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter13Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb13,
            MenuSprites.ssThumb13,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter14Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb14,
            MenuSprites.ssThumb14,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter15Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb15,
            MenuSprites.ssThumb15,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter16Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb16,
            MenuSprites.ssThumb16,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter17Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb17,
            MenuSprites.ssThumb17,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter18Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb18,
            MenuSprites.ssThumb18,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter19Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb19,
            MenuSprites.ssThumb19,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter20Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb20,
            MenuSprites.ssThumb20,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter21Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb21,
            MenuSprites.ssThumb21,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter22Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb22,
            MenuSprites.ssThumb22,
        }, cursorXOffset, cursorYOffset, 100, 11);
    SpriteSequence chapter23Sprite = new SpriteSequence(mainContainer,
        new SpriteFrame[] {
            MenuSprites.emptyRegion, MenuSprites.ssThumb23,
            MenuSprites.ssThumb23,
        }, cursorXOffset, cursorYOffset, 100, 11);

    // The container goes in alone under "group" and again first in "glyphs", ahead of the sprites.
    putComponent("group", mainContainer);
    // Index i of "buttons" holds the sprite built from ssThumb numbered i + 1.
    putComponents("buttons",
    new Paintable[] {
    chapter1Sprite, chapter2Sprite, chapter3Sprite, chapter4Sprite,
    chapter5Sprite, chapter6Sprite, chapter7Sprite, chapter8Sprite,
    chapter9Sprite, chapter10Sprite, chapter11Sprite, chapter12Sprite,
    chapter13Sprite, chapter14Sprite, chapter15Sprite, chapter16Sprite,
    chapter17Sprite, chapter18Sprite, chapter19Sprite, chapter20Sprite,
    chapter21Sprite, chapter22Sprite, chapter23Sprite,
    });
    // Because the container comes first, index i + 1 here is the sprite at index i of "buttons".
    putComponents("glyphs",
    new Paintable[] {
    mainContainer, chapter1Sprite, chapter2Sprite, chapter3Sprite,
    chapter4Sprite, chapter5Sprite, chapter6Sprite, chapter7Sprite,
    chapter8Sprite, chapter9Sprite, chapter10Sprite, chapter11Sprite,
    chapter12Sprite, chapter13Sprite, chapter14Sprite, chapter15Sprite,
    chapter16Sprite, chapter17Sprite, chapter18Sprite, chapter19Sprite,
    chapter20Sprite, chapter21Sprite, chapter22Sprite, chapter23Sprite,
    });
  }
}
