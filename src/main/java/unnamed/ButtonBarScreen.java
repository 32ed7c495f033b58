package unnamed;

/**
 * Main menu bar shown while the feature is not playing: play/resume toggle and four more buttons,
 * at the places of the in-feature bar (MenuScreen).
 */
public class ButtonBarScreen extends MenuPage {
    public ButtonBarScreen(MenuEventHandler xlet) {
        super(xlet);
        GroupContainer group = new GroupContainer(xlet, 0, 0, 1920, 1080, 10);
        // The bar starts at y 940, which is 140 pixels above the bottom of the 1080-pixel group.
        ImageSprite menuBackground = new ImageSprite(group, MenuSprites.mmBar, 0, 940, 100, 1);
        // The ButtonRow holds two three-frame sets: play, then resume.
        ButtonRow playButton = new ButtonRow(group, new SpriteFrame[] {
                MenuSprites.mmPlayNor, MenuSprites.mmPlaySel, MenuSprites.mmPlaySel,
                MenuSprites.mmResumeNor, MenuSprites.mmResumeSel, MenuSprites.mmResumeSel }, 120, 986, 100, 4);
        // Each of the other buttons has one three-frame set: the normal frame, then the selected
        // frame twice.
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
        // The buttons are listed by x position, 120 to 1489, from left to right along the bar.
        putComponents("buttons", new Paintable[] { playButton, languageButton, audioButton,
                subTitlesButton, behindTheScenesButton });
        // In glyphs, audio and subtitles come before scene selection, as in the other bars.
        putComponents("glyphs", new Paintable[] { group, menuBackground, playButton, audioButton,
                subTitlesButton, languageButton, behindTheScenesButton });
    }
}
