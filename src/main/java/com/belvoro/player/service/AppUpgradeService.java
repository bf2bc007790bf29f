/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the package with a
 * progress notification and starts its installation. onStartCommand reads the start type and calls
 * checkUpgrade, whose observer stores the answer in appInfo and calls promptUpgrade. Confirming
 * the dialog calls downloadApk, and the download listener then drives showDownloadNotification,
 * the progress updates and onDownloadComplete. appInfo, notificationManager and
 * notificationBuilder are shared with those helper classes, and the two notification fields are
 * set only when the download starts. installApk is reached either directly on completion or
 * through InstallReceiver when the notification is tapped.
 */
package com.belvoro.player.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.manager.ActivityStack;

import io.reactivex.Observable;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用下载服务
 */

public class AppUpgradeService extends Service {
    /**
     * Intent extra carrying the start type. Any value other than START_TYPE_DEFAULT makes the
     * version check visible to the user.
     */
    public static final String START_TYPE_EXTRA = "extra_service_start_type";
    /**
     * Broadcast action sent by the notification's PendingIntent and handled by InstallReceiver.
     */
    public static final String ACTION_INSTALL = "broadcast_filters_action_install";
    public static final int UNKNOWN_SOURCES_REQUEST_CODE = 858;
    private static final int START_TYPE_DEFAULT = 0;
    /**
     * One fixed id, so the progress, completion and cancel calls all act on the same notification.
     */
    public static final int NOTIFICATION_ID = 4096;
    private int startType = START_TYPE_DEFAULT;

    private PendingIntent pendingIntent;
    BroadcastReceiver installReceiver;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    AppInfoModel appInfo;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // After a tap, InstallReceiver unregisters itself and nulls this field, so only a receiver
        // that is still registered is removed here.
        if (installReceiver != null) {
            unregisterReceiver(installReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readStartType(intent);
        checkUpgrade();
        return super.onStartCommand(intent, flags, startId);
    }

    final void showDownloadNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationManager：状态栏通知的管理类，负责发通知、清楚通知等。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //For Android 8.0
            NotificationChannel notificationChannel = new NotificationChannel(AppUpgradeService.class.getSimpleName(), "下载更新", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // This channel id must match the one created above on Android 8.0 and later.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), AppUpgradeService.class.getSimpleName());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);//必须设置，否则不显示 通知栏图标
        notificationBuilder.setContentTitle("下载中");
        notificationBuilder.setContentText("0%");
        // An ongoing notification cannot be swiped away while the download runs.
        notificationBuilder.setOngoing(true);//点击后自动消失
        // A determinate bar from 0 to 100, which UpgradeDownloadListener later updates in percent.
        notificationBuilder.setProgress(100, 0, false);

        // A tap on the notification asks InstallReceiver to install the downloaded package.
        Intent intent = new Intent(ACTION_INSTALL);
        // The receiver is registered before the PendingIntent is built, so a tap on the
        // notification finds a receiver for ACTION_INSTALL.
        registerInstallReceiver();
        // Android 12 and later require either FLAG_IMMUTABLE or FLAG_MUTABLE here. The app_name
        // resource id serves only as the request code.
        pendingIntent = PendingIntent.getBroadcast(this, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        // Any earlier notification with this id is cleared before the new one is posted.
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());//发通知
    }

    /**
     * Returns false without starting anything when the file is missing or its signatures differ
     * from the installed app's. Otherwise it opens the system installer and returns true.
     */
    public static Boolean installApk(String filling) {
        File apkFile = new File(filling);
        if (!apkFile.exists())
            return false;
        if (!hasAppSignature(apkFile.getAbsolutePath()))
            return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Before API 24 a plain file Uri works. From API 24 on, file Uris handed to other apps are
        // rejected, so a FileProvider content Uri with a read grant is used, and its authority
        // must match the declared provider.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(apkFile);
        } else {
            // 授予安装程序读取该文件的临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(App.getInstance(), "com.belvoro.mvmplayer.hd.file.provider", apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        App.getInstance().startActivity(intent);
        return true;
    }

    /**
     * Compares the archive's signatures with the installed app's as sets, so order does not
     * matter. An archive that cannot be parsed, a missing or empty signature list, or a failed
     * package lookup all give false.
     */
    private static boolean hasAppSignature(String apkPath) {
        PackageManager pm = App.getInstance().getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        PackageInfo installedInfo;
        try {
            installedInfo = pm.getPackageInfo(App.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || installedInfo.signatures == null) {
            return false;
        }
        return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
    }

    /**
     * 版本信息接口
     */
    private void checkUpgrade() {

        // os is fixed at 2 and version is the fixed string sent as the current version. An empty
        // channel falls back to website.
        RequestModel model = new RequestModel();
        model.put("os", 2);
        model.put("version", "1.2.3");
        model.put("osver", Build.VERSION.RELEASE);
        String channel = com.leon.channel.helper.ChannelReaderUtil.getChannel(this);
        if (TextUtils.isEmpty(channel)) {
            model.put("channel", "website");
        } else {
            model.put("channel", channel);
        }
        Observable<AppInfoModel> observable = ApiServices.getPrivateApi()
                .checkAppVersion(model.getPriParams())
                .compose(RxSchedulers.applySchedulers());

        // A check started by the user uses the top activity for loading and toasts, while the
        // default start checks silently. Either observer stops the service when it finishes.
        if (startType != START_TYPE_DEFAULT) {
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            observable.subscribe(new UpgradeCheckCallback(this, activity));
        } else {
            observable.subscribe(new SilentUpgradeCallback(this));
        }
    }

    private void showUpgradeDialog() {
        if (appInfo == null) {
            return;
        }
        // The dialog is built on the current top activity because a Service context cannot host a
        // dialog window.
        View view = LayoutInflater.from(ActivityStack.getInstance().getTopActivity()).inflate(R.layout.dialog_app_upgrade, null);
        TextView txtVersion = view.findViewById(R.id.txt_version_code);
        TextView txtContent = view.findViewById(R.id.txt_content);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.txt_cancel);
        txtVersion.setText("V" + appInfo.getCVersion());
        txtContent.setText(appInfo.getCNote());

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStack.getInstance().getTopActivity());
        builder.setView(view);
        // The dialog closes only through its two buttons, because back presses and outside taps
        // are ignored.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        btnConfirm.setOnClickListener(new UpgradeConfirmListener(this, dialog));
        btnCancel.setOnClickListener(new UpgradeCancelListener(this, dialog));
        // A transparent window background lets the layout's own background show.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 下载Apk
     */
    final void downloadApk() {
        // InstallReceiver rebuilds this same path from appInfo, so appInfo must be set and
        // unchanged between download and install.
        String targetDir = DownloadUtils.getStoragePath(getApplicationContext(), "");
        String localPath = targetDir + appInfo.getLocalFileName();
        new DownloadUtils(appInfo.getCUrl(), localPath, new UpgradeDownloadListener(this)).start();
    }


    /**
     * 读取启动方式
     */
    private void readStartType(Intent intent) {
        // A null intent keeps the previous start type.
        if (intent != null) {
            startType = intent.getIntExtra(START_TYPE_EXTRA, START_TYPE_DEFAULT);
        }
    }

    /**
     * 更新升级
     */
    protected void promptUpgrade() {
        // No dialog appears without a download URL, which is how an answer with no update is
        // handled.
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getCUrl())) {
            showUpgradeDialog();
        }
    }


    public void onDownloadComplete(String filePath) {


        // An empty path leaves the progress notification in place. Otherwise the finished state is
        // posted and then cleared before the installer is opened.
        if (!TextUtils.isEmpty(filePath)) {
            notificationBuilder.setContentTitle("下载完成");
            notificationBuilder.setContentText("100%");
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());//发通知
            notificationManager.cancel(NOTIFICATION_ID);
            installApk(filePath);
            ToastUtils.show("下载完成");
        }
    }

    private void registerInstallReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INSTALL);
        installReceiver = new InstallReceiver(this);
        // From Android 13 an app's own broadcast receiver says it takes no broadcasts of other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(installReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(installReceiver, intentFilter);
        }
    }

    /**
     * Compares dot-separated versions part by part as integers, and the first differing part
     * decides. Example: 1.10 against 1.9 gives 10 > 9, so true. When all shared parts match, the
     * longer version counts as newer: 1.2.0 against 1.2 is true, and 1.2 against 1.2 is false.
     */
    private static boolean isNewerVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2))
            return false;
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        int maxLength = Math.min(version1Array.length, version2Array.length);
        for (int i = 0; i < maxLength; i++) {
            int v1 = NumberUtils.toInt(version1Array[i]);
            int v2 = NumberUtils.toInt(version2Array[i]);
            if (v1 - v2 > 0) {
                return true;
            } else if (v1 - v2 < 0) {
                return false;
            }
        }
        return version1Array.length > version2Array.length;
    }


    /**
     * 请到"安全>设备管理>未知来源"设置中，勾选该选项(已经勾选的，就不需要再设置了).
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean canInstallPackages(Context context) {
        // Only callable on API 26 and later, where permission to install from unknown sources is
        // granted per app.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 进入未知来源应用 安装权限设置界面（android 8.0）
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Activity activity) {
        // The result returns to the given activity under UNKNOWN_SOURCES_REQUEST_CODE. The package
        // Uri opens this app's own entry in settings.
        activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getPackageName())), UNKNOWN_SOURCES_REQUEST_CODE);
    }

    /**
     * Returns null when the package is not installed.
     */
    public static PackageInfo getInstalledPackageInfo(String packageName) {
        PackageManager pm = App.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }
}
