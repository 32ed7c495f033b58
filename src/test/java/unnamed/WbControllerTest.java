package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the menu application's playlist manager that need no player: which chapter a stored
 * feature time lies in (job 6, the marked scene) and which clip of a kind belongs to a language
 * (job 1, intro chain; the resume prompt background of job 5 is found the same way).
 */
public class WbControllerTest {

    private WbController controller;

    @Before
    public void buildController() {
        // Every playlist of StreamTable that is not a feature (features read the player registers
        // when they are built).
        ArrayList rows = new ArrayList();
        for (int i = 0; i < StreamTable.entries.length; i++) {
            // Rows with flags 1 are features, which are left out here.
            if (StreamTable.entries[i].getFlags() != 1) {
                rows.add(StreamTable.entries[i]);
            }
        }
        // No Xlet is needed, since only the rows are consulted.
        controller = new WbController(null, (GameObjectData[]) rows.toArray(new GameObjectData[rows.size()]));
    }

    @Test
    public void storedFeatureTimeMarksTheChapterItLiesIn() {
        // Chapter starts in milliseconds as PlaylistLoader reads them (10.01 s chapters); the
        // stored resume time is in nanoseconds, as the player reports it.
        controller.positions = new long[23];
        for (int k = 0; k < 23; k++) {
            controller.positions[k] = 10010L * k;
        }
        // At the start of chapter 3, and inside it.
        assertEquals(2, controller.positionToIndex(20020L * 1000000L));
        assertEquals(2, controller.positionToIndex(25000L * 1000000L));
    }

    @Test
    public void clipOfAKindIsFoundByLanguageOrNotAtAll() {
        // German intro chain adds clip 16 (kind 23); English has no clip of that kind.
        assertEquals(16, controller.findLocalizedPlaylist((byte) 23, Language.german).getIndex());
        // A missing language gives null, not a clip of another language.
        assertNull(controller.findLocalizedPlaylist((byte) 23, Language.english));
    }
}
