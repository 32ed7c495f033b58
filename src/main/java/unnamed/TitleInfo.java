/*
 * Mutable record of a title's chapter, link-point and play-item lists, plus a name that defaults
 * to "0" and a duration.
 */
package unnamed;

import java.util.ArrayList;

public class TitleInfo {
	public final ArrayList chapters = new ArrayList();
	public final ArrayList linkPoints = new ArrayList();
	public final ArrayList playItems = new ArrayList();
	public String name = "0";
	public long duration = 0L;
}
