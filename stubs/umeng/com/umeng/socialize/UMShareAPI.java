/*
 * Stand-in of the Umeng social SDK's entry point (UMShareAPI) for this project. There is no
 * platform app or Umeng service here, so sign-in is a plain stand-in: getPlatformInfo answers
 * onComplete with an identity only when one was set, by a test through setAuthIdentity or by the
 * start's option, the system property "umeng.auth.identity" ("uid=...;accessToken=..."); otherwise
 * it answers onCancel, as when the user backs out of the platform's sign-in.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code reported with the answer to getPlatformInfo. */
    public static final int ACTION_GET_INFO = 2;

    /** System property holding the identity the sign-in answers with ("key=value;key=value"). */
    public static final String PROPERTY_AUTH_IDENTITY = "umeng.auth.identity";

    private static UMShareAPI instance;

    private static volatile Map<String, String> authIdentity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Test hook: the identity (for example "uid" and "accessToken") that sign-in answers with from
     * now on; null makes it answer cancel again.
     */
    public static void setAuthIdentity(Map<String, String> identity) {
        authIdentity = identity == null ? null : new HashMap<>(identity);
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Asks the platform for the user's identity; the answer comes on the main thread after this
     * call returns, as it would after the platform's sign-in screen.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> identity = currentIdentity();
                if (identity != null) {
                    listener.onComplete(platform, ACTION_GET_INFO, identity);
                } else {
                    listener.onCancel(platform, ACTION_GET_INFO);
                }
            }
        });
    }

    /** The platforms' screens report back through here; the stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the answers not yet delivered, so none reaches a screen that is going away. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    private static Map<String, String> currentIdentity() {
        Map<String, String> identity = authIdentity;
        if (identity != null) {
            return new HashMap<>(identity);
        }
        String option = System.getProperty(PROPERTY_AUTH_IDENTITY);
        if (option == null || option.trim().isEmpty()) {
            return null;
        }
        Map<String, String> parsed = new HashMap<>();
        for (String entry : option.split("[;,]")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                parsed.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        }
        return parsed.isEmpty() ? null : parsed;
    }
}
