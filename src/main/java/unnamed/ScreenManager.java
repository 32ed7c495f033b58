/*
 * Owns the image sets for the menus, installs a TransitionFactory as root, and fills itemsById
 * with sixteen menu pages keyed by Integer ids; await loads the images and activates effects,
 * signal releases them in the same order.
 */
package unnamed;

public class ScreenManager extends ScreenBase {
	
	private MenuAssets2 primaryScreens;
	
	private ImageResources overlays = new ImageResources();
	
	private MenuImages effects;
	
	public ScreenManager(MenuEventHandler handler) {
		super(handler);
		primaryScreens = new MenuAssets2();
		effects = new MenuImages();
		root = new TransitionFactory(handler);
		// The asset holders and the font are set up before registerScreens constructs the pages.
		ClockFormat.initFont();
		registerScreens(handler);
	}

	protected void registerScreens(MenuEventHandler host) {
		// Ids are not contiguous: 1, 5, 6, 10, then scattered values from 100 to 120; each id maps
		// to exactly one page.
		itemsById.put(new Integer(100), new ButtonMenuLayout(host));
		itemsById.put(new Integer(101), new ButtonBarPage(host));
		itemsById.put(new Integer(104), new ChapterSelectMenu(host));
		itemsById.put(new Integer(105), new PagedMenuScreen(host));
		itemsById.put(new Integer(102), new ChapterThumbScreen(host));
		itemsById.put(new Integer(1), new FeaturesPage(host));
		itemsById.put(new Integer(109), new ProgressBarScene(host));
		itemsById.put(new Integer(116), new PlaybackProgressScreen(host));
		itemsById.put(new Integer(107), new DialogScreen(host));
		itemsById.put(new Integer(110), new MaskedMenuScreen(host));
		itemsById.put(new Integer(111), new AudioSubtitleMenu(host));
		itemsById.put(new Integer(112), new ButtonMenuScreen(host));
		itemsById.put(new Integer(10), new MainMenuScreen4(host));
		itemsById.put(new Integer(5), new StartLayout(host));
		itemsById.put(new Integer(6), new ListMenuPage(host));
		itemsById.put(new Integer(120), new MaskedDialogPage(host));		
	}
	
	public void await() throws InterruptedException {
		primaryScreens.loadImages();	
		overlays.awaitLoaded();		
		effects.activate();
	}
	
	public void signal() {
		primaryScreens.releaseImages();	
		overlays.releaseImage();
		effects.deactivate();
	}
	
}
