/*
 * Builds a full-screen menu page with the audio and subtitle confirmation panel: a bar, two
 * labels, seven audio indicators at one position and eight subtitle indicators at another, all
 * attached to one group container. The constructor registers these objects with the page under
 * several keys, and the same object can appear under more than one key. Every sprite comes from
 * the static fields of MenuSprites, so a MenuSprites must be constructed before this page, or the
 * frames passed here are null.
 */
package unnamed;

/**
 * Language selection submenu page.
 */
public class LanguageSelectMenu extends MenuPage
{
   /**
    * The same eventHandler goes to MenuPage and to the group container, so the page and its
    * container share one handler.
    */
   public LanguageSelectMenu(final MenuEventHandler eventHandler) {
      super(eventHandler);

      // The panel starts at the origin and spans the whole 1920 by 1080 screen.
      final int panelX      = 0;
      final int panelY      = 0;
      final int panelWidth  = 1920;
      final int panelHeight = 1080;

      // group container
      final GroupContainer group = new GroupContainer(eventHandler, panelX, panelY, panelWidth, panelHeight, 6);

      // confirmationBar
      final ImageSprite confirmBar = new ImageSprite(group, MenuSprites.confirmationBar03, 199, 537, 100, 1);

      // audio confirmation label
      final ImageSprite title = new ImageSprite(group, MenuSprites.confirmationAud, 233, 563, 1);

      // subtitle confirmation label
      final ImageSprite confirmSub = new ImageSprite(group, MenuSprites.confirmationSub, 215, 696, 1);

      // sprite sequence for audio indicators
      final SpriteSequence audioIndicator1 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm01, MenuSprites.audConfirm01}, 377, 580, 100, 9);
      // Each frame list holds the zero-sized MenuSprites.emptyRegion first, then one confirmation
      // frame twice. Indicators 1 to 7 use audConfirm01 to 07, and all seven are placed at 377,
      // 580.
      final SpriteSequence audioIndicator2 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm02, MenuSprites.audConfirm02}, 377, 580, 100, 9);
      final SpriteSequence audioIndicator3 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm03, MenuSprites.audConfirm03}, 377, 580, 100, 9);
      final SpriteSequence audioIndicator4 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm04, MenuSprites.audConfirm04}, 377, 580, 100, 9);
      final SpriteSequence audioIndicator5 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm05, MenuSprites.audConfirm05}, 377, 580, 100, 9);
      final SpriteSequence audioIndicator6 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm06, MenuSprites.audConfirm06}, 377, 580, 100, 9);
      final SpriteSequence audioIndicator7 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.audConfirm07, MenuSprites.audConfirm07}, 377, 580, 100, 9);

      // sprite sequence for subtitle indicators
      final SpriteSequence subtitleIndicator8  = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm01, MenuSprites.subConfirm01}, 378, 705, 100, 9);
      // Indicators 8 to 15 use subConfirm01 to 07 and then subConfirmOff, all at 378, 705. The
      // last argument is 9 for indicator 8, 5 for indicator 9 and 7 for the rest, while every
      // audio indicator uses 9.
      final SpriteSequence subtitleIndicator9  = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm02, MenuSprites.subConfirm02}, 378, 705, 100, 5);
      final SpriteSequence subtitleIndicator10 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm03, MenuSprites.subConfirm03}, 378, 705, 100, 7);
      final SpriteSequence subtitleIndicator11 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm04, MenuSprites.subConfirm04}, 378, 705, 100, 7);
      final SpriteSequence subtitleIndicator12 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm05, MenuSprites.subConfirm05}, 378, 705, 100, 7);
      final SpriteSequence subtitleIndicator13 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm06, MenuSprites.subConfirm06}, 378, 705, 100, 7);
      final SpriteSequence subtitleIndicator14 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirm07, MenuSprites.subConfirm07}, 378, 705, 100, 7);
      // If the coordinates are top-left corners, confirmationBar03 at 199, 537 is 262 tall and
      // reaches y 799. The audio row ends at 580 + 49 = 629 and the subtitle row at 705 + 59 =
      // 764, so both lie within the bar.
      final SpriteSequence subtitleIndicator15 = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.emptyRegion, MenuSprites.subConfirmOff, MenuSprites.subConfirmOff}, 378, 705, 100, 7);

      // The container is stored alone under group and again inside glyphs.
      this.putComponent("group", group);
      // buttons holds all fifteen indicators, audio 1 to 7 followed by subtitle 8 to 15. It does
      // not hold the bar or the two labels.
      this.putComponents("buttons",
            audioIndicator1,
            audioIndicator2,
            audioIndicator3,
            audioIndicator4,
            audioIndicator5,
            audioIndicator6,
            audioIndicator7,
            subtitleIndicator8,
            subtitleIndicator9,
            subtitleIndicator10,
            subtitleIndicator11,
            subtitleIndicator12,
            subtitleIndicator13,
            subtitleIndicator14,
            subtitleIndicator15);
      // audioIndicators and subtitleIndicators split the fifteen objects in buttons by kind, seven
      // and eight. The same references are passed, so each indicator is reachable under two keys.
      this.putComponents("audioIndicators",
            audioIndicator1,
            audioIndicator2,
            audioIndicator3,
            audioIndicator4,
            audioIndicator5,
            audioIndicator6,
            audioIndicator7);
      this.putComponents("subtitleIndicators",
            subtitleIndicator8,
            subtitleIndicator9,
            subtitleIndicator10,
            subtitleIndicator11,
            subtitleIndicator12,
            subtitleIndicator13,
            subtitleIndicator14,
            subtitleIndicator15);
      // glyphs holds all nineteen components built here. It is the only key that holds confirmBar,
      // title and confirmSub.
      this.putComponents("glyphs",
            group,
            confirmBar,
            audioIndicator1,
            audioIndicator2,
            audioIndicator3,
            audioIndicator4,
            audioIndicator5,
            audioIndicator6,
            audioIndicator7,
            subtitleIndicator8,
            subtitleIndicator9,
            subtitleIndicator10,
            subtitleIndicator11,
            subtitleIndicator12,
            subtitleIndicator13,
            subtitleIndicator14,
            subtitleIndicator15,
            title,
            confirmSub);
   }
}
