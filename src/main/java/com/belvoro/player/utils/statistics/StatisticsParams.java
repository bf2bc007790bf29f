/*
 * Every builder goes through build, which takes the arguments two at a time as key and value of a
 * JSONObject. buildWithExtra adds one more key to that object, and buildParams serialises it.
 */
package com.belvoro.player.utils.statistics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the parameters of a statistics event from alternating keys and values, e.g.
 * build("scene_id", "4.1", "mid", "12") gives {"scene_id":"4.1","mid":"12"}. The object goes to
 * DatabaseManager.saveEvent; buildParams gives the same as JSON text for screens that pass it on.
 */
public class StatisticsParams {

    public static JSONObject build(String... keyValues) {
        JSONObject params = new JSONObject();
        // A key without a value at the end is left out.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            try {
                // A repeated key keeps the later value because put replaces, e.g.
                // build("a","1","a","2") gives {"a":"2"}. On Android a null value removes the key
                // instead of storing it.
                params.put(keyValues[i], keyValues[i + 1]);
            } catch (JSONException e) {
                // A pair whose put fails is logged and skipped, and the remaining pairs still go
                // in.
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * As build, with the extra text under "extra".
     */
    public static JSONObject buildWithExtra(String extra, String... keyValues) {
        JSONObject params = build(keyValues);
        try {
            // extra is put after the pairs, so it replaces any pair whose key is also "extra".
            params.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String buildParams(String... keyValues) {
        return build(keyValues).toString();
    }
}
