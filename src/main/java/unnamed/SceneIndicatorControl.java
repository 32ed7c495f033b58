/*
 * Page menu that highlights the glyph for the current feature's index: it resets every item to
 * state 0 and puts that index in state 1.
 */
package unnamed;

public class SceneIndicatorControl extends PageMenu
{
    protected VersionSwitchXlet player;
    
    public SceneIndicatorControl(final MenuScreen2 menuScreen2, final int id, final VersionSwitchXlet xlet) {
        super(menuScreen2, id, xlet);
        this.player = xlet;
    }
    
    public void animateIn(final int mode) {
        final int index = this.player.getPlaylistManager().getCurrentFeature().getIndex();
        // Only animateIn re-enables every item and starts the enter animation; onResume just
        // re-highlights.
        this.setAllEnabled(true);
        this.resetAll(0);
        this.applyState(index, 1);
        this.startEnterAnimation();
    }
    
    public void onResume() {
        // A count mismatch between the list layer and this menu only prints a banner to standard
        // error; the highlight still runs.
        if (this.player.listLayer.getCount() != this.getItemCount()) {
            System.err.println("/**************************************************************/\r\n/*                                                            */\r\n/*         Scenes and ChapterIndicator glyphs mismatch        */\r\n/*                                                            */\r\n/**************************************************************/");
        }
        final int index = this.player.getPlaylistManager().getCurrentFeature().getIndex();
        this.resetAll(0);
        this.applyState(index, 1);
    }
}
