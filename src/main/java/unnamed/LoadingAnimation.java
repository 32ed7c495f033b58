/*
 * Loads one composite image and cuts it into static 200x88 sprite frames. The constructor runs
 * loadImages, which points ImageLoader at the disc's JAR directory and loads the image, then
 * createFrames, which needs that image, then the empty initFrames hook. Because the frames are
 * static, each new instance replaces them for all code that reads them. waitForImage and
 * flushImage hand the image to ImageLoader.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class LoadingAnimation 
{
  protected Image loadingImage;
  
  //Object Frames
  public static SpriteFrame frameEmpty;
  public static SpriteFrame frameLoad00;
  public static SpriteFrame frameLoad01;
  public static SpriteFrame frameLoad02;
  public static SpriteFrame frameLoad03;
  public static SpriteFrame frameLoad04;
  public static SpriteFrame frameLoad05;
  public static SpriteFrame frameLoad06;
  public static SpriteFrame frameLoad07;
  public static SpriteFrame frameLoad08;
  public static SpriteFrame frameLoad09;
  public static SpriteFrame frameLoad10;
  public static SpriteFrame frameLoad11;
  public static SpriteFrame frameLoad12;
  public static SpriteFrame frameLoad13;
  public static SpriteFrame frameLoad14;
  
  //Resource root
  protected static final File rootDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator  + "JAR"+ File.separator  + "88888");


  public LoadingAnimation() {
    loadImages();
    createFrames();
    initFrames();
  }

  public void waitForImage() throws InterruptedException {
    ImageLoader.waitForImage(loadingImage);
  }
  
  public void flushImage() {
    ImageLoader.flush(loadingImage);
  }
  
  protected void loadImages() {
    // The base directory is set before loadImage, which is given only a file name.
    ImageLoader.setBaseDirectory(rootDir);
    loadingImage = ImageLoader.loadImage("LoadingComposite1.png");
  }

  protected void createFrames() {
    // A zero-size frame at the image's origin.
    frameEmpty = new SpriteFrame(loadingImage, "empty", 0, 0, 0, 0);

    // Frames sit in a grid of 200x88 cells: row y 0 holds 00 to 04, row y 88 holds 09 to 13, and
    // row y 176 holds 06, 07, 08, 05 and 14 from left to right, so the image must be at least
    // 1000x264.
    frameLoad00 = new SpriteFrame(loadingImage, "BD_J_load_00", 0, 0, 200, 88); frameLoad01 = new SpriteFrame(loadingImage, "BD_J_load_01", 200, 0, 200, 88); frameLoad02 = new SpriteFrame(loadingImage, "BD_J_load_02", 400, 0, 200, 88); frameLoad03 = new SpriteFrame(loadingImage, "BD_J_load_03", 600, 0, 200, 88); frameLoad04 = new SpriteFrame(loadingImage, "BD_J_load_04", 800, 0, 200, 88);
    frameLoad05 = new SpriteFrame(loadingImage, "BD_J_load_05", 600,  176,  200, 88); frameLoad06 = new SpriteFrame(loadingImage, "BD_J_load_06", 0, 176, 200, 88); frameLoad07 = new SpriteFrame(loadingImage, "BD_J_load_07", 200,  176,  200, 88); frameLoad08 = new SpriteFrame(loadingImage, "BD_J_load_08", 400,  176,  200, 88);
    frameLoad09 = new SpriteFrame(loadingImage, "BD_J_load_09",0, 88, 200, 88); frameLoad10 = new SpriteFrame(loadingImage, "BD_J_load_10", 200,  88, 200, 88); frameLoad11 = new SpriteFrame(loadingImage, "BD_J_load_11", 400,  88, 200, 88); frameLoad12 = new SpriteFrame(loadingImage, "BD_J_load_12", 600, 88, 200, 88); frameLoad13 = new SpriteFrame(loadingImage, "BD_J_load_13", 800,  88, 200, 88);
    frameLoad14 = new SpriteFrame(loadingImage, "BD_J_load_14", 800, 176, 200, 88);
    
  }

  protected void initFrames() {
    
  }
  
}
