package unnamed;

/**
 * Both callbacks receive the same tolerance flag and threshold.
 */
public interface StateListener {
    
    void stateEntered (boolean tolerance, int threshold);
    
    void stateExited (boolean tolerance, int threshold);
}
