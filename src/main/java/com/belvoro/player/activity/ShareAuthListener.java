/*
 * Handles a third-party platform authorization: on completion it passes the platform and the
 * returned key-value map to the login activity, on error it shows the error text, and start and
 * cancel do nothing.
 */
package com.belvoro.player.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives the third-party sign-in answer and hands the platform identity to the login request.
 */
class ShareAuthListener implements UMAuthListener {
    final LoginActivity activity;

    ShareAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        activity.loginWithThirdParty(platform, data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Only the error's message reaches the user, and a cancel shows nothing.
        activity.showMessage(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
