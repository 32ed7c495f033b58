package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job 12: the time bar shows player times (nanoseconds) as hh:mm:ss, the remaining time after a
 * "-" (ProgressTimeBar: "-" + formatTime(duration - elapsed)).
 */
public class TimeUtilTest {

    /**
     * 3725500000000 ns is 3725.5 s, which is 1 h 2 min 5 s plus 0.5 s. For a negative time the
     * sign goes before the padded hours.
     */
    @Test
    public void nanosecondsAreShownAsPaddedHoursMinutesSeconds() {
        // 1 h 2 min 5 s and a part of a second, which is dropped.
        assertEquals("01:02:05", TimeUtil.formatTime(3725500000000L));
        // Past the end the remaining time is negative and keeps its sign.
        assertEquals("-00:00:05", TimeUtil.formatTime(-5000000000L));
    }
}
