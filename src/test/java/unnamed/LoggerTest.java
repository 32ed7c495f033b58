package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 18: the debug log is switched by BDMV/JAR/88888/logger.properties on the disc; a switch is on
 * only when it reads "1". (The core.logging=true switch of boot.properties also opens core.log
 * through the disc manager of the player, so it is left to the tests in the host.)
 */
public class LoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PrintStream console = System.out;

    @After
    public void restore() {
        // log() restores these itself only when it returns normally; this also runs after a failed
        // assertion.
        Logger.closeLogTargets();
        System.setOut(console);
        System.clearProperty("bluray.vfs.root");
    }

    /**
     * Starts the logger on a disc with these logger.properties and returns what the given
     * messages print on the console.
     */
    private String log(String properties, int type, String message) throws Exception {
        // A new folder on each call keeps one call's logger.properties from being read by the
        // next.
        File dir = new File(folder.newFolder(), "BDMV/JAR/88888");
        dir.mkdirs();
        FileWriter out = new FileWriter(new File(dir, "logger.properties"));
        out.write(properties);
        out.close();
        // dir is root/BDMV/JAR/88888, so the root is three levels up.
        System.setProperty("bluray.vfs.root", dir.getParentFile().getParentFile().getParent());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, so everything printed is in the buffer when it is read.
        System.setOut(new PrintStream(printed, true));
        Logger.initLogging();
        Logger.logMessage(type, message);
        Logger.closeLogTargets();
        System.setOut(console);
        return printed.toString();
    }

    @Test
    public void switchesAreOnOnlyWhenTheyReadOne() throws Exception {
        // cross.logging reads "true", not "1", so type 2 stays off while type 1 prints.
        String on = "enable.logging=1\nsysout.logging=1\ncore.logging=1\ncross.logging=true\n";
        assertTrue(log(on, 1, "core message").indexOf("core message") >= 0);
        assertFalse(log(on, 2, "cross message").indexOf("cross message") >= 0);
        // enable.logging reads "true", so the main switch is off and even core.logging=1 prints
        // nothing.
        String off = "enable.logging=true\nsysout.logging=1\ncore.logging=1\n";
        assertFalse(log(off, 1, "core message").indexOf("core message") >= 0);
    }
}
