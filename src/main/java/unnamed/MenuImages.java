/*
 * Loads one composite menu image from the disc's JAR directory and cuts it into named frames for
 * language menu items, with a normal and a selected frame for each language. The constructor loads
 * the image first so that createSprites can slice it. activate blocks until the image is ready,
 * and deactivate flushes it. The frames are static, so each new instance replaces all of them with
 * frames of its own image.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MenuImages {
	private Image background;
	public static SpriteFrame emptyItem;
	public static SpriteFrame frenchQuebecNormal;
	public static SpriteFrame frenchQuebecSelected;
	public static SpriteFrame dutchNormal;
	public static SpriteFrame dutchSelected;
	public static SpriteFrame castellanoNormal;
	public static SpriteFrame castellanoSelected;
	public static SpriteFrame francaisNormal;
	public static SpriteFrame francaisSelected;
	public static SpriteFrame espanolNormal;
	public static SpriteFrame espanolSelected;
	public static SpriteFrame flemishNormal;
	public static SpriteFrame flemishSelected;
	public static SpriteFrame mandarinNormal;
	public static SpriteFrame mandarinSelected;
	public static SpriteFrame cantoneseNormal;
	public static SpriteFrame cantoneseSelected;
	/**
	 * Built once, when the class loads, from the bluray.vfs.root system property followed by
	 * BDMV/JAR/00000.
	 */
	private static final File rootDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00000");

	public MenuImages() {
		this.loadImages();
		this.createSprites();
		this.onInit();
	}

	public void activate() throws InterruptedException {
		// Lets the caller block until the background created in the constructor has loaded.
		ImageLoader.waitForImage(this.background);
	}

	public void deactivate() {
		ImageLoader.flush(this.background);
	}

	public String[] getImageNames() {
		return new String[]{"UHD_PickPage_Composite1.png"};
	}

	private void loadImages() {
		String[] names = this.getImageNames();
		ImageLoader.setBaseDirectory(rootDir);
		// Only the first name from getImageNames is loaded.
		this.background = ImageLoader.loadImage(names[0]);
	}

	private void createSprites() {
		// Every frame needs background, so this runs only after loadImages.
		emptyItem = new SpriteFrame(this.background, "empty", 0, 0, 0, 0);
		frenchQuebecNormal = new SpriteFrame(this.background, "menuitem_francais_quebec_nor", 0, 0, 774, 55);
		frenchQuebecSelected = new SpriteFrame(this.background, "menuitem_francais_quebec_sel", '\u0306', 0, 774, 55);
		dutchNormal = new SpriteFrame(this.background, "menuitem_dutch_nor", 1548, 0, 342, 47);
		dutchSelected = new SpriteFrame(this.background, "menuitem_dutch_sel", 1548, 47, 342, 47);
		castellanoNormal = new SpriteFrame(this.background, "menuitem_castellano_nor", 0, 55, 332, 47);
		castellanoSelected = new SpriteFrame(this.background, "menuitem_castellano_sel", 332, 55, 332, 47);
		francaisNormal = new SpriteFrame(this.background, "menuitem_francais_nor", 664, 55, 258, 51);
		francaisSelected = new SpriteFrame(this.background, "menuitem_francais_sel", 922, 55, 258, 51);
		espanolNormal = new SpriteFrame(this.background, "menuitem_espanol_nor", 1180, 55, 240, 51);
		espanolSelected = new SpriteFrame(this.background, "menuitem_espanol_sel", 1420, 94, 240, 51);
		flemishNormal = new SpriteFrame(this.background, "menuitem_flemish_nor", 1660, 94, 208, 47);
		flemishSelected = new SpriteFrame(this.background, "menuitem_flemish_sel", 1660, 141, 208, 47);
		mandarinNormal = new SpriteFrame(this.background, "menuitem_mandarin_nor", 0, 102, 122, 48);
		mandarinSelected = new SpriteFrame(this.background, "menuitem_mandarin_sel", 122, 102, 122, 48);
		cantoneseNormal = new SpriteFrame(this.background, "menuitem_cantonese_nor", 244, 102, 124, 47);
		cantoneseSelected = new SpriteFrame(this.background, "menuitem_cantonese_sel", 368, 102, 124, 47);
	}

	private void onInit() {
	}
}
