/*
 * Holds one PlayerRegisters2, created when the class is initialized, and returns that same
 * instance from every getProvider call.
 */
package unnamed;

public class ServiceLocator
{
    private static PlayerControl instance;
    
    static {
        ServiceLocator.instance = new PlayerRegisters2();
    }
    
    private ServiceLocator() {
    }
    
    public static PlayerControl getProvider() {
        return ServiceLocator.instance;
    }
    
}
