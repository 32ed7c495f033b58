/*
 * Implements a command listener that appends each command as one line to a log file. The file sits
 * in a directory named by the organization id from the disc certificate and the current disc id,
 * under the binding unit root. The constructor opens the file once. If opening fails, writer stays
 * null and commands are silently dropped, and after onCancel closes the file later commands are
 * dropped too.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.bluray.ti.DiscManager;

public class DiscLogWriter implements CommandListener {
    
    /**
     * Each instance writes its own file; onCancel closes it.
     */
    private FileWriter writer;
    
    public DiscLogWriter(String path, boolean append) {
        open(path, append);
    }

    public void onCommand(String command) {
        try {
            // Null when open failed or after onCancel.
            if (writer != null) {
                writer.write(command);
                writer.write("\n");
                // Flushing after each line puts it on disk even if onCancel is never called.
                writer.flush();
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    } 

    public void onCancel() {
        try {
            if (writer != null) {
                writer.close();
                writer = null;
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * The log lives under binding-unit-root/orgId/discId/path; append is passed as the
     * FileWriter append flag.
     */
    private void open(String path, boolean append) {
        try {
            String discId = DiscManager.getDiscManager().getCurrentDisc().getId();
            String orgId = readOrganizationId();
        
            // The directory is root/orgId/discId, for example root/0000abcd/<disc id>.
            File location = new File(
                    System.getProperty("bluray.bindingunit.root") + File.separator + orgId + File.separator + discId);
            if (!location.exists()) {
                // The mkdirs result is not checked; a failure surfaces when the FileWriter is
                // created.
                location.getAbsoluteFile().mkdirs();
            }
        
            writer = new FileWriter(new File(location, path).getAbsolutePath(), append);
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }
    
    /**
     * Reads the organization id, 4 bytes at offset 40 of CERTIFICATE/id.bdmv, as eight lowercase
     * hex digits; on any failure the fallback directory name is used.
     */
    private String readOrganizationId() {
        try {
            StringBuffer path = new StringBuffer();
            path.append(System.getProperty("bluray.vfs.root"));
            path.append(File.separator);
            path.append("CERTIFICATE");
            path.append(File.separator);
            path.append("id.bdmv");
            RandomAccessFile file = new RandomAccessFile(path.toString(), "r");
            byte[] orgId = new byte[4];
            try {
                file.seek(40);
                file.read(orgId);
            } finally {
                file.close();
            }
            // toHex produces uppercase digits, which are lowercased here for the directory name.
            return toHex(orgId).toLowerCase();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        return "00000000";
    }
    
    private String toHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Pads single-digit bytes so each byte takes two characters: 0x0A becomes "0A".
            if (unsigned(bytes[i]) < 0x10) {
                hex.append('0');
            }
            hex.append(Integer.toHexString(unsigned(bytes[i])).toUpperCase());
        }
        return hex.toString();
    }
    
    private static int unsigned(byte b) {
        // Masking with 0xff maps the signed byte into 0-255; byte -1 becomes 255.
        return ((char) b) & 0xff;
    }
    
    
}
