/*
 * Keeps the process running as a foreground service, with an ongoing low-importance notification,
 * while downloads run. Callers use start and stop. onCreate builds the channel and notification
 * and calls startForeground, and onDestroy removes the notification. Binding is not supported, so
 * the service lives only between start and stop.
 */
package com.belvoro.player.download.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.belvoro.player.R;

/**
 * @Description: 后台下载支援服务
 * 下载进行时以前台服务运行
 */
public class ForegroundDownloadService extends Service {

    public static final int NOTIFICATION_ID = 0x1001;


    public static void start(Context context) {
        Intent intent = new Intent(context, ForegroundDownloadService.class);
        // From Android O on, a service started with startForegroundService must call
        // startForeground soon afterwards, which onCreate does. Older versions use a plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    public static void stop(Context context) {
        Intent intent = new Intent(context, ForegroundDownloadService.class);
        context.stopService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the class's simple name, and the builder below uses the same
            // string. On O and later this puts the notification on this channel, which has no
            // lights or vibration.
            String channelId = ForegroundDownloadService.class.getSimpleName();
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "后台下载",
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ForegroundDownloadService.class.getSimpleName());
        builder.setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("后台下载中")
                .setContentText("下载服务运行中,下载完成后自动关闭")
                .setSmallIcon(R.mipmap.ic_launcher);

        startForeground(NOTIFICATION_ID, builder.build());
    }


    @Override
    public void onDestroy() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
