/*
 * Builds a full-screen 1920x1080 page and registers its parts with the page under named keys. A
 * clipped container holds a group container, which is the parent of a box image, a caption image
 * and two three-frame toggle sequences. The "buttons" list holds only the two toggles, while
 * "glyphs" lists every component in creation order.
 */
package unnamed;

public class ButtonMenuScreen2 extends MenuPage
{
    public ButtonMenuScreen2(MenuEventHandler manager)
    {
        super(manager);
        // Vertical offset added to every sprite's y; at 0 each sprite sits at the absolute
        // coordinates written below.
        int DEFAULT_Y = 0;
        ClippedContainer visible = new ClippedContainer(manager, 0, 0, 1920, 1080, 0);
        GroupContainer visible_group = new GroupContainer(visible, 0, 0, 1920, 1080, 6);
        ImageSprite audioSwitchBox = new ImageSprite(visible_group, MenuAssets.startReturnBox, 654, 658 + DEFAULT_Y, 100, 1);
        ImageSprite audioSwitchText = new ImageSprite(visible_group, MenuAssets.audioSwtichText, 790, 696 + DEFAULT_Y, 100, 2);
        // Frames 1 and 2 reuse the same sprite, so those two states draw identically.
        SpriteSequence toggleYes = new SpriteSequence(visible_group, new SpriteFrame[] {
                MenuAssets.audioSwtichYesNor, MenuAssets.audioSwtichYesSel, MenuAssets.audioSwtichYesSel
        }, 861, 747 + DEFAULT_Y, 100, 5);
        SpriteSequence toggleNo = new SpriteSequence(visible_group, new SpriteFrame[] {
                MenuAssets.audioSwtichNoNor, MenuAssets.audioSwtichNoSel, MenuAssets.audioSwtichNoSel
        }, 1014, 747 + DEFAULT_Y, 100, 5);
        putComponent("mask", visible);
        putComponent("group", visible_group);
        putComponents("buttons", new Paintable[] {
                toggleYes, toggleNo
        });
        putComponents("glyphs", new Paintable[] {
                visible, visible_group, audioSwitchBox, audioSwitchText, toggleYes, toggleNo
        });
    }
}
