/*
 * Plays a downloaded episode from local storage on top of VideoPlayerActivity, configuring the
 * player for offline use. That means fullscreen, no Wi-Fi tip, no recommendations and no cast
 * button. launchWithExtras checks login and the two ids before packing title, path and ids into
 * extras. isCachePlayable lets callers decide whether a stored download can be opened at all.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.widget.media.PlayerController;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;

public class CacheVideoPlayerActivity extends VideoPlayerActivity {
    @BindView(R.id.cast)
    ImageView imgCast;

    @Override
    protected void initTitleBar() {

        // An empty title hides the title view with INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(title)) {
            player.getTitleTextView().setVisibility(View.INVISIBLE);
        } else {
            player.getTitleTextView().setText(title);
        }

        player.setIfCurrentIsFullscreen(true);
        player.getBackButton().setOnClickListener(new CacheBackClickListener(this));
        player.getBackButton().setVisibility(View.VISIBLE);
        player.setNeedShowWifiTip(false);

        playerHelper = new PlayerController(this, player);
        playerHelper.setOnlineMode(false);
        playerHelper.setShowRecommend(false);
        playerHelper.setPlayMode(1);
        player.setVideoAllCallBack(new CachePlayerCallback(this));

        player.setGSYVideoProgressListener(new CacheVideoProgressListener(this));

        // Records the connection type at start; later network changes reach
        // CacheNetChangeListener.
        netInfoModule = new NetInfoModule(getApplicationContext(), new CacheNetChangeListener(this));
        connectionType = netInfoModule.getCurrentConnectionType();

        // Both settings default to true when no stored preference exists.
        PreferenceStore store = new PreferenceStore(activity).withName("VideoPlayerSetting");
        skipHeadTail = store.getBoolean("player_setting_skip", true);
        autoContinue = store.getBoolean("player_setting_continue", true);
        imgCast.setVisibility(View.GONE);
    }

    /**
     * 启动方法
     *
     * @param context 上下文对象
     * @param mid     剧id
     * @param fid     影视剧id
     * @param path    视频path
     */
    public static void launch(Context context, String mid, String fid, String title, String path) {
        // Uses fixed defaults: source code 19 and a duration of "0".
        launchWithExtras(context, mid, fid, title, path, 19, "0");
    }

    public static void launchWithExtras(Context context, String mid, String fid, String title,
                                        String path, int videoFrom, String duration) {
        // The guards run in order: a logged-out user is sent to the login screen, and an empty mid
        // or fid only shows a toast. In each of these cases no player screen starts.
        if (DatabaseManager.isLoggedOut()) {
            LoginActivity.start(context);
            return;
        }
        if (TextUtils.isEmpty(mid)) {
            ToastUtils.show("mid缺失");
            return;
        }
        if (TextUtils.isEmpty(fid)) {
            ToastUtils.show("vid缺失");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), mid);
        bundle.putString(context.getString(R.string.intent_key_string), fid);
        bundle.putString(context.getString(R.string.intent_key_name), title);
        bundle.putInt(context.getString(R.string.intent_key_type), videoFrom);
        bundle.putString(context.getString(R.string.intent_key_data), duration);
        bundle.putString(context.getString(R.string.intent_key_path), path);
        IntentUtils.startActivity(context, CacheVideoPlayerActivity.class, bundle);
    }

    /**
     * 判断是否可以播放
     *
     * @param model 视频实体
     */
    public static boolean isCachePlayable(LocalEpisodeDownModel model) {
        // Returns true only when every check passes: non-null model, non-empty ts URL, ts status
        // 2, status 2, and an existing file at the ts save path. A model with ts status 2 but
        // status 1 returns false without touching the file system. Null statuses also give false.
        boolean playable = false;
        if (model != null && !TextUtils.isEmpty(model.getTsUrl())) {
            if (model.getTsStatus() != null && model.getTsStatus().intValue() == 2) {
                if (model.getStatus() != null && model.getStatus().intValue() == 2) {
                    File file = new File(model.getTsSavePath());
                    if (file.exists()) {
                        playable = true;
                    }
                }
            }
        }
        return playable;
    }
}
