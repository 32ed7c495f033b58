package unnamed;

/**
 * Time fields with no behaviour of their own; the fields are public and set by callers.
 */
public class TimeStamp {
    public int hours, minutes, seconds;
    public long startTime, endTime;
}
