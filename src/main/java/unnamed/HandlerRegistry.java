/*
 * Constructing it creates the asset loaders, sets root to a transition factory and prepares the
 * clock font before building every menu screen, so the screen constructors run after those are in
 * place. await and signal then ready and release the loaders together.
 */
package unnamed;

/**
 * Registers the menu screens by id and holds the shared asset loaders.
 */
public class HandlerRegistry extends ScreenBase {
    /**
     * Three independent loaders; await readies them in the order assets, resources, images, and
     * signal releases them in the same order.
     */
    private MenuAssets assets;
    private ImageResources resources = new ImageResources();
    private MenuImages images;

    /**
     * Creates the asset loaders and the transition factory, then registers the menu screens.
     *
     * @param eventHandler the event handler passed to each screen
     */
    public HandlerRegistry(MenuEventHandler eventHandler) {
        super(eventHandler);
        this.assets = new MenuAssets();
        this.images = new MenuImages();
        root = new TransitionFactory(eventHandler);
        ClockFormat.initFont();
        registerHandlers(eventHandler);
    }

    /**
     * Each id maps to one screen instance created here; the ids are distinct and not contiguous,
     * and a put on a reused id would replace the earlier screen.
     */
    protected void registerHandlers(MenuEventHandler eventHandler) {
        itemsById.put(new Integer(100), new SecondaryMenuScreen(eventHandler));
        itemsById.put(new Integer(101), new MainMenu(eventHandler));
        itemsById.put(new Integer(104), new PageMenuScene(eventHandler));
        itemsById.put(new Integer(105), new SubMenuScreen(eventHandler));
        itemsById.put(new Integer(102), new ChapterMenuScreen(eventHandler));
        itemsById.put(new Integer(1), new SettingsScreen(eventHandler));
        itemsById.put(new Integer(109), new TimeBarScene(eventHandler));
        itemsById.put(new Integer(116), new PlateOverlay(eventHandler));
        itemsById.put(new Integer(107), new TitleScreen(eventHandler));
        itemsById.put(new Integer(110), new ConfirmDialog(eventHandler));
        itemsById.put(new Integer(111), new AudioSubtitleScreen(eventHandler));
        itemsById.put(new Integer(112), new LetterMenu(eventHandler));
        itemsById.put(new Integer(10), new MaskScreen(eventHandler));
        itemsById.put(new Integer(5), new PauseMenuScreen(eventHandler));
        itemsById.put(new Integer(6), new SettingsMenuScreen(eventHandler));
        itemsById.put(new Integer(120), new ButtonMenuScreen2(eventHandler));
    }

    /**
     * Blocks until the sheets and image resources are loaded, then activates the images; an
     * exception from any step leaves the later steps undone.
     */
    public void await() throws InterruptedException {
        assets.waitForSheets();
        resources.awaitLoaded();
        images.activate();
    }

    /**
     * Releases the resources held by the asset loaders.
     */
    public void signal() {
        assets.flushSheets();
        resources.releaseImage();
        images.deactivate();
    }
}
