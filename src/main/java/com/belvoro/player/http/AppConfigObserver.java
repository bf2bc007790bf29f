/*
 * Persists the server's app configuration into the appConfigStore preferences, writes one player
 * setting into VideoPlayerSetting, and starts a splash image download when needed. Most fields are
 * copied straight across, a few integer flags become booleans, and the splash entry decides
 * whether a file is fetched into a pictures storage directory.
 */
package com.belvoro.player.http;

import android.os.Environment;
import android.text.TextUtils;

import com.belvoro.player.config.App;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.PreferenceStore;

import java.io.File;

final class AppConfigObserver extends BaseObserver<UserConfig> {

    AppConfigObserver(LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
    }

    @Override
    protected void onSuccess(UserConfig config) {
        PreferenceStore preferenceStore = new PreferenceStore(App.getContext()).withName("appConfigStore");
        // Stored as true when forAudit is 0, not when it is nonzero.
        preferenceStore.put("APP_CONFIG_FOR_AUDIT",
                config.getForAudit() == 0);
        preferenceStore.putString("share_favor_desc", config.getShareFavorDesc());
        preferenceStore.putString("share_movie_desc", config.getShareMovieDesc());
        // True only when share equals 1; any other value stores false.
        preferenceStore.put("share_mini_program", config.getShare() == 1);
        //启动页处理
        String splashLocalPath = preferenceStore.getString("splash_local_path");
        if (config.getActivityModel() != null) {
            String splashUrl = config.getActivityModel().getSplash();
            //不相同则更新数据
            if (!splashLocalPath.equals(splashUrl)) {
                splashLocalPath = splashUrl;
                preferenceStore.putString("splash_local_path", splashUrl);
            }
            preferenceStore.putString("splash_activity_url", config.getActivityModel().getRedirectUrl());
            preferenceStore.put("SPLASH_ACTIVITY_JUMP_TYPE",
                    config.getActivityModel().getJumpType());
        } else {
            // With no activity the splash keys are removed and the path is emptied, so no download
            // starts below.
            preferenceStore.remove("splash_local_path");
            preferenceStore.remove("splash_activity_url");
            preferenceStore.remove("SPLASH_ACTIVITY_JUMP_TYPE");
            splashLocalPath = "";
        }
        if (!TextUtils.isEmpty(splashLocalPath)) {
            //拆分目录和文件名称
            String splashDir = DownloadUtils.getStorageDir(App.getContext(),
                    "splash",
                    Environment.DIRECTORY_PICTURES);
            FileUtil.createDir(splashDir);
            // The .nomedia file keeps Android's media scanner from indexing the splash images in
            // this directory.
            FileUtil.createFile(splashDir + File.separator + ".nomedia");
            // The local name is whatever FileUtil.getFileName takes from the URL, inside the
            // splash directory.
            File splash = new File(splashDir, FileUtil.getFileName(splashLocalPath));
            // Downloads only when no regular file with that name exists yet, so a repeated URL
            // does not fetch again.
            if (!splash.exists() || !splash.isFile()) {
                new DownloadUtils(splashLocalPath, splash.getAbsolutePath()).start();
            }
        }
        //投屏地址处理
        preferenceStore.putString("cast_screen_url", config.getScreen());
        preferenceStore.putString("expire_bg_vertical", config.getImgHome()); //过期背景
        preferenceStore.putString("expire_bg_horizontal", config.getImgPlay());
        preferenceStore.putString("share_base_wap_url_save", config.getShareUrlWAP());
        //红点
        preferenceStore.put("user_center_red_point", config.getRedPoint() == 1);
        preferenceStore.putString("announcement_des",config.getAnnouncement());
        preferenceStore.putString("announcement_spare_url",config.getSpareUrl());
        preferenceStore.putString("user_agreement",config.getUserAgreement());
        preferenceStore.putString("automatic_fee_deduction",config.getAutomaticFeeDeduction());
        preferenceStore.putString("privacy_protection",config.getPrivacyProtection());
        preferenceStore.putString("share_title_activity",config.getShareTitle());
        preferenceStore.putString("share_title_movie",config.getShareNotice());

        // Switches to the VideoPlayerSetting store for the default definition, which
        // VideoUrlModel.exchangeIndexDensity converts into an index.
        preferenceStore.withName("VideoPlayerSetting")
                .put("VIDEO_PLAYER_LIMIT_DENSITY_v1",
                VideoUrlModel.exchangeIndexDensity(config.getDefinition()));
    }
}
