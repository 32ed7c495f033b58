/*
 * Builds a full-screen clipped container at layer 0, a layer-6 group inside it, an empty image
 * sprite and two three-frame buttons, and stores them under "mask", "group", "buttons" and
 * "glyphs".
 */
package unnamed;

public class MaskScreen extends MenuPage {
	
	public MaskScreen(MenuEventHandler handler) {
		super(handler);		
		ClippedContainer mask = new ClippedContainer(handler, 0, 0, 1920, 1080, 0);
		// The group's parent is the mask, not the handler, so every sprite below hangs from the
		// clipped container.
		GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);
		ImageSprite emptySprite = new ImageSprite(group, MenuAssets.empty, 485, 639, 1);
		SpriteSequence button1 = new SpriteSequence(group, new SpriteFrame[] {		// Spanish
				MenuImages.castellanoNormal, MenuImages.castellanoSelected, MenuImages.castellanoSelected}, 
				615, 517, 100, 5);
		SpriteSequence button2 = new SpriteSequence(group, new SpriteFrame[] {		// Spanish
				MenuImages.espanolNormal, MenuImages.espanolSelected, MenuImages.espanolSelected}, 
				1066, 513, 100, 5);
		
		putComponent("mask", mask);
		putComponent("group", group);
		putComponents("buttons", new Paintable[] {
			button1, 
			button2
		});
		
		putComponents("glyphs", new Paintable[] {
				mask,
				group,
				emptySprite,
				button1,
				button2
			});
	}
	
}
