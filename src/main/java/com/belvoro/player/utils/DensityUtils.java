/*
 * Converts dp and sp to whole pixels and reads the screen size, all from the current resources'
 * display metrics, which follow configuration changes such as rotation.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen size from the context's display metrics.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so sizes converted here follow it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The display density rounded to whole pixels per dp.
     */
    public static int getDensityValue(Context context) {
        return dp2px(context, 1f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
