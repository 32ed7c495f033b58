package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import framework.title.TitleChangeProxy;

/**
 * Job 17: the title-bound Xlet's titleDestroyed call (over IXC, TitleChangeProxy) must not return
 * before the menu application's queue has handled the change, and must return as soon as it has.
 */
public class TitleChangeProxyTest {

    private final XletApplication app = new XletApplication();

    /**
     * Destroying stops the application thread even when the test fails.
     */
    @After
    public void stop() throws Exception {
        app.destroyXlet(true);
    }

    @Test
    public void titleDestroyedWaitsForTheQueueAndNoLonger() throws Exception {
        app.initXlet(null);
        // The application thread starts paused, so it handles no message until resumed.
        app.pauseXlet();
        app.startXlet();
        Thread resume = new Thread() {
            public void run() {
                try {
                    // The queue stays blocked for 500 ms. The lower bound of 400 ms leaves room
                    // for timer imprecision.
                    Thread.sleep(500);
                    app.startXlet();
                } catch (Exception e) {
                }
            }
        };
        long start = System.nanoTime();
        resume.start();
        // This call blocks the test thread until the queue has handled the change.
        new TitleChangeProxy(app).titleDestroyed(2);
        // Nanoseconds to milliseconds.
        long waited = (System.nanoTime() - start) / 1000000L;
        // The upper bound of 1500 ms lies between the 500 ms resume and the proxy's 2 s timeout.
        assertTrue("returned after " + waited + " ms, before the queue ran", waited >= 400);
        // Woken by the dispatch, not by the proxy's 2 s wait.
        assertTrue("returned after " + waited + " ms", waited < 1500);
    }
}
