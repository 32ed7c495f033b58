/*
 * Loads one font-strip image from the disc's JAR directory and cuts two SpriteFrames from it into
 * static fields. The constructor loads the image, defines the frames, then runs an empty setup
 * step. awaitLoaded blocks until the image is ready, and releaseImage flushes it.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class ImageResources {

  private Image image;

  /**
   * The path is built from the bluray.vfs.root system property.
   */
  private static final File imageDir = new File(System.getProperty("bluray.vfs.root") + File.separator +
    "BDMV" + File.separator + "JAR" + File.separator + "00000");

  /**
   * These fields are static, so each new ImageResources replaces the frames for every reader.
   */
  public static SpriteFrame emptyFont;
  public static SpriteFrame fontStrip;


  public ImageResources() {
    loadImages();
    createFonts();
    setup();
  }

  public void awaitLoaded() throws InterruptedException {
    ImageLoader.waitForImage(image);
  }

  public void releaseImage() {
    ImageLoader.flush(image);
  }

public String[] getImageNames() {
		return new String[] { "font_strip_Composite1.png" };
	}

	private void loadImages() {
		String[] names = getImageNames();
		ImageLoader.setBaseDirectory(imageDir);
		image = ImageLoader.loadImage(names[0]);
	}

	private void createFonts() {
		emptyFont = new SpriteFrame(image, "empty", 0, 0, 0, 0);

		fontStrip = new SpriteFrame(image, "font_stripComposite1_BT2020_HDR",0, 0, 146, 18);

	}

	private void setup() {
		// empty
	}
	
	
  
}
