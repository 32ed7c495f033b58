/*
 * Caches AWT fonts by font name, style and line height, creating them through the DVB FontFactory
 * and falling back to the default scene font. fontMaps maps each name to an array indexed by
 * style, and each entry maps a height string to a Font. Style slots and whole name entries can be
 * aliased, so several keys share one map. getFont returns a cache hit directly; on a miss,
 * resolveFont searches font sizes whose measured line height fits and caches each font it creates
 * for the heights it covers.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.HashMap;

import org.dvb.ui.FontFactory;
import org.havi.ui.HSceneFactory;

public class FontCache {
	
	public static String defaultFontName = "Miramonte";
	
	public static String cjkFontName = "MS Gothic";
	
	/**
	 * Name under which the maps of every unavailable font are shared.
	 */
	public static String systemFontName = "SYSTEM";
	
	// store fonts that were not previously found
	protected static HashMap unavailableFonts = new HashMap();
	
	protected static final HashMap fontMaps = new HashMap();
	
	public static Font getFont(String fontName, int fontSize, int fontStyle) {
		// The requested size doubles as the target line height, because resolveFont caches entries
		// by measured height.
		if (fontName == null) {
			fontName = defaultFontName;
		}
		HashMap map = null;
		HashMap[] maps = null;
		if (fontMaps.size() > 0 && fontMaps.containsKey(fontName)) {
			maps = (HashMap[])fontMaps.get(fontName);
		} else {
			maps = new HashMap[4];
			fontMaps.put(fontName, maps);
		}
		if (maps[fontStyle] == null) {
			map = new HashMap();
			maps[fontStyle] = map;
		} else {
			map = maps[fontStyle];
		}
		if (map.size() > 0 && map.containsKey(Integer.toString(fontSize))) {
			return (Font)map.get(Integer.toString(fontSize));
		} else {
			// Direction 0 starts the search at the requested size with no height cap.
			FontSpec fontEntry = measureFont(fontName, fontSize, fontStyle, fontSize, 0);
			return fontEntry.font;
		}
	}
	
	public static FontSpec measureFont(String fontName, int height, int fontStyle, int fontSize, int direction) {
		return resolveFont(fontName, height, fontStyle, fontSize, direction, -1);
	}
	
	/**
	 * Directions are 0 for the first try, 1 for stepping up and 2 for stepping down; cap bounds
	 * how far a step-down fill extends. Suppose height is 20 and size 20 measures 23: 23 is
	 * cached, then size 19 is tried downward with cap 23. If it measures 21, heights 21 and 22 are
	 * cached. If size 18 then measures 20, height 20 is cached and that entry is returned.
	 */
	public static FontSpec resolveFont(String fontName, int height, int fontStyle, int fontSize, int direction, int cap) {
		FontSpec fontEntry = null;
		fontEntry = createFontEntry(fontName, fontSize, fontStyle);
		// cache the created font for the heights it covers; a step up caches here only an exact fit,
		// which ends the caller's fill
		if (direction != 1 || fontEntry.lineHeight == height) {
			fillFontRange(fontName, fontEntry.font, fontEntry.lineHeight, fontStyle, direction, cap);
		}
		switch (direction) {
		case 0:
			if (fontEntry.lineHeight > height) {
				return resolveFont(fontName, height, fontStyle, fontSize - 1, 2, fontEntry.lineHeight);// step down to next smallest font size
					
			} else if (fontEntry.lineHeight < height) {
				FontSpec growResult = resolveFont(fontName, height, fontStyle, fontSize + 1, 1, cap);// step up to next largest font size
				// A null grow result means the next size overshot, so this font is the largest
				// that fits; it is cached for the requested height and from its own height upward.
				if (growResult == null) {
					fillFontRange(fontName, fontEntry.font, height, fontStyle, 0, cap);
					fillFontRange(fontName, fontEntry.font, fontEntry.lineHeight, fontStyle, 2, cap);
					return fontEntry;
				}
				fillFontRange(fontName, fontEntry.font, fontEntry.lineHeight, fontStyle, 2, cap);
				return growResult;
				
			}
			break;
		case 1:
			if (fontEntry.lineHeight > height) {
				// Overshooting while stepping up returns null, so the caller keeps its smaller
				// font.
				return null;
				
			} else if (fontEntry.lineHeight < height) {
				FontSpec growResult = resolveFont(fontName, height, fontStyle, fontSize + 1, 1, cap);// step up to next largest font size
				if (growResult == null) {
					fillFontRange(fontName, fontEntry.font, height, fontStyle, 0, cap);
					fillFontRange(fontName, fontEntry.font, fontEntry.lineHeight, fontStyle, 2, cap);
					return fontEntry;
				}
				fillFontRange(fontName, fontEntry.font, fontEntry.lineHeight, fontStyle, 2, cap);
				return growResult;
				
			}
			break;
		case 2:
			if (fontEntry.lineHeight > height) {
				return measureFont(fontName, height, fontStyle, fontSize - 1, 2);// step down to next smallest font size
					
			} else if (fontEntry.lineHeight < height) {
				// A smaller font is accepted as the best fit from below.
				return fontEntry;
				
			}
			break;
		}
		return fontEntry;
	}
	
	/**
	 * Caches f from fontHeight upward until it reaches a height that is already cached. Modes 0
	 * and 1 store just one entry, and maxHeight, unless it is -1, bounds the run.
	 */
	protected static void fillFontRange(String fontName, Font f, int fontHeight, int fontStyle, int heightMode, int maxHeight) {
		int minH = fontHeight;
		while (!hasCachedFont(fontName, minH, fontStyle)) {
			cacheFont(fontName, minH, fontStyle, f);
			minH++;
			if (maxHeight != -1 && minH > maxHeight) {
				return;
			}
			if (heightMode == 1 || heightMode == 0) {
				return;
			}
		}
		return;
	}
	
	protected static boolean hasCachedFont(String fontName, int fontSize, int fontStyle) {
		try {
			// A missing name or style slot throws, and that case is reported as not cached.
			HashMap[] maps = (HashMap[])fontMaps.get(fontName);
			Object i = maps[fontStyle].get(Integer.toString(fontSize));
			if (i == null) {
				return false;
			}
			return true;
		} catch (Exception e) {
			
		}
		return false;
	}
	
	public static void cacheFont(String fontName, int fontSize, int fontStyle, Font f) {
		HashMap map = null;
		HashMap[] maps = null;
		if (fontMaps.size() > 0 && fontMaps.containsKey(fontName)) {
			maps = (HashMap[])fontMaps.get(fontName);
		} else {
			maps = new HashMap[]{new HashMap(), new HashMap()};
			fontMaps.put(fontName, maps);
		}
		if (maps[fontStyle] == null) {
			map = new HashMap();
			maps[fontStyle] = map;
		} else {
			map = maps[fontStyle];
		}
		map.put(Integer.toString(fontSize), f);
	}
	
	public static FontSpec createFontEntry(String fontName, int fontSize, int fontStyle) {
		Font f;
		FontSpec fontEntry = new FontSpec();
		f = null;
		
		// Metrics come from the default HScene's graphics, which is disposed before returning.
		final org.havi.ui.HScene scene = HSceneFactory.getInstance().getDefaultHScene();
		final Graphics2D g2 = (Graphics2D)((Component)scene).getGraphics();
		
		if (!unavailableFonts.containsKey(fontName)) {
			if (fontName == null || "".equals(fontName)) {
				fontName = defaultFontName;
			}
			// attempt to use given font
			try {
				FontFactory factory = new FontFactory();
				
				try {
					f = factory.createFont(fontName, fontStyle, fontSize);
					
				} catch (Exception e) {
					// If the requested style fails, the first other style in 0..3 that can be
					// created is used, and the requested style's cache slot is aliased to that
					// style's map.
					for (int j = 0; j < 4; j++) {
						if (j != fontStyle) {
							try {
								// No font found for that font style, try another style
								boolean styleGrabbed = shareFontStyle(fontName, fontStyle, j);
								f = factory.createFont(fontName, j, fontSize);
								if (styleGrabbed) {
									Logger.logMessage(2, fontName + " of style " + j + " will be used");
								}
								break;
							} catch (Exception e2) {}
						}
					}
				}
							
			} catch (Exception e) {
				// No font found at all. Move on to default font
				Logger.logMessage(2, e + "");
			}
		}
		
		if (f == null) {
			// attempt to use default font
			try {
				// A failed name is recorded so later calls skip FontFactory and go straight to the
				// scene's current font, whose maps are shared under systemFontName.
				String defaultFont = g2.getFont().getName();
				unavailableFonts.put(fontName, fontName);// mark font as unavailable
				
				try {
					// use default font as default face for fontName
					if (useDefaultFontMaps(fontName)) {
						Logger.logMessage(2, "NOTE: unavailable font " + fontName + ". Using default font: " + defaultFont);
					}
					
					f = new Font(defaultFont, fontStyle, fontSize);
					
				} catch (Exception e) {

					for (int j = 0; j < 4; j++) {
						if (j != fontStyle) {
							try {
								// No default font found for that font style, try another style
								boolean styleGrabbed = shareFontStyle(defaultFont, fontStyle, j);
								f = new Font(defaultFont, j, fontSize);
								if (styleGrabbed) {
									Logger.logMessage(2, fontName + " of style " + j + " will be used");
								}
								break;
							} catch (Exception e2) {}
						}
					}
				}
				
			} catch (Exception e) {
				
			}
		}
		
		// When no font was found, font stays unset.
		if (f != null) {
			fontEntry.font = f;
			// lineHeight is the metrics height, the value the cache is keyed by.
			fontEntry.lineHeight = g2.getFontMetrics(f).getHeight();
		}
		g2.dispose();
		return fontEntry;
	}
	
	/**
	 * Points the fontStyle slot at style j's map, creating that map if needed; returns false when
	 * the two already share one.
	 */
	protected static boolean shareFontStyle(String fontName, int fontStyle, int j) {
		HashMap[] maps = (HashMap[])fontMaps.get(fontName);
		if (maps == null) {
			maps = new HashMap[4];
			fontMaps.put(fontName, maps);
		}
		if (maps[j] == null) {
			maps[j] = new HashMap();
		}
		if (maps[j] == maps[fontStyle]) {
			return false;
		} else {
			maps[fontStyle] = maps[j];
			return true;
		}
	}
	
	/**
	 * Remap a font's maps to the system font's
	 * @param fontName originally applicable font name
	 * @return whether the mapping was changed
	 */
	protected static boolean useDefaultFontMaps(String fontName) {
		HashMap[] defaultMaps = (HashMap[])fontMaps.get(systemFontName);
		if (defaultMaps == null) {
			defaultMaps = new HashMap[4];
			fontMaps.put(systemFontName, defaultMaps);
		}
		if (defaultMaps == fontMaps.get(fontName)) {
			return false;
		}
		fontMaps.put(fontName, defaultMaps);
		return true;
	}

}
