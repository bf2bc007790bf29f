/*
 * Clickable span that reads the user agreement address from the app config preferences when tapped
 * and opens it in WebViewActivity.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belvoro.player.config.App;
import com.belvoro.player.config.SpKeys;
import com.belvoro.player.utils.PreferenceStore;

/**
 * Link in the login screen's agreement line that opens the user agreement page whose address the app
 * config stored.
 */
class UserAgreementSpan extends ClickableSpan {
    final LoginActivity activity;

    UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The address is read on each tap rather than at construction, so a value stored later is
        // still picked up.
        String url = new PreferenceStore(App.getInstance()).withName(SpKeys.APP_CONFIG_STORE).getString(SpKeys.USER_AGREEMENT);
        // With no stored address the tap does nothing.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(activity.activity, url);
        }
    }
}
