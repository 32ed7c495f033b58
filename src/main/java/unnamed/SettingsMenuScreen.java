/*
 * Builds a layer-3 group with a bar image at y 816, empty arrow sprites at the screen edges, a
 * clipped strip between them with an empty offset counter, and two button rows placed directly in
 * the group.
 */
package unnamed;

public class SettingsMenuScreen extends MenuPage {

	public SettingsMenuScreen(MenuEventHandler handler) {
		super(handler);
		GroupContainer group = new GroupContainer(handler, 0, 0, 1920, 1080, 3);
		AlphaSprite menuBackground = new ImageSprite(group, MenuAssets.langBarSdr, 0, 816, 100, 1);
		ImageSprite sprite1 = new ImageSprite(group, MenuAssets.empty, 890, 664, 3);
		AlphaSprite arrowLeft = new ImageSprite(group, MenuAssets.empty, 0, 864, 3);
		AlphaSprite arrowRight = new ImageSprite(group, MenuAssets.empty, 1920, 864, 3);
		// With the left arrow at x 0 of width w, the strip starts at w + 10 and is 1900 - w wide,
		// ending at 1910, 10 px before the right arrow at 1920.
		ClippedContainer clipper = new ClippedContainer(group, 
				arrowLeft.getX() + arrowLeft.getWidth() + 10, menuBackground.getY(), 
				arrowRight.getX() - arrowLeft.getX() - arrowLeft.getWidth() - 20, menuBackground.getHeight(), 
				6); 
		OffsetCounter pages = new OffsetCounter(clipper, clipper.getX(), clipper.getY(), 
				clipper.getWidth(), clipper.getHeight(), 6);
		// Each row has six frames, normal, selected, selected for play and then for resume; the
		// rows sit at x 507 and 1041.
		ButtonRow buttonRow1 = new ButtonRow(group, new SpriteFrame[] {
				MenuAssets.mmEcPlayUnNorSdr, MenuAssets.mmEcPlayUnSelSdr, MenuAssets.mmEcPlayUnSelSdr,
				MenuAssets.mmEcResumeUnNorSdr, MenuAssets.mmEcResumeUnSelSdr, MenuAssets.mmEcResumeUnSelSdr }, 
				507, 856, 100, 4);
		ButtonRow buttonRow2 = new ButtonRow(group, new SpriteFrame[] {
				MenuAssets.mmEcPlayThNorSdr, MenuAssets.mmEcPlayThSelSdr,  MenuAssets.mmEcPlayThSelSdr,
				MenuAssets.mmEcResumeThNorSdr, MenuAssets.mmEcResumeThSelSdr, MenuAssets.mmEcResumeThSelSdr }, 
				1041, 856, 100, 4); 
		setSlideDuration(120);
		setFadeDuration(1000);
		
		putComponent("group", group);
		putComponent("menuBackground", menuBackground);
		putComponents("pages", new Paintable[] { pages });
		putComponents("buttons", new Paintable[] {
			buttonRow1,
			buttonRow2	
		});
		putComponents("glyphs", new Paintable[] {
			group,
			menuBackground,
			pages,
			arrowLeft,
			arrowRight,
			clipper,
			buttonRow1,
			buttonRow2,
			sprite1
		});
	}

}
