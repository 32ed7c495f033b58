package unnamed;

/**
 * Main menu bar shown while the feature plays: disc menu and four more buttons, at the places of
 * the bar shown before it (SecondaryMenuScreen).
 */
public class MainMenu extends MenuPage {
	public MainMenu(MenuEventHandler handler) {
		super(handler);		
		// A full-screen group that holds the bar and all five buttons.
		GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 10);
		// The bar starts at y 940. The buttons sit on it at y 986 to 992.
		ImageSprite menuBackground = new ImageSprite(group, MenuAssets.mmBar, 0, 940, 100, 1);
		SpriteSequence discMenuButton = new SpriteSequence(group, new SpriteFrame[] {	// Disc menu
				MenuAssets.mmDiscmenuNor, MenuAssets.mmDiscmenuSel, MenuAssets.mmDiscmenuSel}, 
				121, 986, 100, 4);
		SpriteSequence button1 = new SpriteSequence(group, new SpriteFrame[] {		// Scene Selector
				MenuAssets.mmSsNor, MenuAssets.mmSsSel, MenuAssets.mmSsSel}, 
				489, 990, 100, 6);
		SpriteSequence button2 = new SpriteSequence(group, new SpriteFrame[] {		// Audio
				MenuAssets.mmAudNor, MenuAssets.mmAudSel, MenuAssets.mmAudSel}, 
				879, 988, 100, 5);
		SpriteSequence button3 = new SpriteSequence(group, new SpriteFrame[] {		// Subtitles
				MenuAssets.mmSubNor, MenuAssets.mmSubSel, MenuAssets.mmSubSel}, 
				1193, 992, 100, 5);
		SpriteSequence button4 = new SpriteSequence(group, new SpriteFrame[] {		// Behind the scenes
				MenuAssets.mmBtsNor, MenuAssets.mmBtsSel, MenuAssets.mmBtsSel}, 
				1495, 990, 100, 5);
		// These are the same component keys the other menu pages here register.
		putComponent("group", group);
		putComponent("menuBackground", menuBackground);
		// The buttons are listed left to right by x: 121, 489, 879, 1193, 1495.
		putComponents("buttons", new Paintable[] {
			discMenuButton,
			button1,
			button2, 
			button3,	
			button4	
		});
		putComponents("glyphs", new Paintable[] {
			group,
			menuBackground,				
			discMenuButton,
			button2,
			button1,
			button3,
			button4	
		});
	}
}
