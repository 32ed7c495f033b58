/*
 * Menu whose items can switch, per index, into a second set of states. pendingFlags marks
 * ButtonRow items and resumeFlags marks ButtonGroupItem items, and either flag adds 3 to the state
 * applied. applyState then runs press or release effects, sets the item's state, and mirrors that
 * state onto every grid sprite.
 */
package unnamed;

import java.util.HashMap;

public class VisibilityMenu extends PageMenu implements StateListener {
	
	protected HashMap pendingFlags;
	protected HashMap resumeFlags;

	public VisibilityMenu(MenuScreen2 screen, int offsetX, VersionSwitchXlet parent) {
		super(screen, offsetX, parent);
	}
	
	protected void applyState(int offset, int stateChange) {
		if ((getRawItem(offset) instanceof ButtonRow && getGlyph(offset)) || (getRawItem(offset) instanceof ButtonGroupItem && isResume(offset))) {
			// States 0-2 become 3-5, so 1 and 4 both mean selected, and 0 and 3 both mean
			// released.
			stateChange += 3;
		}
		
		// Press effects and scale-up are skipped when the item's current value is already 2.
		if (pressEffects != null && (stateChange == 1 || stateChange == 4) && getItem(offset).getValue() != 2) {
			fireSelectAnimations(offset);
		}
		if (releaseEffects != null && (stateChange == 0 || stateChange == 3)) {
			fireDeselectAnimations(offset);
		}
		if (scaleUpEffects != null && (stateChange == 1 || stateChange == 4) && getItem(offset).getValue() != 2) {
			applyScaleUp(offset);
		}
		if (scaleDownEffects != null && (stateChange == 0 || stateChange == 3)) {
			applyScaleDown(offset);
		}
		
		getItem(offset).setState(stateChange);
		
		if (grid != null) {
			for (int i = 0; i < grid.length; i++) {
				getSprite(i, offset).setState(stateChange);
			}
		}
	}
	
	public void setSelected(boolean preserveState, int index) {
		if (pendingFlags == null) {
			pendingFlags = new HashMap();
		}
		pendingFlags.put(new Integer(index), new Boolean(preserveState));
		// value%3 folds the current state back into 0-2 so it can be re-offset by the new flag;
		// for example, value 4 with the flag now false reapplies state 1.
		applyState(index, getItem(index).getValue()%3);
	}
	
	public boolean getGlyph(int index) {
		if (pendingFlags != null && pendingFlags.containsKey(new Integer(index)) && ((Boolean)pendingFlags.get(new Integer(index))).booleanValue()) {
			return true;
		}
		return false;
	}
	
	public void setResume(boolean preserveState, int index) {
		if (resumeFlags == null) {
			resumeFlags = new HashMap();
		}
		resumeFlags.put(new Integer(index), new Boolean(preserveState));
		Logger.logMessage(2, "setECFetaureToResume - ecFeatureResume = " + resumeFlags);
		applyState(index, getItem(index).getValue()%3);
	}
	
	public boolean isResume(int index) {
		if (resumeFlags != null && resumeFlags.containsKey(new Integer(index)) && ((Boolean)resumeFlags.get(new Integer(index))).booleanValue()) {
			return true;
		}
		return false;
	}

}
