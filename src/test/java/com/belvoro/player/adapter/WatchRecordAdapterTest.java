/*
 * Checks isWatchFinished with the tail mark, the watched position and the duration in that order,
 * plus one isWatchUnfinished case.
 */
package com.belvoro.player.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rule behind the history's "watched to the end" label: the episode's tail mark when it has
 * one, else at least 98 % watched with at most 120 s left.
 */
public class WatchRecordAdapterTest {

    @Test
    public void anEpisodeIsFinishedAtItsTailMarkOrElseCloseToItsEnd() {
        assertTrue(WatchRecordAdapter.isWatchFinished(5940, 5940, 6120));
        assertFalse(WatchRecordAdapter.isWatchFinished(5940, 5939, 6120));
        // With no tail mark, 5900 of 6000 is about 98.3 % with 100 s left, so it counts as
        // finished. 9800 of 10000 is 98 % but leaves 200 s, and 1000 of 1100 is under 98 %, so
        // neither counts.
        assertTrue(WatchRecordAdapter.isWatchFinished(0, 5900, 6000));
        assertFalse(WatchRecordAdapter.isWatchFinished(0, 9800, 10000));
        assertFalse(WatchRecordAdapter.isWatchFinished(0, 1000, 1100));
        assertTrue(WatchRecordAdapter.isWatchUnfinished(0, 600, 2680));
    }
}
