/*
 * Drives a screen application's lifecycle. setUp calls setup, which sizes the display, registers
 * input, creates the offscreen buffer, frame source and player factory, initialises AngleHandler
 * and starts the clock, and then init, which runs loadContent and onStart. While running,
 * updateApplication steps animations by elapsed time, and dispatchPendingMessages also fires
 * expired timer events. tearDown runs cleanup, which stops AngleHandler around the stop hooks,
 * then shutdown, which releases display and input and resets AngleHandler.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Base class for JavaTV xlets.  Provides an overall
 * layout for application lifecycle along with a message
 * queue and rendering loop.
 *
 */
public class BaseScreen extends XletApplication implements SelectionListener, KeyListener
{
   /**
    * Created by createFrameSource during registerInput; it is null until then, and
    * updateApplication treats null as not yet set up.
    */
   protected FrameScheduler frameSource; // internal frame scheduler
   /**
    * Created at the end of setup, so enqueue, isScheduled, remove and dispatchPendingMessages need
    * setup to have run.
    */
   private TimerPool eventQueue;         // pending scheduled events
   private long startTime;              // epoch when application started
   /**
    * Starts at -1 so the first frame, number 0, gives a step count of 0 in advanceFrames.
    */
   private long lastFrame;              // last rendered frame id
   private PlayerFactory2 playerFactory;

   /**
    * Initialize app lifecycle layers.
    */
   public void setUp() throws InterruptedException
   {
      // setup must finish first so the loadContent and onStart hooks run with the display, input,
      // AngleHandler and timer pool in place.
      setup();
      init();
   }

   protected void init() throws InterruptedException
   {
      loadContent();
      this.onStart();
   }

   protected void setup() {
      configureScreen();

      // initInput creates frameSource through registerInput, so it has to come before the frame
      // source is handed to Logger.showOnDisplay.
      initInput();

      Logger.showOnDisplay(frameSource);

      this.playerFactory = createPlayerFactory();
      if (hasOverlay()) {
         AngleHandler.init(this.playerFactory, getContext(), asSource(), asTarget(), createOverlay());
      } else {
         AngleHandler.init(this.playerFactory, getContext(), asSource(), asTarget());
      }

      // Schedule events
      this.eventQueue = new TimerPool();
      this.startTime = System.currentTimeMillis();
      this.lastFrame = -1;
   }

   protected PlayerFactory2 createPlayerFactory() {
      return new PlayerFactory();
   }

   protected PlayerListener createOverlay() {
      return null;
   }

   protected boolean hasOverlay() {
      return false;
   }

   protected Dimension getScreenSize() {
      return new Dimension(1920, 1080);
   }

   protected void configureScreen()
   {
      Dimension size = getScreenSize();
      AngleHandler.setDisplaySize(size.width, size.height);
   }

   protected BaseScreen asTarget() {
      return this;
   }

   protected BaseScreen asSource() {
      return this;
   }

   protected void initInput()
   {
      registerInput();

   }

   protected void registerInput() {
      ScreenGraphics.init((MessageQueue) this);
      ScreenGraphics.show();
      ScreenGraphics.addKeyListener(this);

      setupDisplay();

      createFrameSource();
      ScreenGraphics.setOverlay(frameSource);
   }

   public void tearDown()
   {
      Logger.logFlag(1, "Interrupted", Thread.currentThread().isInterrupted());

      // Cleanup comes first so the stop hooks run before the display and input are released.
      cleanup();

      shutdown();
   }

   /**
    * Final, so subclasses change teardown through releaseResources, and AngleHandler.reset still
    * follows it.
    */
   protected final void shutdown() {
      releaseResources();
      AngleHandler.reset();
   }

   protected void releaseResources() {
      teardownDisplay();
      ScreenGraphics.removeKeyListener(this);

      ScreenGraphics.shutdown();
   }

   protected void cleanup() {
      AngleHandler.stop();

      beforeStop();
      AngleHandler.setEnabled(false);

      onStop();
   }

   public void onPaused()
   {
   }

   public void onRestarted()
   {
   }

   public void keyTyped(KeyEvent key)
   {
   }

   public void keyPressed(KeyEvent key)
   {
   }


   public void keyReleased(KeyEvent key)
   {
      // Not handled
   }

   public void enqueue(long time, Refreshable event)
   {
      this.eventQueue.schedule(time, event);
   }

   public boolean isScheduled(Refreshable event)
   {
      return this.eventQueue.isScheduled(event);
   }

   public void remove(Refreshable event) {
      this.eventQueue.cancel(event);
   }

   public void titleDestroyed(int title) {

   }

   public void titleStarted(int title) {

   }

   protected void loadContent() throws InterruptedException {

   }

   protected void onStop() {

   }

   protected void onStart() {

   }

   protected void beforeStop() {

   }

   /**
    * Returns false before the frame source exists; otherwise it combines frame stepping with a
    * flush using a non-short-circuit |, so the flush runs even when frames advanced.
    */
   public boolean updateApplication()
   {
      // If not initialized, skip update
      if (frameSource == null) {
         return false;
      }

      // Calculate elapsed epoch
      long current = System.currentTimeMillis() - this.startTime;

      // Update based on epoch and frame interval
      return advanceFrames(current) | this.frameSource.flush();
   }

   /**
    * With an interval of 40 ms: at 130 ms the frame is 3; if lastFrame is 1 the step count is 1
    * and lastFrame becomes 3; a second call still at frame 3 gives -1, so nothing advances and
    * false is returned.
    */
   protected boolean advanceFrames(long current) {
      // Advance frame according to epoch and frame interval
      long currentFrame = current / this.frameSource.getInterval();

      // Advance animations and retrieve change state
      int delta = ((int) (currentFrame - this.lastFrame - 1));
      boolean hasChanges = false;
      if (delta >= 0) {
         hasChanges = frameSource.advanceAnimations(delta);
         // Record last frame update
         this.lastFrame = currentFrame;
      }

      // An update occurred if the last animation frame updated
      return hasChanges;
   }

   /**
    * Uses | instead of || so expired timer events run even when the base class dispatched
    * messages.
    */
   protected boolean dispatchPendingMessages() throws InterruptedException
   {
      // Send pending UI and scheduled messages
      return super.dispatchPendingMessages() | this.eventQueue.runExpired();
   }

   protected void createFrameSource() {
      this.frameSource = new KeyRepeatTask(this, 41);
   }

   protected void setupDisplay() {
      OffscreenCanvas.createBuffer(1920, 1080);
   }

   protected void teardownDisplay() {
      OffscreenCanvas.disposeBuffer();
   }
}
