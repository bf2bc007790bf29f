/*
 * Wraps a Handler bound to the main looper, so posts run on the UI thread, and cleanup cancels
 * every post still queued.
 */
package com.belvoro.player.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler whose pending posts are dropped when its owner is released.
 */
public class CleanupHelper extends Handler {

    public CleanupHelper() {
        super(Looper.getMainLooper());
    }

    public void cleanup() {
        // A null token matches every callback and message, not only those posted with a particular
        // token.
        removeCallbacksAndMessages(null);
    }
}
