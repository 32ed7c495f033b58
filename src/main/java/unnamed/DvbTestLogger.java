/*
 * Passes each command string to DVBTest.log with an empty second argument and prints any
 * IOException; onCancel does nothing.
 */
package unnamed;

import java.io.IOException;

import org.dvb.test.DVBTest;

public class DvbTestLogger implements CommandListener {
    
    public DvbTestLogger () {
    }

    public void onCommand(String command) {
        try {
            DVBTest.log(command, "");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void onCancel() {
        //Nothing to do.
    }
}
