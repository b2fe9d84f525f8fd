/*
 * Drives BoundaryTracker with 500 ms level samples to show when a run-out is reported. feed
 * asserts that a level of at least 0.01 counts as sound and returns how many samples reported a
 * side ending. The tracker arms on music, fires once after a long enough quiet gap, and needs
 * music again before it can fire a second time; a final argument of 0 suppresses it.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundaryTrackerTest {
    /** Feeds {@code count} samples of 500 ms and counts the run-outs reported. */
    private static int feed(BoundaryTracker tracker, double level, int count) {
        int ended = 0;
        for (int i = 0; i < count; i++) {
            LevelSnapshot snapshot = tracker.update(level, 500, 0.5f, 3000, 1);
            assertEquals(level >= 0.01, snapshot.sound);
            if (snapshot.sideEnded) ended++;
        }
        return ended;
    }

    @Test
    public void runOutFiresOnceAfterTheSilenceAndMusicRearmsIt() {
        BoundaryTracker tracker = new BoundaryTracker();
        // Quiet before any music reports nothing.
        assertEquals(0, feed(tracker, 0.0001, 10));
        assertEquals(0, feed(tracker, 0.02, 20));
        // With the 3000 argument, five quiet samples (2500 ms) are not enough and six (3000 ms)
        // are: the ten further samples fire exactly once.
        assertEquals(0, feed(tracker, 0.0001, 5));
        assertEquals("a quiet groove longer than the silence setting ends the side", 1, feed(tracker, 0.0001, 10));
        assertEquals(0, feed(tracker, 0.02, 1));
        // One loud sample re-arms the tracker, and six quiet samples fire again.
        assertEquals(1, feed(tracker, 0.0001, 6));
    }

    @Test
    public void disabledOrShortGapsDoNotEndTheSide() {
        BoundaryTracker tracker = new BoundaryTracker();
        feed(tracker, 0.02, 4);
        for (int i = 0; i < 20; i++) {
            // With the last argument 0, ten seconds of quiet never end the side.
            assertFalse(tracker.update(0.0001, 500, 0.5f, 3000, 0).sideEnded);
        }
        assertEquals(0, feed(tracker, 0.0001, 5));
        assertEquals(0, feed(tracker, 0.02, 1));
        // A single loud sample restarts the gap, so two 2500 ms stretches never add up to a
        // run-out, and the tracker stays armed.
        assertEquals(0, feed(tracker, 0.0001, 5));
        assertTrue(tracker.armed);
    }
}
