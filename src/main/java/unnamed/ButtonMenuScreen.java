/*
 * Builds the whole layout in the constructor. It sizes a centred area from the first sheet image
 * and wraps it in a container with a 30-pixel margin. It then creates one three-frame sequence per
 * sheet image at that same spot and registers the container and the sequences under names the page
 * can look up later. Nothing changes after construction; later behaviour lives in MenuPage and in
 * the components themselves.
 */
package unnamed;

/**
 * A menu page with 23 sprite sequences placed at the centre of the screen inside one group container.
 */
public class ButtonMenuScreen extends MenuPage {

    /**
     * Construct a page screen with the specified event handler.
     *
     * @param eventHandler The event handler for this page screen.
     */
    public ButtonMenuScreen(MenuEventHandler eventHandler) {
        super(eventHandler);

        // Only imgSs01 is measured, and every sequence below is placed at the position derived
        // from its size, so the other images are centred only when they share these dimensions.
        final int imgWidth = MenuAssets2.imgSs01.getWidth();
        final int imgHeight = MenuAssets2.imgSs01.getHeight();
        // Centres the image on a 1920 by 1080 frame with integer division: for an image 600 by 400
        // pixels, posX is 660 and posY is 340, and the container below then spans x 630, y 310,
        // width 660, height 460.
        final int posX = (1920 - imgWidth) / 2;
        final int posY = (1080 - imgHeight) / 2;

        // Create a container viewport and populate it with SpriteSequences
        GroupContainer group = new GroupContainer(eventHandler, posX - 30, posY - 30, imgWidth + 60, imgHeight + 60, 106);

        // Each sequence takes the container as its first argument and the frames empty, image,
        // image, all at the shared centre position with the same value 100; only the last argument
        // differs, rising from 4 here by one per sequence.
        SpriteSequence sprite1 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs01, MenuAssets2.imgSs01}, posX, posY, 100, 4);
        SpriteSequence sprite2 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs02, MenuAssets2.imgSs02}, posX, posY, 100, 5);
        SpriteSequence sprite3 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs03, MenuAssets2.imgSs03}, posX, posY, 100, 6);
        SpriteSequence sprite4 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs04, MenuAssets2.imgSs04}, posX, posY, 100, 7);
        SpriteSequence sprite5 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs05, MenuAssets2.imgSs05}, posX, posY, 100, 8);
        SpriteSequence sprite6 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs06, MenuAssets2.imgSs06}, posX, posY, 100, 9);
        SpriteSequence sprite7 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs07, MenuAssets2.imgSs07}, posX, posY, 100, 10);
        // From this eighth sequence on, the last argument is 11 for all the rest.
        SpriteSequence sprite8 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs08, MenuAssets2.imgSs08}, posX, posY, 100, 11);
        SpriteSequence sprite9 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs09, MenuAssets2.imgSs09}, posX, posY, 100, 11);
        SpriteSequence sprite10 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs10, MenuAssets2.imgSs10}, posX, posY, 100, 11);
        SpriteSequence sprite11 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs11, MenuAssets2.imgSs11}, posX, posY, 100, 11);
        SpriteSequence sprite12 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs12, MenuAssets2.imgSs12}, posX, posY, 100, 11);
        SpriteSequence sprite13 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs13, MenuAssets2.imgSs13}, posX, posY, 100, 11);
        SpriteSequence sprite14 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs14, MenuAssets2.imgSs14}, posX, posY, 100, 11);
        SpriteSequence sprite15 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs15, MenuAssets2.imgSs15}, posX, posY, 100, 11);
        SpriteSequence sprite16 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs16, MenuAssets2.imgSs16}, posX, posY, 100, 11);
        SpriteSequence sprite17 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs17, MenuAssets2.imgSs17}, posX, posY, 100, 11);
        SpriteSequence sprite18 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs18, MenuAssets2.imgSs18}, posX, posY, 100, 11);
        SpriteSequence sprite19 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs19, MenuAssets2.imgSs19}, posX, posY, 100, 11);
        SpriteSequence sprite20 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs20, MenuAssets2.imgSs20}, posX, posY, 100, 11);
        SpriteSequence sprite21 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs21, MenuAssets2.imgSs21}, posX, posY, 100, 11);
        SpriteSequence sprite22 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs22, MenuAssets2.imgSs22}, posX, posY, 100, 11);
        SpriteSequence sprite23 = new SpriteSequence(group, new SpriteFrame[]{MenuAssets2.imgEmpty, MenuAssets2.imgSs23, MenuAssets2.imgSs23}, posX, posY, 100, 11);

        // The container is stored on its own under "group" and also at the head of "glyphs", so
        // the same instance is reachable through both names.
        this.putComponent("group", group);
        // The "buttons" list holds the 23 sequences in sheet order without the container: index 0
        // holds the imgSs01 sequence and index 22 the imgSs23 one.
        this.putComponents(
                "buttons",
                new Paintable[]{
                        sprite1, sprite2, sprite3, sprite4,
                        sprite5, sprite6, sprite7, sprite8,
                        sprite9, sprite10, sprite11, sprite12,
                        sprite13, sprite14, sprite15, sprite16,
                        sprite17, sprite18, sprite19, sprite20,
                        sprite21, sprite22, sprite23}
        );
        // The "glyphs" list repeats the same sequence instances after the container, so its
        // indices are shifted by one against "buttons": index 1 here is index 0 there, and a
        // change made through either list reaches the same objects.
        this.putComponents(
                "glyphs",
                new Paintable[]{
                        group,
                        sprite1, sprite2, sprite3, sprite4,
                        sprite5, sprite6, sprite7, sprite8,
                        sprite9, sprite10, sprite11, sprite12,
                        sprite13, sprite14, sprite15, sprite16,
                        sprite17, sprite18, sprite19, sprite20,
                        sprite21, sprite22, sprite23}
        );
    }
}
