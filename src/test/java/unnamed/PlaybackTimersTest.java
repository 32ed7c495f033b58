package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Rules of the special features, the idle auto-play, the pop-up menu and the time bar (jobs 9 to
 * 12) that need no player: the order of the auto-play list, and the timers behind the idle time,
 * the pop-up timeout and the time bar's hide (one pending timer per target, restarted by a
 * reschedule, stopped by a cancel).
 */
public class PlaybackTimersTest {

    @Test
    public void autoPlayListIsTheKindThreeClipsInAscendingId() {
        ArrayList rows = new ArrayList();
        for (int i = 0; i < StreamTable.entries.length; i++) {
            if (StreamTable.entries[i].getFlags() != 1) {
                rows.add(StreamTable.entries[i]);
            }
        }
        WbController controller = new WbController(null, (GameObjectData[]) rows.toArray(new GameObjectData[rows.size()]));
        // VersionSwitchXlet.sortPlaylist: the kind-3 clips (special feature 1, kind 110, is not
        // among them), in the order of its comparator whatever the order they come in.
        List clips = new ArrayList(Arrays.asList(controller.findPlaylists((byte) 3)));
        // The list is reversed first, so the result cannot come from the lookup's own order.
        Collections.reverse(clips);
        Collections.sort(clips, new IndexComparator2());
        List ids = new ArrayList();
        for (int i = 0; i < clips.size(); i++) {
            ids.add(new Integer(((KeyMenu) clips.get(i)).getIndex()));
        }
        // 202 to 206, then 302 to 306: ascending id.
        assertEquals(Arrays.asList(new Integer[] {new Integer(202), new Integer(203), new Integer(204),
                new Integer(205), new Integer(206), new Integer(302), new Integer(303), new Integer(304),
                new Integer(305), new Integer(306)}), ids);
    }

    @Test
    public void aRescheduledTimerFiresOnceAtItsNewTimeAndACancelledOneNever() throws Exception {
        TimerPool timers = new TimerPool();
        final int[] fired = new int[2];
        Refreshable hide = new Refreshable() {
            public void refresh() {
                fired[0]++;
            }
        };
        Refreshable idle = new Refreshable() {
            public void refresh() {
                fired[1]++;
            }
        };
        timers.schedule(100, hide);
        timers.schedule(100, idle);
        // A key before the time is up: the hide countdown restarts, the idle timer is cancelled.
        Thread.sleep(60);
        // The pending 100 ms run is replaced by one 1000 ms from now, about 1060 ms after the
        // start.
        timers.schedule(1000, hide);
        timers.cancel(idle);
        Thread.sleep(100);
        // At about 160 ms the first time has passed, but the replaced run must not fire.
        timers.runExpired();
        assertEquals(0, fired[0]);
        // By about 1160 ms the new time is due.
        Thread.sleep(1000);
        timers.runExpired();
        // A second pass must not fire it again: a target has only one pending timer.
        timers.runExpired();
        assertEquals(1, fired[0]);
        assertEquals(0, fired[1]);
    }
}
