/*
 * Static helpers that convert a long time value to a whole count and format it as a signed
 * hh:mm:ss string.
 */
package unnamed;

public class TimeUtil {
    protected static StringBuffer sharedBuffer = new StringBuffer(9);

    public static int toSeconds(long time) {
        // Divides by 1,000,000, truncating toward zero, and then casts the result to int.
        return (int) (time / 1000000L);
    }

    /**
     * Divides the magnitude by 1,000,000,000 to get whole seconds and pads each field to two
     * digits. For example, 3,725,000,000,000 gives 3725 seconds and "01:02:05", and the same
     * negative value gives "-01:02:05". Hours above 99 print with more digits.
     */
    public static String formatTime(long time)
    {
        StringBuffer buffer = new StringBuffer();
        int negative = time < 0 ? 1 : 0;
        long totalSeconds = Math.abs(time) / 1000000000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long secs = totalSeconds % 60L;
        if (negative != 0)
        {
            buffer.append("-");
        }
        if (hours < 10L)
        {
            buffer.append('0');
        }
        buffer.append(hours);
        buffer.append(':');
        if (minutes < 10L)
        {
            buffer.append('0');
        }
        buffer.append(minutes);
        buffer.append(':');
        if (secs < 10L)
        {
            buffer.append('0');
        }
        buffer.append(secs);
        return buffer.toString();
    }
}
