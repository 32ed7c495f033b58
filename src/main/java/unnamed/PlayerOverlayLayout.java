/*
 * Builds the audio/subtitle confirmation panel: a 596 by 262 region at (199, 537) clipped by a
 * mask container, holding a background bar, audio and subtitle label images and five indicator
 * sequences, all registered with the page under named keys.
 */
package unnamed;

public class PlayerOverlayLayout extends MenuPage
{
    public PlayerOverlayLayout(final MenuEventHandler menuController) {
        super(menuController);
        final ClippedContainer clippedContainer = new ClippedContainer(menuController, 199, 537, 596, 262, 0);
        final GroupContainer group = new GroupContainer(clippedContainer, 199, 537, 596, 262, 6);
        final ImageSprite imageSprite = new ImageSprite(group, SpriteRegistry.confirmationBar02, 199, 537, 100, 1);
        final ImageSprite imageSprite2 = new ImageSprite(group, SpriteRegistry.confirmationAud, 246, 563, 1);
        final ImageSprite imageSprite3 = new ImageSprite(group, SpriteRegistry.confirmationSub, 245, 696, 1);
        // Each indicator's first frame is empty, so it shows nothing in its first state. The two
        // audio indicators share one position at (377, 592) and the three subtitle ones share
        // (378, 705), so they draw over each other.
        final SpriteSequence sequence = new SpriteSequence(group, new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.audConfirm01, SpriteRegistry.audConfirm01 }, 377, 592, 100, 9);
        final SpriteSequence sequence2 = new SpriteSequence(group, new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.audConfirm02, SpriteRegistry.audConfirm02 }, 377, 592, 100, 9);
        final SpriteSequence sequence3 = new SpriteSequence(group, new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.subConfirm01, SpriteRegistry.subConfirm01 }, 378, 705, 100, 9);
        final SpriteSequence sequence4 = new SpriteSequence(group, new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.subConfirm02, SpriteRegistry.subConfirm02 }, 378, 705, 100, 5);
        final SpriteSequence sequence5 = new SpriteSequence(group, new SpriteFrame[] { SpriteRegistry.empty, SpriteRegistry.subConfirmOff, SpriteRegistry.subConfirmOff }, 378, 705, 100, 7);
        this.putComponent("mask", clippedContainer);
        this.putComponent("group", group);
        this.putComponents("buttons", new Paintable[] { sequence, sequence2, sequence3, sequence4, sequence5 });
        // The indicators are also split into an audio list and a subtitle list, each a subset of
        // the buttons list.
        this.putComponents("audioIndicators", new Paintable[] { sequence, sequence2 });
        this.putComponents("subtitleIndicators", new Paintable[] { sequence3, sequence4, sequence5 });
        this.putComponents("glyphs", new Paintable[] { clippedContainer, group, imageSprite, sequence, sequence2, sequence3, sequence4, sequence5, imageSprite2, imageSprite3 });
    }
}
