/*
 * Static image helpers that share one MediaTracker and one base directory. setComponent must run
 * before waitForImage, which uses the tracker. setComponent also clears the base directory, so
 * setBaseDirectory has to be called after it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

/**
 * Helper methods to deal with Image loading
 *
 */
public class ImageLoader {

    private static MediaTracker tracker;
        
    private static File baseDirectory;

    public static void setComponent(Component component) {
        tracker = new MediaTracker(component);
        baseDirectory = null;
    }

    public static void setBaseDirectory(File dir) {
        baseDirectory = dir;
    }

    public static void flush(Image image) {
        if (image != null) { image.flush(); };
    }
    
    public static void waitForImage(Image image) {
        try {
            waitForAll(image);
        } catch (InterruptedException interruptedException) {
            // restore interrupted status of thread for other threads.
            Thread.currentThread().interrupt();
        }
    }

    public static Image loadImage (String path) {
        // With a null base directory, File treats the path as relative to the working directory.
        File resource = new File(baseDirectory, path);
        if (!resource.exists()) {
            // A missing file is only logged; an image is still created from the path.
            Logger.logObject(1, "Could not find image", path);
        }
        return Toolkit.getDefaultToolkit().createImage(resource.toString());
    }

    private static Image waitForAll(Image image) throws InterruptedException {
        // The image is added under id 0 and removed after loading, so the tracker does not keep
        // images between calls. waitForAll also waits on any other image tracked at the same
        // moment.
        tracker.addImage(image, 0);
        tracker.waitForAll();
        tracker.removeImage(image, 0);
        return image;
    }
}
