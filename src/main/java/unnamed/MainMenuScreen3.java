/*
 * Builds a full-screen 1920x1080 group at layer 10 holding a bar image at y 940 and five buttons
 * along it, then stores them by key: "group", "menuBackground", "buttons" for the selectable
 * entries and "glyphs" for everything drawn.
 */
package unnamed;

public class MainMenuScreen3 extends MenuPage {
	
	public MainMenuScreen3(MenuEventHandler handler) {
		super(handler);		
		GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 10);
		ImageSprite menuBackground = new ImageSprite(group, SpriteRegistry.mmBar, 0, 940, 100, 1);
		// Each button gets three frames, normal then the selected image twice; the x positions
		// 124, 525, 956, 1209 and 1458 run left to right along the bar.
		SpriteSequence button1 = new SpriteSequence(group, new SpriteFrame[] {		// Disc menu
				SpriteRegistry.mmDiscmenuNor, SpriteRegistry.mmDiscmenuSel, SpriteRegistry.mmDiscmenuSel}, 
				124, 986, 100, 4);	
		SpriteSequence button2 = new SpriteSequence(group, new SpriteFrame[] {		// Scene Selector
				SpriteRegistry.mmSsNor, SpriteRegistry.mmSsSel, SpriteRegistry.mmSsSel}, 
				525, 990, 100, 6);
		SpriteSequence button3 = new SpriteSequence(group, new SpriteFrame[] {		// Audio
				SpriteRegistry.mmAudNor, SpriteRegistry.mmAudSel, SpriteRegistry.mmAudSel}, 
				956, 988, 100, 5);
		SpriteSequence button4 = new SpriteSequence(group, new SpriteFrame[] {		// Subtitles
				SpriteRegistry.mmSubNor, SpriteRegistry.mmSubSel, SpriteRegistry.mmSubSel}, 
				1209, 992, 100, 5);
		SpriteSequence button5 = new SpriteSequence(group, new SpriteFrame[] {		// Behind the scenes
				SpriteRegistry.mmBtsNor, SpriteRegistry.mmBtsSel, SpriteRegistry.mmBtsSel}, 
				1458, 990, 100, 5);
		
		putComponent("group", group);
		putComponent("menuBackground", menuBackground);
		putComponents("buttons", new Paintable[] {
			button1, 
			button2, 
			button3, 
			button4,
			button5
		});
		// Unlike "buttons", this list places button3 ahead of button2.
		putComponents("glyphs", new Paintable[] {
			group,
			menuBackground,				
			button1,
			button3,
			button2,
			button4,
			button5	
		});
	}
	
}
