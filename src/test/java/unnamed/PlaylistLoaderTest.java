package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 6 and 12 rest on the chapter start times and the duration that WbController.loadChapters
 * reads from BDMV/PLAYLIST/*.mpls. The playlists are the ones the disc stand-in writes
 * (stubs/content/make_content.py): the feature has 23 chapters of 240 frames at 24000/1001 fps
 * (10.01 s each) and its play item starts 1 s into the clip.
 */
public class PlaylistLoaderTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Hashtable playlists;

    @BeforeClass
    public static void loadDisc() throws Exception {
        File disc = folder.newFolder("disc");
        // Needs python3 on the path. A nonzero exit fails the setup of the whole class.
        Process p = new ProcessBuilder("python3", new File("stubs/content/make_content.py").getAbsolutePath(),
                disc.getAbsolutePath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // Loading reads the playlists from this root. It is cleared after the class.
        System.setProperty("bluray.vfs.root", disc.getAbsolutePath());
        // The controller of the menu application, with every playlist that is not a feature (the
        // features read the player registers when they are built).
        ArrayList rows = new ArrayList();
        for (int i = 0; i < StreamTable.entries.length; i++) {
            if (StreamTable.entries[i].getFlags() != 1) {
                rows.add(StreamTable.entries[i]);
            }
        }
        WbController controller = new WbController(null, (GameObjectData[]) rows.toArray(new GameObjectData[rows.size()]));
        playlists = PlaylistLoader.loadAllPlaylists(controller);
    }

    @AfterClass
    public static void clearRoot() {
        System.clearProperty("bluray.vfs.root");
    }

    @Test
    public void chapterStartsAndDurationAreTitleTimesInMilliseconds() {
        TitleInfo feature = (TitleInfo) playlists.get(new Integer(800));
        // 23 chapters × 240 frames × 1001/24000 s = 230.23 s, which is 230230 ms.
        assertEquals(230230L, feature.duration);
        // 23 chapters and the end mark
        assertEquals(24, feature.chapters.size());
        for (int k = 0; k < 23; k++) {
            // Each chapter is 240 × 1001/24000 s = 10.01 s. Times count from the title's start, so
            // the play item's 1 s offset into the clip does not appear.
            assertEquals("chapter " + (k + 1), 10010L * k, ((TimeStamp) feature.chapters.get(k)).markTime);
        }
    }

    @Test
    public void menuLoopAndResumeBackgroundPlaylistsAreNotParsed() {
        // Kind 2 (menu loop 120) and kind 109 (resume prompt background 140) keep only their name.
        TitleInfo loop = (TitleInfo) playlists.get(new Integer(120));
        TitleInfo prompt = (TitleInfo) playlists.get(new Integer(140));
        // Zero duration and no chapters mean the playlist was not parsed.
        assertEquals(0L, loop.duration);
        assertTrue(loop.chapters.isEmpty());
        assertEquals(0L, prompt.duration);
        assertTrue(prompt.chapters.isEmpty());
        // Any other kind is parsed, e.g. the intro clip 13 (kind 5, three marks).
        assertEquals(3, ((TitleInfo) playlists.get(new Integer(13))).chapters.size());
    }
}
