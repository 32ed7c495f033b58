/*
 * Action that picks an audio stream for the current version by indexing streamIds with
 * PlayerRegisters3.getVersionIndex(). When that entry is -1 and a switch menu is requested and
 * available, the menu is preselected for the stored version. If the menu is a SelectionMenuItem, a
 * sound plays and the menu is shown over the current screen. Otherwise the listener receives the
 * entry.
 */
package unnamed;

public class SetAudioAction implements Action {

    IndexListener listener;
    public int[] streamIds;
    boolean showSwitchMenu;
    int version;
    VersionSwitchXlet xlet;
    
    /**
     * The single-stream form fills the ids from i with ArrayUtils.fillInts, never shows the switch
     * menu, and has version -1 and no xlet.
     */
    public SetAudioAction(IndexListener selectionListener2, int i) {
        this(selectionListener2, ArrayUtils.fillInts(i), false, -1, null);
    }
    
    public SetAudioAction(IndexListener selectionListener2, int[] audioStreamIds, boolean shouldShowSwitchMenu, int version, VersionSwitchXlet xlet) {
        super();
        listener = selectionListener2;
        streamIds = audioStreamIds;
        showSwitchMenu = shouldShowSwitchMenu;
        this.version = version;
        this.xlet = xlet;
    }
    
    @Override
    public void activate() {
        Logger.logMessage(2, (new StringBuffer()).append("SetAudioAction - shouldShowSwitchMenu = ").append(showSwitchMenu).toString());
        Logger.logMessage(2, (new StringBuffer()).append("SetAudioAction - xlet = ").append(xlet).toString());
        Logger.logMessage(2, (new StringBuffer()).append("SetAudioAction - version = ").append(version).toString());
        // The version index must lie within streamIds, or the array access throws.
        if (streamIds[PlayerRegisters3.getVersionIndex()] == -1 && showSwitchMenu && xlet != null && xlet.getAudioSwitchMenu() != null) {
            // The selection uses the stored version, not the register index, both as version and
            // as the index into streamIds.
            xlet.getAudioSwitchMenu().setSelection(version, streamIds[version], null, -1);
            if (xlet.getAudioSwitchMenu() instanceof SelectionMenuItem) {
                SoundEffects.playSound05();
                ((SelectionMenuItem)(SelectionMenuItem)xlet.getAudioSwitchMenu()).setParent(((PlayerScreen)((SelectionMenuItem)(SelectionMenuItem)xlet.getAudioSwitchMenu()).app).getCurrentScreen());
                ((PlayerScreen)((SelectionMenuItem)(SelectionMenuItem)xlet.getAudioSwitchMenu()).app).setScreen((SelectionMenuItem)(SelectionMenuItem)xlet.getAudioSwitchMenu());
            }
        } else {
            listener.onIndexChanged(streamIds[PlayerRegisters3.getVersionIndex()]);
        }
    }

    public int getValue() {
        return streamIds[PlayerRegisters3.getVersionIndex()];
    }

}
