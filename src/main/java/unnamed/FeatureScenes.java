package unnamed;

/**
 * Scene registry implementation.
 */
public class FeatureScenes extends ScreenBase {
	/**
	 * Each asset holder is waited on in await and released in signal.
	 */
	private MenuSprites sprites;
	private ImageResources loader = new ImageResources();
	private MenuImages images;

	/**
	 * Constructor.
	 * @param xlet The xlet to pass to the scene
	 */
	public FeatureScenes(MenuEventHandler xlet) {
		super(xlet);
		sprites = new MenuSprites();
		images = new MenuImages();
		// The root and font are set before registering, since the scene constructors may use them.
		root = new TransitionFactory(xlet);
		// ProgressOverlay builds its text blocks with ClockFormat.font, so this must run first.
		ClockFormat.initFont();
		registerScenes(xlet);
	}
	
	/**
	 * Register the scenes.
	 * @param xlet The xlet to pass to the scenes
	 */
	protected void registerScenes(MenuEventHandler xlet) {
		// The ids are keys into itemsById; putting the same id again replaces the earlier scene.
		itemsById.put(new Integer(100), new ButtonBarScreen(xlet));
		itemsById.put(new Integer(101), new MenuScreen(xlet));
		itemsById.put(new Integer(104), new PageSelectScene(xlet));
		itemsById.put(new Integer(105), new ChapterSelectLayout(xlet));
		itemsById.put(new Integer(102), new ChapterMenuScreen2(xlet));
		itemsById.put(new Integer(1), new OptionsMenuScreen(xlet));
		itemsById.put(new Integer(109), new ProgressOverlay(xlet));
		itemsById.put(new Integer(116), new ProgressMenu(xlet));
		itemsById.put(new Integer(107), new MainMenuPage(xlet));
		itemsById.put(new Integer(110), new ConfirmScreen(xlet));
		itemsById.put(new Integer(111), new LanguageSelectMenu(xlet));
		itemsById.put(new Integer(112), new SelectionMenu2(xlet));
		itemsById.put(new Integer(10), new SetupMenuScreen(xlet));
		itemsById.put(new Integer(5), new MenuPageScreen(xlet));
		itemsById.put(new Integer(6), new SelectionMenu(xlet));
		itemsById.put(new Integer(120), new ConfirmDialogScreen(xlet));
	}
	
	/**
	 * Waits for the things this menu needs.
	 * @throws InterruptedException if the thread is interrupted
	 */
	public void await() throws InterruptedException {
		// The order is sprites, then loader, then images; signal releases them in the same order.
		sprites.waitForImages();
		loader.awaitLoaded();
		images.activate();
	}
	
	/**
	 * Signal and finalize.
	 */
	public void signal() {
		sprites.prepareImages();
		loader.releaseImage();
		images.deactivate();
	}
}
