package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Rules the start and the main menu rest on (jobs 1 and 3): the menu loops carry the main menu
 * and play on from their loop mark, and a menu's highlight wraps around at both ends.
 */
public class MainMenuRulesTest {

    @Test
    public void menuLoopsCarryTheMenuAndReplayFromTheLoopMarkOtherPlaylistsDoNot() {
        // Every playlist of StreamTable that is not a feature (features read the player registers
        // when they are built).
        ArrayList rows = new ArrayList();
        for (int i = 0; i < StreamTable.entries.length; i++) {
            if (StreamTable.entries[i].getFlags() != 1) {
                rows.add(StreamTable.entries[i]);
            }
        }
        WbController controller = new WbController(null, (GameObjectData[]) rows.toArray(new GameObjectData[rows.size()]));
        // Five items, like the main menu bar.
        SelectionNode menu = new SelectionNode(null, 5);
        // As VersionSwitchXlet.applyLayers does without fade transitions: show mark 1, loop mark 2.
        controller.setLoopMenu(menu, 1, 2);
        int[] loops = {120, 122, 123};
        for (int i = 0; i < loops.length; i++) {
            KeyMenu loop = controller.findPlaylistById(loops[i]);
            assertSame("menu of " + loops[i], menu, controller.getMenuStateMap().get(loop));
            // The replay index is the loop mark passed to setLoopMenu, 2.
            assertEquals("replay mark of " + loops[i], 2, loop.getCurrentIndex());
        }
        // An intro clip ends and hands on along its chain.
        KeyMenu intro = controller.findPlaylistById(13);
        assertNull(controller.getMenuStateMap().get(intro));
        // -1: the clip has no replay mark, so it ends.
        assertEquals(-1, intro.getCurrentIndex());
    }

    @Test
    public void highlightWrapsAroundAtBothEnds() {
        SelectionNode bar = new SelectionNode(null, 5);
        // From 0, previous wraps to the last of five items, 4.
        bar.previous();
        assertEquals(4, bar.getValue());
        // From 4, next wraps back to 0.
        bar.next();
        assertEquals(0, bar.getValue());
        bar.next();
        assertEquals(1, bar.getValue());
    }
}
