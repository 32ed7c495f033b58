package unnamed;

/**
 * A {@link ValueHolder} holds a numeric state and its current value.
*/
public interface ValueHolder {
	
	/**
	 * Selects a display state.
	 */
	public void setState(int stateIndex);
	
	// note: represents "current value"
	public int getValue();
	
	public int getMax();

}
