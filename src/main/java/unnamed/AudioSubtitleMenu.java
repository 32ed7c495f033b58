/*
 * Builds one menu page from a shared group, three fixed images, seven audio indicator sequences
 * and eight subtitle indicator sequences. It then files these under the MenuPage keys that the
 * matching getters read. Every sprite is created with the group as its owner. The same sequence
 * objects are filed under several keys at once, so a state change made through one list shows
 * through the others. This constructor never calls buildIndicators, so MenuPage stores the
 * "glyphs" array exactly as listed here.
 */
package unnamed;

public class AudioSubtitleMenu extends MenuPage
{
    public AudioSubtitleMenu(MenuEventHandler context)
    {
        super(context);

        // This group owns every sprite on this page and is also the first entry of the glyphs
        // array.
        GroupContainer group = new GroupContainer(context, 0, 0, 1920, 1080, 6);

        // These three images appear only in the glyphs array, never in buttons or in either
        // indicator list.
        ImageSprite confirmationBar = new ImageSprite(group,
                MenuAssets2.imgConfirmationBar03, 199, 537, 100, 1);
        ImageSprite confirmationAud = new ImageSprite(group,
                MenuAssets2.imgConfirmationAud, 239, 563, 1);
        ImageSprite confirmationSub = new ImageSprite(group,
                MenuAssets2.imgConfirmationSub, 212, 696, 1);

        // Each sequence has three frames: the empty image at index 0, then the same audio image at
        // indexes 1 and 2. All seven share the position 377, 580, so they are placed at one spot.
        SpriteSequence audio1 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm01,
                        MenuAssets2.imgAudConfirm01,
                }, 377, 580, 100, 9);
        SpriteSequence audio2 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm02,
                        MenuAssets2.imgAudConfirm02,
                }, 377, 580, 100, 9);
        SpriteSequence audio3 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm03,
                        MenuAssets2.imgAudConfirm03,
                }, 377, 580, 100, 9);
        SpriteSequence audio4 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm04,
                        MenuAssets2.imgAudConfirm04,
                }, 377, 580, 100, 9);
        SpriteSequence audio5 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm05,
                        MenuAssets2.imgAudConfirm05,
                }, 377, 580, 100, 9);
        SpriteSequence audio6 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm06,
                        MenuAssets2.imgAudConfirm06,
                }, 377, 580, 100, 9);
        SpriteSequence audio7 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgAudConfirm07,
                        MenuAssets2.imgAudConfirm07,
                }, 377, 580, 100, 9);

        // Subtitle sequences use the same three-frame pattern at 378, 705. subtitle8 uses the off
        // image, which gives eight subtitle choices against seven audio ones.
        SpriteSequence subtitle1 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm01,
                        MenuAssets2.imgSubConfirm01
                }, 378, 705, 100, 9);
        SpriteSequence subtitle2 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm02,
                        MenuAssets2.imgSubConfirm02
                }, 378, 705, 100, 5);
        SpriteSequence subtitle3 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm03,
                        MenuAssets2.imgSubConfirm03
                }, 378, 705, 100, 7);
        SpriteSequence subtitle4 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm04,
                        MenuAssets2.imgSubConfirm04
                }, 378, 705, 100, 7);
        SpriteSequence subtitle5 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm05,
                        MenuAssets2.imgSubConfirm05
                }, 378, 705, 100, 7);
        SpriteSequence subtitle6 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm06,
                        MenuAssets2.imgSubConfirm06
                }, 378, 705, 100, 7);
        SpriteSequence subtitle7 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirm07,
                        MenuAssets2.imgSubConfirm07
                }, 378, 705, 100, 7);
        SpriteSequence subtitle8 = new SpriteSequence(group,
                new SpriteFrame[]{
                        MenuAssets2.imgEmpty,
                        MenuAssets2.imgSubConfirmOff,
                        MenuAssets2.imgSubConfirmOff
                }, 378, 705, 100, 7);

        // The group is stored as a single Paintable, so it must be read back with getGroup or
        // getComponent, not getComponents, whose array cast would fail.
        putComponent("group", group);

        // Indexes 0 to 6 hold audio1 to audio7, and indexes 7 to 14 hold subtitle1 to subtitle8.
        putComponents("buttons", new Paintable[]{
                audio1,
                audio2,
                audio3,
                audio4,
                audio5,
                audio6,
                audio7,

                subtitle1,
                subtitle2,
                subtitle3,
                subtitle4,
                subtitle5,
                subtitle6,
                subtitle7,
                subtitle8

        });
        // In this list audio1 to audio7 take indexes 0 to 6, not the button indexes.
        putComponents("audioIndicators", new Paintable[]{
                audio1,
                audio2,
                audio3,
                audio4,
                audio5,
                audio6,
                audio7
        });
        // subtitle8, the off image, is index 7 here but index 14 in buttons.
        putComponents("subtitleIndicators", new Paintable[]{
                subtitle1,
                subtitle2,
                subtitle3,
                subtitle4,
                subtitle5,
                subtitle6,
                subtitle7,
                subtitle8
        });

        // This array is stored as given because glyphsDirty is still false. Had buildIndicators
        // run first, the stored audio and subtitle indicator lists would be appended after
        // confirmationSub, and those sequences would appear twice.
        putComponents("glyphs", new Paintable[]{
                group,
                confirmationBar,
                audio1,
                audio2,
                audio3,
                audio4,
                audio5,
                audio6,
                audio7,
                subtitle1,
                subtitle2,
                subtitle3,
                subtitle4,
                subtitle5,
                subtitle6,
                subtitle7,
                subtitle8,
                confirmationAud,
                confirmationSub
        });
    }
}
