package unnamed;

/**
 * One PlayListMark of a playlist file (times in milliseconds); the fields are public and set by
 * callers.
 */
public class TimeStamp {
    public int markId, markType, playItemId;
    public long duration, markTime;
}
