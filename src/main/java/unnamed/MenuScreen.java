/*
 * Menu page that builds a bottom bar on a full 1920x1080 group: a background image and five
 * three-frame button sequences. Each of them is registered by name for later lookup through
 * "group", "menuBackground", "buttons" and "glyphs".
 */
package unnamed;

public class MenuScreen extends MenuPage {
    
    public MenuScreen(MenuEventHandler xlet) {
        super(xlet);

        GroupContainer group = new GroupContainer(xlet, 0, 0, 1920, 1080, 10);
        ImageSprite menuBackground = new ImageSprite(group, MenuSprites.mmBar, 0, 940, 100, 1);
        // Each button's frames are normal, selected and selected again, so the last two states
        // share one image.
        SpriteSequence discMenuButton = new SpriteSequence(group, new SpriteFrame[] {
                MenuSprites.mmDiscmenuNor, MenuSprites.mmDiscmenuSel,
                MenuSprites.mmDiscmenuSel }, 120, 986, 100, 4);
        SpriteSequence languageButton = new SpriteSequence(group, new SpriteFrame[] {
                MenuSprites.mmSsNor, MenuSprites.mmSsSel, MenuSprites.mmSsSel},
                481, 990, 100, 6);
        SpriteSequence audioButton = new SpriteSequence(group, new SpriteFrame[] {
                MenuSprites.mmAudNor, MenuSprites.mmAudSel, MenuSprites.mmAudSel},
                904, 988, 100, 5);
        SpriteSequence subTitlesButton = new SpriteSequence(group, new SpriteFrame[] {
                MenuSprites.mmSubNor, MenuSprites.mmSubSel, MenuSprites.mmSubSel},
                1179, 992, 100, 5);
        SpriteSequence behindTheScenesButton = new SpriteSequence(group, new SpriteFrame[] {
                MenuSprites.mmBtsNor, MenuSprites.mmBtsSel, MenuSprites.mmBtsSel},
                1489, 990, 100, 5);

        putComponent("group", group);
        putComponent("menuBackground", menuBackground);
        // The buttons array runs left to right by x position. The glyphs array also holds the
        // group and background and lists audio before language, so indexes in the two arrays do
        // not line up.
        Paintable[] buttons = new Paintable[] { discMenuButton, languageButton, audioButton,
                subTitlesButton, behindTheScenesButton };
        putComponents("buttons", buttons);
        Paintable[] glyphs = new Paintable[] { group,
                menuBackground, discMenuButton, audioButton, languageButton, subTitlesButton, behindTheScenesButton };
        putComponents("glyphs", glyphs);
    }
}
