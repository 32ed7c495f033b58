package unnamed;

/**
 * A command listener implementation that prints the given values to the
 * console.
 */
public class ConsoleLogger
    implements CommandListener
{
    /**
     * Prints the given string to the console.
     * @param key The text received. 
     */
    public void onCommand(String key) {
        // Each command is written on its own line.
        System.out.println(key);
    }
    
    /**
     * Flushes the console output.
     */
    public void onCancel() {
        System.out.flush();
    }
}
