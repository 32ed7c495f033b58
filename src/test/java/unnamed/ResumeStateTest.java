package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 5b: what played when the application was destroyed (WbController.updateResumeState) is kept
 * in the application's storage folder, and the next start of the application offers it once
 * (WbController.dispatchStart, resumeFromState).
 */
public class ResumeStateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playingFeatureSurvivesARestartAndIsOfferedOnce() {
        // The test does not create these nested folders, so the first set call has to write into a
        // folder that does not exist yet.
        File storage = new File(folder.getRoot(), "7fff0001/4000");
        new ResumeState(storage).set(ResumeState.ACTIVE_STATE, 800, 754000000000L);

        // A fresh instance on the same folder, so the values must come back from the file, not
        // from the first object.
        ResumeState next = new ResumeState(storage);
        assertTrue(next.isActive());
        assertEquals(800, next.getIndex());
        assertEquals(754000000000L, next.getTime());
        // Once used, the same state is not offered again on this instance.
        next.markUsed();
        assertFalse(next.isActive());
    }

    @Test
    public void missingOrDamagedFileOffersNothing() throws Exception {
        File storage = folder.getRoot();
        // An empty folder with no resume.txt offers nothing.
        assertFalse(new ResumeState(storage).isActive());
        FileWriter out = new FileWriter(new File(storage, "resume.txt"));
        // State and index parse but the time does not, and the whole file is then rejected.
        out.write("state=1\nindex=800\ntime=x\n");
        out.close();
        assertFalse(new ResumeState(storage).isActive());
    }
}
