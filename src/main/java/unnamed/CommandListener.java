/*
 * Callback interface that receives either a command string or a cancel notification.
 */
package unnamed;

public interface CommandListener {

    void onCommand(String command);

    void onCancel();

}
