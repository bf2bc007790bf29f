/*
 * Holds a static prepare method whose body is empty, so calling it has no effect.
 */
package com.belvoro.player.widget;

import android.app.Activity;

public class ActivityHelper {
    public static void prepare(Activity context) {
    }
}
