/*
 * Fits long progress values into ProgressBar's int range: initProgress shrinks max below
 * Integer.MAX_VALUE and stores the divisor in the bar's tag, and setProgressFromTag reuses that
 * divisor for later updates, doing nothing until the tag is set.
 */
package com.belvoro.player.download;

import android.os.Build;
import android.widget.ProgressBar;

/**
 * 将 long 类型的进度按比例缩放到 ProgressBar 的 int 范围，比例保存在 tag 中
 */
public class ProgressBarUtil {

    public static void setProgressFromTag(ProgressBar progressBar, long progress) {
        setProgressFromTag(progressBar, progress, true);
    }

    public static void setProgressFromTag(ProgressBar progressBar, long progress, boolean animate) {
        if (progressBar.getTag() == null) {
            return;
        }
        // The tag must hold an Integer, as set by initProgress; a tag of another type makes this
        // cast fail.
        int theProgress = (int) (progress / ((int) progressBar.getTag()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(theProgress, animate);
        } else {
            progressBar.setProgress(theProgress);
        }
    }


    public static void initProgress(ProgressBar progressBar, long progress, long max) {
        initProgress(progressBar, progress, max, true);
    }


    public static void initProgress(ProgressBar progressBar, long progress, long max, boolean animate) {
        int theMax = scaleToInt(max);
        // Example: max 3,000,000,000 shrinks to 300,000,000, so the ratio is 10 and progress
        // 1,500,000,000 shows as 150,000,000; a zero max uses ratio 1 so nothing is divided by
        // zero.
        int ratio = theMax == 0 ? 1 : (int) (max / theMax);
        progressBar.setTag(ratio);
        int theProgress = (int) (progress / ratio);
        progressBar.setMax(theMax);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(theProgress, animate);
        } else {
            progressBar.setProgress(theProgress);
        }
    }

    private static int scaleToInt(long max) {
        if (max <= Integer.MAX_VALUE) {
            return (int) max;
        }
        int ratio = 10;
        while (max > Integer.MAX_VALUE) {
            max /= ratio;
            ratio *= 5;
        }
        return (int) max;
    }
}
