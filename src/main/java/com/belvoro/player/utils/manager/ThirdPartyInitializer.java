/*
 * Records, through one shared instance, whether init has been given the app. isInitialized is
 * false until then.
 */
package com.belvoro.player.utils.manager;

import com.belvoro.player.config.App;

/**
 * Marks the start-up of the app's main process as done; until then a failed session is not sent
 * back to the login screen.
 */
public class ThirdPartyInitializer {

    private static final ThirdPartyInitializer INSTANCE = new ThirdPartyInitializer();

    private App app;

    public static ThirdPartyInitializer getInstance() {
        return INSTANCE;
    }

    public static void init(App app) {
        // init is static but writes the shared instance, so getInstance().isInitialized() sees it.
        INSTANCE.app = app;
    }

    public boolean isInitialized() {
        return app != null;
    }
}
