/*
 * Reports whether a remote key's HAVi event representation shows red. A key with no representation
 * counts as not red.
 */
package unnamed;

import java.awt.Color;

import org.havi.ui.event.HEventRepresentation;
import org.havi.ui.event.HRcCapabilities;

public class RemoteColorCheck {
	
	public static boolean isRedCapable(int keyCode) {
		return matchesColor(keyCode, Color.red);
	}
	
	private static boolean matchesColor(int keyCode, Color c) {
		HEventRepresentation er = HRcCapabilities.getRepresentation(keyCode);
		if (er == null) {
			return false;
		}
		return c.equals(er.getColor());
	}
	
}
