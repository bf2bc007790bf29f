/*
 * Runs the launch screen. It registers the device if no activation id is stored and shows a
 * downloaded splash image if one exists. It leaves after a countdown or a user action. Logged-in
 * users first get a user-info request handled by LoginUserCallback, while all other users start
 * the countdown at once. navigateNext chooses WelcomeActivity or HomeActivity from the stored
 * login, and the flags hasLocalSplash and hasJumped are shared with the countdown and click
 * helpers.
 */
package com.belvoro.player.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.ErrorLogService;
import com.belvoro.player.service.SyncDataService;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.StatusBarUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.manager.ToolsInitializer;
import com.belvoro.player.utils.netstate.TANetWorkUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class InitActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_skip)
    TextView txtSkip;

    /**
     * Set by loadLocalSplash; decides the countdown length, whether the skip label appears and
     * whether the image responds to taps.
     */
    boolean hasLocalSplash = false;
    /**
     * When true, navigation goes to WelcomeActivity even for a logged-in user.
     */
    boolean hasJumped = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_init;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initTitleBar() {
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    protected void initData() {
        checkDeviceActivation();
        // Has to run before the countdown starts, because startCountdown reads hasLocalSplash.
        loadLocalSplash();
        UserEntity user = DatabaseManager.getLastLoginUser();

        // A user counts as logged in only with both a token and a uid, the same test navigateNext
        // uses.
        if (user != null &&
                !TextUtils.isEmpty(user.getToken()) &&
                !TextUtils.isEmpty(user.getUid())) {
            fetchSplashConfig();
        } else {
            startCountdown();
        }
        // Background sync and error-log uploads start only when a network is available and the
        // service is not already running.
        if (TANetWorkUtil.isNetworkAvailable(activity)) {
            if (!com.blankj.utilcode.util.ServiceUtils.isServiceRunning(SyncDataService.class.getName()))
                SyncDataService.enqueue(activity, false);

            if (!com.blankj.utilcode.util.ServiceUtils.isServiceRunning(ErrorLogService.class.getName()))
                ErrorLogService.enqueue(activity);
        }
    }

    /**
     * 发送设备激活信息
     */
    private void checkDeviceActivation() {
        PreferenceStore preferenceStore = new PreferenceStore()
                .withName("runRecordStore");
        // A missing key and an empty stored id both count as not activated.
        boolean isActived = preferenceStore.contains("activeDeviceCode") && !TextUtils.isEmpty(preferenceStore.getString("activeDeviceCode"));
        if (!isActived) {
            RequestModel requestModel = new RequestModel();
            String deviceId = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
            requestModel.put("uuid", deviceId);
            requestModel.put("os", 2);
            requestModel.put("identify", deviceId);
            String channel = com.leon.channel.helper.ChannelReaderUtil.getChannel(this);
            // Falls back to "website" when no channel can be read.
            if (TextUtils.isEmpty(channel)) channel = "website";
            requestModel.put("channel", channel);
            // Loading and error display are turned off, and only a successful response stores the
            // id, so after a failure the next launch sends the request again.
            ApiServices.getPrivateApi().activateApp(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DeviceIdCallback(this, null, false, false));
        }
    }

    private void fetchSplashConfig() {
        RequestModel requestModel = new RequestModel();
        // initData does not start the countdown in this branch; the callback receives this
        // activity and handles what follows.
        ApiServices.getPrivateApi().getUserInfo(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginUserCallback(this, this));
    }

    /**
     * 加载本地广告页
     */
    private void loadLocalSplash() {
        String splashUrl = new PreferenceStore(App.getInstance())
                .withName("appConfigStore")
                .getString("splash_local_path");
        if (!TextUtils.isEmpty(splashUrl)) {
            // The file is looked up in the splash pictures directory by the name taken from the
            // stored URL, so a URL with no downloaded file leaves the flag false.
            File splashDir = new File(DownloadUtils.getStorageDir(activity, "splash", Environment.DIRECTORY_PICTURES),
                    FileUtil.getFileName(splashUrl));
            if (splashDir.exists() && splashDir.isFile()) {
                ImageLoader.load(splashDir.getAbsolutePath(), activity).into(img);
                hasLocalSplash = true;
            }
        }
    }

    /**
     * 跳转到对应的Activity
     */
    final void navigateNext() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null ||
                TextUtils.isEmpty(user.getToken()) ||
                TextUtils.isEmpty(user.getUid()) ||
                hasJumped) {
            //未登录
            IntentUtils.startActivityAndFinish(activity, WelcomeActivity.class);
        } else {
            //已登录进入首页
            IntentUtils.startActivityAndFinish(activity, HomeActivity.class);
            ToolsInitializer.bindUserPhone(user.getPhone());
        }
    }

    /**
     * 开始倒计时跳转下一个界面
     */
    final void startCountdown() {
        // With a splash there are five ticks, 0 to 4, the first after one second and then one per
        // second, about five seconds in all. Without one there are two ticks, both at one second
        // because the period is 0, so navigation follows after about one second.
        int periodDelay, interval;
        if (hasLocalSplash) {
            periodDelay = 1;
            interval = 5;
            img.setOnClickListener(new SplashClickListener(this));
        } else {
            periodDelay = 0;
            interval = 2;
        }
        // Ticks arrive on the computation scheduler and are moved to the main thread, because the
        // consumer updates views and the completion action starts activities.
        addDisposable(io.reactivex.Observable.intervalRange(0, interval, 1, periodDelay, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new SplashNavigateAction(this))
                .subscribe());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, home and menu are consumed so they cannot dismiss the launch screen; every other
        // key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_MENU
        ) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void requestPermissions() {
    }

    @OnClick(R.id.txt_skip)
    public void onViewClicked() {
        navigateNext();
    }
}
