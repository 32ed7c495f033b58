package unnamed;

/**
 * Plain mutable holder. The label defaults to an empty string rather than null.
 */
public class PlaybackRecord {
	public String label = "";
	
	public long startTime;
	
	public long endTime;
	
	public long duration;
	
	public long position;
}
