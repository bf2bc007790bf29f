/*
 * Handles a tap on the local splash image: logged-out users go to WelcomeActivity, and logged-in
 * users follow the jump type and target stored in appConfigStore.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.statistics.StatisticsParams;

class SplashClickListener implements View.OnClickListener {
    final InitActivity activity;

    SplashClickListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // Uses the same test as InitActivity.navigateNext, so a set hasJumped also sends a
        // logged-in user to WelcomeActivity.
        if (user == null ||
                TextUtils.isEmpty(user.getToken()) ||
                TextUtils.isEmpty(user.getUid()) ||
                activity.hasJumped) {
            IntentUtils.startActivityAndFinish(activity.activity, WelcomeActivity.class);
            return;
        }

        PreferenceStore appConfigStore = new PreferenceStore(App.getInstance())
                .withName("appConfigStore");
        // A missing type gives -1, which matches no case, so the tap does nothing and the
        // countdown keeps running.
        int jumpType = appConfigStore.getInt("SPLASH_ACTIVITY_JUMP_TYPE", -1);
        String url = appConfigStore.getString("splash_activity_url");
        switch (jumpType) {
            case 0:     //外链跳转
                // Needs a non-empty string that starts with http, which also accepts https;
                // anything else leaves the tap without effect.
                if (!TextUtils.isEmpty(url)
                        && url.startsWith("http")) {
                    WebViewActivity.start(activity.activity, url);
                    activity.finish();
                }
                break;
            case 1:     //支付页跳转
                // The payment page opens whatever the stored string holds, after a statistics
                // event has been saved.
                DatabaseManager.saveEvent(StatisticsParams.build(
                        "scene_id", "12.1",
                        "type", "4"));
                RentPayActivity.start(activity.activity);
                activity.finish();
                break;
            case 2:     //电影详情跳转
                // The stored string is passed as the first argument to the detail screen; an empty
                // string leaves the tap without effect.
                if (!TextUtils.isEmpty(url)) {
                    MovieDetailInfoActivity.start(activity.activity, url, "", null);
                    activity.finish();
                }
                break;
        }
    }
}
