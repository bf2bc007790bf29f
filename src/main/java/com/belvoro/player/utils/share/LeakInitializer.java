/*
 * Holds one UMShareConfig for the app, created by init or, failing that, on the first
 * getShareConfig call.
 */
package com.belvoro.player.utils.share;

import com.belvoro.player.config.App;
import com.umeng.socialize.UMShareConfig;

/**
 * Sets up the share and sign-in service at start-up and holds the configuration every sign-in
 * hands to it.
 */
public class LeakInitializer {

    private static UMShareConfig shareConfig;

    public static void init(App app) {
        shareConfig = new UMShareConfig();
    }

    public static UMShareConfig getShareConfig() {
        if (shareConfig == null) {
            // Before init runs, the first caller gets a fresh config, so the getter never returns
            // null. A later init replaces it with a new config.
            shareConfig = new UMShareConfig();
        }
        return shareConfig;
    }
}
