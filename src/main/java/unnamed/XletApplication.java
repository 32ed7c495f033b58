package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import java.util.ArrayList;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Xlet host that runs a single low-priority application thread. That thread drains a
 * double-buffered message queue and handles pause, resume and destroy under this object's monitor.
 */
public class XletApplication implements MessageQueue, Xlet {
	
	private Thread appThread;
	private XletContext context;
	private boolean destroyRequested;
	private volatile boolean exitRequested;
	private boolean ended;
	private boolean paused;
	private ArrayList pendingMessages;
	private ArrayList dispatchMessages;
	
	/**
	 * javax.tv.xlet.Xlet:
	 * Called to initialize the xlet.
	 * This method is called before startXlet,
	 * so any resources needed by the xlet can be
	 * loaded in the context passed in.
	 * @param context xlet context for this xlet
	 * @throws XletStateChangeException if fails to initialize xlet
	 */
	public void initXlet(XletContext context) throws XletStateChangeException {
		try {
			// Logging is set up before the first log call below.
			if (usesLogging()) {
				Logger.initLogging();
			}
			Logger.logObject(1, "start initXlet", context);
			synchronized (this) {
				appThread = null;
				this.context = context;
				destroyRequested = false;
				exitRequested = false;
				ended = false;
				paused = false;
				// The state is reset so that a re-initialised xlet starts with no thread and an
				// empty queue.
				pendingMessages = new ArrayList();
			}
		} finally {
			Logger.logObject(1, "end initXlet", context);
		}
	}

	/**
	 * javax.tv.xlet.Xlet:
	 * Called to cause xlet to start providing service.  It is
	 * also called to resume services if xlet paused itself.
	 * After startXlet returns, the xlet is activated, so should
	 * listen to the TV system and respond accordingly.
	 * @throws XletStateChangeException if fails to start xlet
	 */
	public void startXlet() throws XletStateChangeException {
		try {
			Logger.logMessage(1, "start startXlet");
			synchronized (this) {
				// The first start creates the thread; later starts only wake a paused one.
				if (appThread == null) {
					startAppThread();
				} else {
					resumeApp();
				}
			}
		} finally {
			Logger.logMessage(1, "end startXlet");
		}
	}

	/**
	 * javax.tv.xlet.Xlet:
	 * pauseXlet causes the xlet to cease its service.  It is
	 * usually is called to pause the xlet from an external request.
	 * If an xlet wants to pause itself, it should stop its services
	 * and then call XletContext.notifyPaused().
	 */
	public void pauseXlet() {
		try {
			Logger.logMessage(1, "start pauseXlet");
			synchronized (this) {
				paused = true;
			}
		} finally {
			Logger.logMessage(1, "end pauseXlet");
		}
	}

	/**
	 * javax.tv.xlet.Xlet:
	 * Called to stop the application and clean up any resources
	 * used.  It should stop all active threads belonging to the
	 * xlet and release all resources and shared references immediately.
	 * @param unconditional the request for the xlet to destroy itself
	 * @throws XletStateChangeException 
	 */
	public void destroyXlet(boolean unconditional) throws XletStateChangeException {
		try {
			Logger.logFlag(1, "start destroyXlet", unconditional);
			synchronized (this) {
				// Returns at once if the thread never started or has already ended.
				if (appThread == null || ended) {
					// Not running
					return;
				}
				destroyRequested = true;
				exitRequested = true;
				// The thread is woken from a pause first; otherwise it would never see
				// exitRequested and the wait below would never end.
				resumeApp();
				try {
					// wait() releases the monitor, so signalEnded can take it, set ended and
					// notify.
					while (!ended) {
						wait();
					}
				} catch (InterruptedException e) {
					// The interrupt flag is restored so callers can still see it. Destroy then
					// returns without waiting for the thread to end.
					Thread.currentThread().interrupt();
				}
			}
		} finally {
			Logger.logMessage(1, "end destroyXlet");
			// Logging is closed last because every earlier step still logs.
			Logger.closeLogTargets();
		}
	}

	/**
	 * Post message to the event queue.
	 * @param message Message to post
	 */
	public void postMessage(Message message) {
		synchronized (this) {
			// Producers only touch pendingMessages under the lock, while dispatch drains the
			// swapped list.
			pendingMessages.add(message);
			onMessagesQueued(pendingMessages);
		}
	}

	/**
	 * Terminate active thread.
	 */
	public void requestExit() {
		try {
			Logger.logMessage(1, "start exit");
			// The field is volatile, so runLoop sees this without locking.
			exitRequested = true;
		} finally {
			Logger.logMessage(1, "end exit");
		}
	}
	
	/**
	 * Run the application on an event queue.
	 */
	public void runApplication() {
		Logger.logMessage(1, "runApplication");
		try {
			setUp();
			runLoop();
		} catch (InterruptedException e) {
			Logger.logThrowable(1, "runApplication interrupted", e);
		} catch (Throwable t) {
		    t.printStackTrace();
			Logger.logThrowable(1, "Application exception", t); 
		} finally {
			try {
				tearDown();
			} catch (Throwable t2) {
				Logger.logThrowable(1, "tearDown exception", t2);
			}
			// Ending is always signalled, even after an error or a failed tearDown, so destroyXlet
			// never waits forever.
			signalEnded();
		}
	}
	
	/**
	 * Application setup.
	 * @throws InterruptedException if the thread is interrupted
	 */
	public void setUp() throws InterruptedException {
		Logger.logMessage(1, "setUp");
	}
	
	/**
	 * Runs the application loop until exit is requested.
	 * @throws InterruptedException if the thread is interrupted
	 */
	public void runLoop() throws InterruptedException {
		while (!exitRequested) {
			processOneCycle();
		}
	}
	
	/**
	 * Application finalization.
	 */
	public void tearDown() {
		Logger.logMessage(1, "tearDown");
	}
	
	/**
	 * Update cycle logic.
	 * @return True if any work was done, false otherwise.
	 */
	public boolean updateApplication() {
		Logger.logMessage(1, "updateApplication");
		return false;
	}
	
	/**
	 * Repeated while the termination signal has not been received.
	 */
	public void processOneCycle() throws InterruptedException {
		waitIfPaused();
		// The non-short-circuit | makes both run every cycle. The thread sleeps 1 ms only when
		// neither did any work.
		if (!(dispatchPendingMessages() | updateApplication())) {
		    Thread.sleep(1L);
		}
	}
	
	/**
	 * Event occurs when the application thread finds the xlet paused.
	 */
	public void onPaused() {
		Logger.logMessage(1, "paused");
	}
	
	/**
	 * Event occurs when the xlet resumes after a pause.
	 */
	public void onRestarted() {
		Logger.logMessage(1, "restarted");
	}
	
	/**
	 * Get the Xlet context.
	 * @return Get the xlet context
	 */
	public synchronized XletContext getContext() {
		return context;
	}

	/**
	 * Dispatches the event messages.
	 * @throws InterruptedException if the thread is interrupted
	 * @return TRUE if any message was dispatched
	 */
	protected boolean dispatchPendingMessages() throws InterruptedException {
		// If dispatch array not initialized
		if (dispatchMessages == null) {
			// Create dispatch array
			dispatchMessages = new ArrayList();
		}
		synchronized (this) {
			// Swap the pending and dispatch lists
			ArrayList swap = dispatchMessages;
			// The swap is the only locked step, so messages posted during dispatch go into the
			// other list for the next cycle.
			dispatchMessages = pendingMessages;
			pendingMessages = swap;
		}
		int len = dispatchMessages.size();
		for (int ii = 0; ii < len; ii++) {
			dispatchMessage((Message)dispatchMessages.get(ii));
		}
		dispatchMessages.clear();
		// True if any message was dispatched, even when nothing changed.
		return len > 0;
	}

	/**
	 * Dispatch a message.
     * @param message Message to dispatch
	 * @throws InterruptedException if the thread is interrupted
	 */
	protected void dispatchMessage(Message message) throws InterruptedException {
		Logger.logObject(1, "Dispatch message", message);
		message.dispatch();
	}
	
	/**
	 * Returns true if logging should be started,
	 * false otherwise.
	 * @return True if logging should be started, false otherwise
	 */
	protected boolean usesLogging() {
		return true;
	}
	
	/**
	 * Event occurs when a message is queued.
	 * @param messages Messages queued
	 */
	protected void onMessagesQueued(ArrayList messages) {
		// Do nothing by default
	}
	
	/**
	 * Notify everyone the app has ended.
	 */
	private void signalEnded() {
		Logger.logMessage(1, "start endOfApplicationThread");
		synchronized (this) {
			ended = true;
			// Destroy may be waiting on this monitor; a self-ended app instead tells the context
			// that it is destroyed.
			if (destroyRequested) {
				Logger.logMessage(1, "notifyAll");
				notifyAll();
			} else {
				Logger.logMessage(1, "notifyDestroyed");
				context.notifyDestroyed();
			}
		}
	}
	
	/**
	 * Creates the application thread.
	 * @return Application thread
	 */
	private Thread createAppThread() {
		Thread thread = new TaskThread(
			this,
			"App[" + getClass().getName() + "]");
		// Minimum priority keeps the loop from starving other threads.
		thread.setPriority(Thread.MIN_PRIORITY);
		return thread;
	}

	/**
	 * This occurs if paused.
	 * @throws InterruptedException if interrupted
	 */
	private void waitIfPaused() throws InterruptedException {
		if (isPaused()) {
			onPaused();
			waitForRestart();
			onRestarted();
		}
	}
	
	/**
	 * Waits for restart.
	 * @throws InterruptedException if the thread is interrupted
	 */
	private void waitForRestart() throws InterruptedException {
		try {
			Logger.logMessage(1, "start waitForRestart");
			synchronized (this) {
				// The loop guards against spurious wakeups.
				while (paused) {
					wait();
				}
			}
		} finally {
			Logger.logMessage(1, "end waitForRestart");
		}
	}

	/**
	 * Resume the app.
	 */
	private void resumeApp() {
		try {
			Logger.logMessage(1, "start restartApplicationThread");
			synchronized (this) {
				paused = false;
				// This wakes both waitForRestart and a destroyXlet waiting for the end.
				notifyAll();
			}
		} finally {
			Logger.logMessage(1, "end restartApplicationThread");
		}
	}
	
	/**
	 * Determines if the application has paused.
	 * @return TRUE if the application has paused.
	 */
	private synchronized boolean isPaused() {
		return paused;
	}
	
	/**
	 * Initializes and starts the application thread.
	 */
	private void startAppThread() {
		// Called only with the monitor held from startXlet.
		appThread = createAppThread();
		appThread.start();
	}
}
