package unnamed;

/**
 * Scene registry implementation.
 */
public class StandardScenes extends ScreenBase {
	private SpriteRegistry sprites;
	private ImageResources loader = new ImageResources();
	private MenuImages images;

	/**
	 * Constructor.
	 * @param eventHandler The xlet to pass to the scene
	 */
	public StandardScenes(MenuEventHandler eventHandler) {
		super(eventHandler);
		sprites = new SpriteRegistry();
		images = new MenuImages();
		// The root and font are set before scenes are built, since their constructors may use
		// them.
		root = new TransitionFactory(eventHandler);
		ClockFormat.initFont();
		registerScenes(eventHandler);
	}
	
	/**
	 * Register the scenes.
	 * @param xlet The xlet to pass to the scenes
	 */
	protected void registerScenes(MenuEventHandler xlet) {
		// This uses the same id scheme as FeatureScenes but fills it with different screens; id
		// 120 is not registered here.
		itemsById.put(new Integer(100), new MainMenuScreen(xlet));
		itemsById.put(new Integer(101), new MainMenuScreen3(xlet));
		itemsById.put(new Integer(104), new PagedMenuPage(xlet));
		itemsById.put(new Integer(105), new SettingsMenu(xlet));
		itemsById.put(new Integer(102), new AltChapterMenuScreen(xlet));
		itemsById.put(new Integer(1), new MainMenuScreen2(xlet));
		itemsById.put(new Integer(109), new ProgressMenuLayout(xlet));
		itemsById.put(new Integer(116), new ProgressScreen(xlet));
		itemsById.put(new Integer(107), new ConfirmMenu(xlet));
		itemsById.put(new Integer(110), new MaskMenu(xlet));
		itemsById.put(new Integer(111), new PlayerOverlayLayout(xlet));
		itemsById.put(new Integer(112), new GlyphSelectScreen(xlet));
		itemsById.put(new Integer(10), new ResumeMaskScreen(xlet));
		itemsById.put(new Integer(5), new ChapterSelectScreen(xlet));
		itemsById.put(new Integer(6), new PagedMenu(xlet));
	}
	
	/**
	 * Waits for the things this menu needs.
	 * @throws InterruptedException if the thread is interrupted
	 */
	public void await() throws InterruptedException {
		sprites.waitForImages();
		loader.awaitLoaded();
		images.activate();
	}
	
	/**
	 * Signal and finalize.
	 */
	public void signal() {
		// Release happens in the same order as await: sprites, loader, then images.
		sprites.releaseImages();
		loader.releaseImage();
		images.deactivate();
	}
}
