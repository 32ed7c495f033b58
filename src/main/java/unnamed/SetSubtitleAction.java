/*
 * Either hands a stream id from streamIds to an index listener or, when that id is -2 and a switch
 * menu is wanted, opens the host's subtitle switch menu on the entry at streamIndex.
 */
package unnamed;

public class SetSubtitleAction implements Action
{
    IndexListener menu;

    boolean shouldShowSwitchMenu;

    public int[] streamIds;
    int streamIndex;

    VersionSwitchXlet host;

    public SetSubtitleAction(IndexListener menu, int audioStreamCount)
    {
        // Passes no host and a false flag, so activate always takes the listener branch.
        this(menu, ArrayUtils.fillInts(audioStreamCount), false, 0, null);
    }

    public SetSubtitleAction(IndexListener menu, int[] streamIds, boolean shouldShowSwitchMenu, int streamIndex,
                             VersionSwitchXlet host)
    {
        this.menu = menu;
        this.streamIds = streamIds;
        this.shouldShowSwitchMenu = shouldShowSwitchMenu;
        this.streamIndex = streamIndex;
        this.host = host;
    }

    public void activate()
    {
        Logger.logMessage(2, "SetSubtitleAction - shouldShowSwitchMenu = " + shouldShowSwitchMenu);
        Logger.logMessage(2, "SetSubtitleAction - xlet = " + host);
        if(host != null)
            Logger.logMessage(2, "SetSubtitleAction - xlet.getAudioSwitchMenu() = " +
                    host.getAudioSwitchMenu());
        Logger.logMessage(2, "SetSubtitleAction - version = " + streamIndex);
        // This reads streamIds[streamIndex] while building the log text, so an index outside the
        // array throws before anything is selected.
        Logger.logMessage(2, "SetSubtitleAction - stream[" + streamIndex + "] = " + streamIds[streamIndex]);
        // The selected slot comes from PlayerRegisters3.getVersionIndex(), not from streamIndex. A
        // value of -2 there means the switch menu must choose; otherwise that id goes straight to
        // the menu listener.
        if ((streamIds[PlayerRegisters3.getVersionIndex()] == -2) && shouldShowSwitchMenu && host != null && host.getSubtitleSwitchMenu() != null)
        {
            host.getSubtitleSwitchMenu().setSelection(streamIndex, streamIds[streamIndex], this, -1);

            // The parent is set to the current screen before setScreen replaces it, so the parent
            // is the screen that was showing before the menu.
            if (host.getSubtitleSwitchMenu() instanceof SelectionMenuItem)
            {
                ((SelectionMenuItem) host.getSubtitleSwitchMenu()).setParent(((PlayerScreen)((SelectionMenuItem) host.getSubtitleSwitchMenu()).app).getCurrentScreen());
                ((PlayerScreen)((SelectionMenuItem) host.getSubtitleSwitchMenu()).app).setScreen((SelectionMenuItem) host.getSubtitleSwitchMenu());
            }
        }
        else
        {
            menu.onIndexChanged(streamIds[PlayerRegisters3.getVersionIndex()]);
        }
    }

    public int getSelectedStream()
    {
        // Uses the same slot as activate, PlayerRegisters3.getVersionIndex(), not streamIndex.
        return streamIds[PlayerRegisters3.getVersionIndex()];
    }
}
