/*
 * Checks how StatisticsParams turns alternating key and value arguments into a JSONObject. A
 * trailing key without a value is dropped, and buildWithExtra adds the given text under "extra".
 * buildParams gives a value that JSONObject reads back to the same pairs.
 */
package com.belvoro.player.utils.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;

public class StatisticsParamsTest {

    @Test
    public void eventParamsArePairedKeysAndValues() throws Exception {
        JSONObject event = StatisticsParams.build("scene_id", "4.1", "mid", "12", "dangling");
        assertEquals("4.1", event.getString("scene_id"));
        assertEquals("12", event.getString("mid"));
        assertEquals(2, event.length());
        assertFalse(event.has("dangling"));

        JSONObject timed = StatisticsParams.buildWithExtra("{\"mid\":\"12\"}", "duration", "3", "scene_id", "5");
        assertEquals("3", timed.getString("duration"));
        assertEquals("{\"mid\":\"12\"}", timed.getString("extra"));

        assertEquals("4.1", new JSONObject(StatisticsParams.buildParams("scene_id", "4.1")).getString("scene_id"));
    }
}
