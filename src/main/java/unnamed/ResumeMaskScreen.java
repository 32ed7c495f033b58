/*
 * Builds a full-screen clipped container at layer 0, a layer-6 group under it, an empty sprite
 * from SpriteRegistry and two three-frame buttons at (615, 517) and (1066, 513), then stores them
 * by key.
 */
package unnamed;

public class ResumeMaskScreen extends MenuPage {
	
	public ResumeMaskScreen(MenuEventHandler handler) {
		super(handler);		
		ClippedContainer mask = new ClippedContainer(handler, 0, 0, 1920, 1080, 0);
		GroupContainer group = new GroupContainer(mask, 0, 0, 1920, 1080, 6);
		ImageSprite emptySprite = new ImageSprite(group, SpriteRegistry.empty, 485, 639, 1);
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
		
		// "glyphs" repeats the mask and group alongside the sprites, while "buttons" holds only
		// the two buttons.
		putComponents("glyphs", new Paintable[] {
				mask,
				group,
				emptySprite,
				button1,
				button2
			});
	}
	
}
