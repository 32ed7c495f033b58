package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;

/**
 * Static access to the application's HScene: the screen graphics the offscreen buffer is copied
 * to, font metrics, and the key listeners that key messages are delivered to.
 */
public final class ScreenGraphics {
    private static HScene scene;
    private static Graphics2D graphics;
    private static RepaintTrigger repaintTrigger;
    private static KeyMessageAdapter keyAdapter;
    private static DirtyRegionPainter overlay;
    /**
     * Holds each listener at most once; dispatchKey calls them in the order they were added.
     */
    private static final ArrayList keyListeners = new ArrayList();

    /**
     * Sets up the default HScene at 1920x1080. AWT repaints and key events of the scene are posted
     * to the queue, and images are tracked against the scene.
     */
    public static void init(MessageQueue queue) {
        scene = HSceneFactory.getInstance().getDefaultHScene();
        // With no layout manager, the scene keeps the bounds set on the components added to it,
        // such as the full-screen repaint trigger.
        scene.setLayout(null);
        scene.setBounds(0, 0, 1920, 1080);
        scene.setBackgroundMode(HScene.NO_BACKGROUND_FILL);

        // Sized to the whole 1920x1080 scene, so AWT repaints anywhere on the scene reach the
        // queue.
        repaintTrigger = new RepaintTrigger(queue);
        repaintTrigger.setBounds(0, 0, 1920, 1080);
        scene.add(repaintTrigger);

        keyAdapter = new KeyMessageAdapter(queue);
        scene.addKeyListener(keyAdapter);

        ImageLoader.setComponent(scene);
    }

    /**
     * Shows the scene, gives it the key focus and takes its graphics.
     */
    public static void show() {
        scene.setVisible(true);
        scene.requestFocus();
        resetGraphics();
    }

    /**
     * Hides the scene, removes what init added and gives the scene back to the factory.
     */
    public static void shutdown() {
        scene.setVisible(false);
        scene.removeKeyListener(keyAdapter);
        // Drops the repaint trigger added in init; the scene's graphics are disposed before the
        // scene itself goes back to the factory.
        scene.removeAll();
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
        HSceneFactory.getInstance().dispose(scene);
        // After this, every method that uses the scene fails until init runs again.
        scene = null;
        repaintTrigger = null;
        keyAdapter = null;
        overlay = null;
    }

    /**
     * The painter that {@link #flushOverlay()} redraws in full.
     */
    public static void setOverlay(DirtyRegionPainter painter) {
        overlay = painter;
    }

    /**
     * Runs on the application thread after AWT painted the scene: the whole screen is marked
     * dirty and painted again, then the toolkit is synced.
     */
    public static void flushOverlay() {
        if (overlay != null) {
            // Marks everything dirty, because AWT may have painted over any part of the overlay.
            // Without an overlay, only the toolkit sync runs.
            overlay.markDirty(0, 0, 1920, 1080);
            overlay.flush();
        } else {
            syncToolkit();
        }
    }

    public static void addKeyListener(KeyListener listener) {
        // Adding a listener twice is ignored, so it never gets the same key twice.
        if (!keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public static void removeKeyListener(KeyListener listener) {
        keyListeners.remove(listener);
    }

    /**
     * Delivers a key event to the added listeners, on the thread that dispatches the key message.
     * The id is KEY_TYPED, KEY_PRESSED or KEY_RELEASED and picks the listener method.
     */
    public static void dispatchKey(KeyEvent e, int id) {
        // The copy lets a listener add or remove listeners while keys are delivered without
        // breaking the loop. The change takes effect from the next key.
        Object[] listeners = keyListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            KeyListener listener = (KeyListener) listeners[i];
            // Any other id reaches no listener.
            if (id == KeyEvent.KEY_TYPED) {
                listener.keyTyped(e);
            } else if (id == KeyEvent.KEY_PRESSED) {
                listener.keyPressed(e);
            } else if (id == KeyEvent.KEY_RELEASED) {
                listener.keyReleased(e);
            }
        }
    }

    /**
     * Creates an image compatible with the scene; if that fails it is retried once after a
     * garbage collection.
     */
    public static Image createBuffer(int width, int height) {
        Image image = scene.createImage(width, height);
        // A null image gets one collection and one more try. A second null is returned to the
        // caller as is.
        if (image == null) {
            System.gc();
            image = scene.createImage(width, height);
        }
        return image;
    }

    public static void destroyBuffer(Image image) {
        image.flush();
    }

    /**
     * Copies a part of the image to the screen, replacing the screen pixels, alpha included.
     */
    public static void drawImage(Image image, int dx1, int dy1, int dx2, int dy2,
            int sx1, int sy1, int sx2, int sy2) {
        // With no observer, an image that is not fully loaded yet draws whatever part is ready,
        // and no repaint follows.
        graphics.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
    }

    /**
     * Makes a rectangle of the screen fully transparent.
     */
    public static void clearRect(int x, int y, int width, int height) {
        // Clear writes zero alpha whatever the current colour is.
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, width, height);
        // Puts back the Src mode set in resetGraphics, so later drawImage calls keep replacing
        // pixels instead of blending.
        graphics.setComposite(AlphaComposite.Src);
    }

    public static void syncToolkit() {
        Toolkit.getDefaultToolkit().sync();
    }

    /**
     * Takes the scene graphics again, in Src mode and with a full-screen clip.
     */
    public static void resetGraphics() {
        if (graphics != null) {
            // The old graphics are disposed before a new one is taken, so show can run again
            // without leaking one.
            graphics.dispose();
        }
        graphics = (Graphics2D) scene.getGraphics();
        // Src copies the source alpha as well, so translucent pixels in the buffer stay
        // translucent on screen instead of mixing with what was there.
        graphics.setComposite(AlphaComposite.Src);
        graphics.setClip(0, 0, 1920, 1080);
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds, until the graphics device is at
     * 1920x1080 again; then returns whether or not it is.
     */
    public static void waitForResolution() {
        for (int attempts = 0; attempts < 50; attempts++) {
            Dimension size = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice()
                    .getCurrentConfiguration().getPixelResolution();
            if (size.width == 1920 && size.height == 1080) {
                return;
            }
            sleepMillis(100);
        }
    }

    /**
     * An interrupt ends the sleep early and restores the interrupt flag.
     */
    public static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static int fontAscent(Font font) {
        // Font metrics come from the scene, so these three methods need init first.
        return scene.getFontMetrics(font).getAscent();
    }

    public static int fontHeight(Font font) {
        return scene.getFontMetrics(font).getHeight();
    }

    public static int stringWidth(Font font, String text) {
        return scene.getFontMetrics(font).stringWidth(text);
    }
}
