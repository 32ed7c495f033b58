package unnamed;

/**
 * One PlayItem of a playlist file (times in milliseconds). The label defaults to an empty string
 * rather than null.
 */
public class PlaybackRecord {
	public String label = "";
	
	public long length;
	
	public long inTime;
	
	public long outTime;
	
	public long titleOffset;
}
