package unnamed;

public class ArrayUtils {
	
	/**
	 * Creates an array of the given size that starts at 'lower', ends at
	 * 'margin', and in between moves each step a share of the remaining
	 * distance.
	 * 
	 * @param lower First value.
	 * @param margin Last value.
	 * @param target Number of elements.
	 * @return Array of spread values.
	 */
	public static int[] spreadValues(int lower, int margin, int target) {
		// A target of 0 makes the write at index 0 throw; with 1, the single value is set to
		// margin.
		int[] spread = new int[target];
		spread[0] = lower;
		
		// The first and last values are fixed
		for(int i = 1; i < spread.length - 1; i++) {
			// Each step moves an equal share of what remains: spreadValues(0, 10, 4) gives 0, 3,
			// 6, 10.
			spread[i] = spread[i - 1] + (margin - spread[i - 1]) / (spread.length - i);
		}
		spread[spread.length - 1] = margin;
		return spread;
	}
	
	/**
	 * Creates a new array, one element per playlist, filled with the given
	 * value.
	 * 
	 * @return Array of the given value.
	 */
	public static int[] fillInts(int value) {
		// The length follows the current playlist total, read when the method is called.
		int[] data = new int[WbController.playlistTotal()];
		for(int i = 0; i < data.length; i++) {
			data[i] = value;
		}
		return data;
	}
	
	/**
	 * Creates a new array, one element per playlist, filled with the given
	 * menu.
	 * 
	 * @return Array of the given menu.
	 */
	public static PageMenu[] fillButtons(PageMenu value) {
		PageMenu[] data = new PageMenu[WbController.playlistTotal()];
		for(int i = 0; i < data.length; i++) {
			// Every element refers to the same menu instance, not to a copy.
			data[i] = value;
		}
		return data;
	}
	
}
