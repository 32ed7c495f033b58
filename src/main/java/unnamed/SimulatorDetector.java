package unnamed;

public class SimulatorDetector {
    // Read once at class initialization
    private static final boolean SIMULATOR = 
        readSimulatorFlag();

    /**
     * Determine if we are running on the simulator.
     */
    private static boolean readSimulatorFlag() {
        boolean isSimulator = false;
        String property = null;
        try{
            // Any failure while reading the property, including a security error, counts as not
            // running on the simulator.
            property = System.getProperty(
                "lormevio.running.simulator");
        }catch(Throwable t) {
            property = null;
        }
        // Only the exact text YES enables it; the match is case sensitive.
        if(property != null && property.equals("YES")) {
            isSimulator = true;
        }
        return isSimulator;
    }

    /**
	 * Method can be called to see if we are running on the simulator.
	 * 
	 * @return true if running on the simulator and false otherwise.
	 */
    public static boolean isSimulator( ) {
	// Fixed at class load, so a property changed later has no effect.
	return SIMULATOR;
    }
}
