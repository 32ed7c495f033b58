/*
 * Builds a bar page with a bar image, one three-frame sequence and one button row whose six frames
 * form two sets, play and resume, then registers them under string keys.
 */
package unnamed;

public class TitleScreen extends MenuPage {
	
	public TitleScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		ImageSprite background = new ImageSprite(group, MenuAssets.mmBarSdr, 0, 940, 100, 1);
		SpriteSequence startSequence = new SpriteSequence(group, new SpriteFrame[]{MenuAssets.mmEcDiscmenuNorSdr, MenuAssets.mmEcDiscmenuSelSdr, MenuAssets.mmEcDiscmenuSelSdr}, 650, 986, 100, 6);
		// The frames come in two groups of three, mmEcPlayNorSdr followed by mmEcPlaySelSdr twice,
		// then the same pattern for resume.
		ButtonRow startRow = new ButtonRow(group, new SpriteFrame[]{MenuAssets.mmEcPlayNorSdr, MenuAssets.mmEcPlaySelSdr, MenuAssets.mmEcPlaySelSdr, MenuAssets.mmEcResumeNorSdr, MenuAssets.mmEcResumeSelSdr, MenuAssets.mmEcResumeSelSdr}, 1046, 991, 100, 6);
		this.putComponent("group", group);
		this.putComponent("menuBackground", background);
		this.putComponents("buttons", new Paintable[]{startSequence, startRow});
		this.putComponents("glyphs", new Paintable[]{group, background, startSequence, startRow});
	}
}
