/*
 * Builds the main-menu bar page: a background strip and two buttons in a full-screen group,
 * registered under the keys the page looks up.
 */
package unnamed;

public class MainMenuPage extends MenuPage {
	
	public MainMenuPage(MenuEventHandler parent) {
		super(parent);
		
		final GroupContainer group = new GroupContainer(parent, 0, 0, 1920, 1080, 6);
		// 980-40 places the bar at y 940, and the button offsets below resolve to x 655 and 1054.
		final ImageSprite background = new ImageSprite(group, MenuSprites.mmBarSdr, 0, 980-40, 100, 1);
		final SpriteSequence discMenuButton = new SpriteSequence(group, new SpriteFrame[]{MenuSprites.mmEcDiscmenuNorSdr, MenuSprites.mmEcDiscmenuSelSdr, MenuSprites.mmEcDiscmenuSelSdr}, 617+38, 984+2, 100, 6);
		// Holds the play frames followed by the resume frames.
		final ButtonRow playResumeButton = new ButtonRow(group, new SpriteFrame[]{
				MenuSprites.mmEcPlayNorSdr, MenuSprites.mmEcPlaySelSdr, MenuSprites.mmEcPlaySelSdr,
				MenuSprites.mmEcResumeNorSdr, MenuSprites.mmEcResumeSelSdr, MenuSprites.mmEcResumeSelSdr
			}, 1014+40, 989+2, 100, 6);
		
		putComponent("group", group);
		putComponent("menuBackground", background);
		putComponents("buttons", new Paintable[]{discMenuButton, playResumeButton});
		putComponents("glyphs", new Paintable[]{group, background, discMenuButton, playResumeButton});
	}

}
