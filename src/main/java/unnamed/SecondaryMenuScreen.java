/*
 * Builds a layer-10 full-screen group with a bar at y 940, one two-state button row and four
 * three-frame buttons, then stores them as "group", "menuBackground", "buttons" and "glyphs".
 */
package unnamed;

public class SecondaryMenuScreen extends MenuPage {
	
	public SecondaryMenuScreen(MenuEventHandler handler) {
		super(handler);		
		GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 10);
		ImageSprite menuBackground = new ImageSprite(group, MenuAssets.mmBar, 0, 940, 100, 1);
		// Six frames: normal, selected, selected for play, then the same three for resume.
		ButtonRow buttonRow = new ButtonRow(group, 
				new SpriteFrame[] {
				MenuAssets.mmPlayNor, MenuAssets.mmPlaySel, MenuAssets.mmPlaySel, 
				MenuAssets.mmResumeNor, MenuAssets.mmResumeSel, MenuAssets.mmResumeSel }, 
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
		
		putComponent("group", group);
		putComponent("menuBackground", menuBackground);
		putComponents("buttons", new Paintable[] {
			buttonRow,
			button1,
			button2, 
			button3,	
			button4	
		});
		// The draw list orders button2 and button3 before button1, while "buttons" keeps the
		// left-to-right order 121, 489, 879, 1193, 1495.
		putComponents("glyphs", new Paintable[] {
			group,
			menuBackground,				
			buttonRow,
			button2,
			button3,
			button1,
			button4	
		});
	}
	
}
