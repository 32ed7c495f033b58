/*
 * Keeps up to ten one-shot timers, each holding a Refreshable target. When runExpired is called,
 * every target whose time has passed gets refresh once and its slot is freed. Slots are matched by
 * target identity, so scheduling a target again moves its single slot instead of taking another.
 */
package unnamed;

public class TimerPool
{
    private long[] expiryTimes = new long[10];
    private Refreshable[] timerTargets = new Refreshable[10];

    public TimerPool()
    {
        for (int i = 0, n = expiryTimes.length; i < n; i++)
            expiryTimes[i] = -1;
    }

    public boolean isScheduled(Refreshable target)
    {
        return indexOf(target) != -1;
    }

    public void schedule(long millisFromNow, Refreshable target)
    {
        int index = indexOf(target);

        // Rescheduling a target that is already present replaces its time rather than using a
        // second slot.
        if (index == -1) //not scheduled yet, take the first free slot
            index = indexOf(null);

        // Example: with ten distinct targets pending, scheduling an eleventh throws.
        if (index == -1) //no free slot left
            throw new RuntimeException("Too many timers");

        expiryTimes[index] = System.currentTimeMillis() + millisFromNow;
        timerTargets[index] = target;
    }

    public void cancel(Refreshable target)
    {
        int index = indexOf(target);

        if (index != -1)
        {
            expiryTimes[index] = -1;
            timerTargets[index] = null;
        }
    }

    public boolean runExpired()
    {
        long now = System.currentTimeMillis();
        boolean timerFired = false;

        for (int i = 0, n = expiryTimes.length; i < n; i++)
        {
            // A target scheduled from refresh into a later free slot can fire in this same pass if
            // it is already due; one placed in an earlier slot waits for the next call.
            if (expiryTimes[i] > 0 && now >= expiryTimes[i])
            {
                Refreshable target = timerTargets[i]; //clear before executing to allow nested timer scheduling
                expiryTimes[i] = -1;
                timerTargets[i] = null;

                target.refresh();

                timerFired = true;
            }
        }

        return timerFired;
    }

    private int indexOf(Refreshable destination)
    {
        for (int i = 0, n = expiryTimes.length; i < n; i++)
        {
            if (timerTargets[i] == destination)
                return i;
        }

        return -1;
    }
}
