/*
 * Keeps the push settings, an enabled flag and the alias, in the "pushStore" preferences file.
 * Every method is static and reaches the file through store(). store() uses the context from init,
 * or App.getContext() when init has not run yet. handlePushMessage parses the push extra into a
 * BannerModel with fastjson, so ActionHelper.openBanner opens a push target the same way it opens
 * a banner.
 */
package com.belvoro.player.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.config.App;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.ActionHelper;

/**
 * The push side of the app: whether notifications are on, the account alias pushes are addressed
 * to (the user's phone or account, set at login and cleared at logout), and the opening of a
 * tapped push's target.
 */
public class ToolsInitializer {

    private static final String STORE = "pushStore";
    private static final String KEY_ENABLED = "push_enabled";
    private static final String KEY_ALIAS = "push_alias";

    /**
     * Set by init. While it is null, store() falls back to App.getContext().
     */
    private static Context context;

    /**
     * Runs in every process of the app.
     */
    public static void init(App app) {
        context = app;
    }

    private static SharedPreferences store() {
        return (context != null ? context : App.getContext()).getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static void enable() {
        store().edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public static void disable() {
        store().edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public static boolean isNotificationEnabled() {
        // A missing flag counts as enabled, so notifications stay on until disable is called.
        return store().getBoolean(KEY_ENABLED, true);
    }

    /**
     * Addresses pushes to this account from now on.
     */
    public static void bindUserPhone(String account) {
        // A null or empty account is ignored, and any earlier alias stays in place.
        if (!TextUtils.isEmpty(account)) {
            store().edit().putString(KEY_ALIAS, account).apply();
        }
    }

    /**
     * Stops addressing pushes to this account, if they are addressed to it.
     */
    public static void clearPhone(String account) {
        // Removes the alias only when it equals the given account. Logging out of an account that
        // is not bound leaves the current alias, and a null account never clears it.
        if (account != null && account.equals(store().getString(KEY_ALIAS, null))) {
            store().edit().remove(KEY_ALIAS).apply();
        }
    }

    /**
     * Opens the target a tapped push names; its extra has the banner's fields (jump_type, url).
     */
    public static void handlePushMessage(Activity activity, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        ActionHelper.openBanner(activity, JSON.parseObject(extra, BannerModel.class));
    }
}
