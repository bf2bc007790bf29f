/*
 * Application object that stores itself in a static field and, at startup, sets up logging, the
 * database, third-party SDKs, refresh-layout defaults, image picking and cropping, loading-state
 * layouts and the video player backend. onCreate drives all of it: initTools runs in every
 * process, and the rest runs only when isMainProcess matches this process by pid and package name.
 * getInstance, getContext and a return whatever onCreate stored, so they return null until
 * onCreate has run.
 */
package com.belvoro.player.config;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import java.util.List;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.DeviceInfoUtil;
import com.belvoro.player.utils.boxing.BoxingCropper;
import com.belvoro.player.utils.boxing.BoxingImageLoader;
import com.belvoro.player.utils.share.LeakInitializer;
import com.belvoro.player.utils.init.SdkInitializer;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ThirdPartyInitializer;
import com.belvoro.player.utils.manager.ToolsInitializer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.zhangyf.loadmanagerlib.LoadManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class App extends MultiDexApplication {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static App a() {
        return instance;
    }

    private void initBoxing() {
        com.bilibili.boxing.BoxingMediaLoader.getInstance().init(new BoxingImageLoader());
        com.bilibili.boxing.BoxingCrop.getInstance().init(new BoxingCropper());
    }

    @SuppressLint("MissingPermission")
    private void initDeviceInfo() {
        DeviceInfoUtil.init();
    }

    /**
     * The returned manager is discarded; the call only makes sure DatabaseManager is obtained once
     * during main-process startup.
     */
    private void initDatabase() {
        DatabaseManager.getInstance();
    }

    private void initSdk() {
        SdkInitializer.init(this);
    }

    private void initLogger() {
        // Turns off log output and console output but keeps bordered formatting, so LogUtils calls
        // elsewhere stay silent under this config.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false).setBorderSwitch(true);
    }

    private void initLoadManager() {
        LoadManager.init(R.layout.layout_loading, R.layout.layout_retry, R.layout.layout_empty);
    }

    private void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new HeaderFactory(this));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new FooterFactory(this));
    }

    private void initTools() {
        ToolsInitializer.init(this);
    }

    private void initLeakDetection() {
        LeakInitializer.init(this);
    }

    /**
     * Looks for this pid in the running-process list and requires its process name to equal the
     * package name, ignoring case; a secondary process with a suffixed name, or a null list, gives
     * false.
     */
    private boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // An exception while checking one entry is printed, and the loop moves on to the next
            // entry.
            try {
                if (appProcess.pid == pid && getPackageName().equalsIgnoreCase(appProcess.processName)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initTools so that any code reached from it that calls getInstance or
        // getContext gets this object instead of null.
        instance = this;
        initTools();
        // Everything below is skipped in non-main processes, and also when the process list is
        // unavailable.
        if (!isMainProcess()) {
            return;
        }
        Utils.init(instance);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        initLogger();
        initDeviceInfo();
        initDatabase();
        ThirdPartyInitializer.init(instance);
        initLeakDetection();
        initSdk();
        initRefreshLayout();
        initBoxing();
        initLoadManager();
        // API 16 and above use the Exo player manager with the Exo cache manager; older devices
        // only set the Ijk log level and leave PlayerFactory untouched here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
            CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//exo缓存模式
        } else {
            IjkPlayerManager.setLogLevel(8);
        }
    }
}
