/*
 * Polls one service of a renderer on the main looper and turns changed answers into broadcasts.
 * start posts the watcher itself as a Runnable. Each run sends one asynchronous query through the
 * current control point and posts itself again after INTERVAL. Answers arrive in the inner
 * callbacks, which pass the value to onValue; it compares the value with the last one so only
 * changes are sent. stop clears isRunning and removes pending posts, and the same flag also
 * silences answers that arrive after stopping.
 */
package com.belvoro.link.service.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belvoro.link.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

/**
 * Follows one service of the selected renderer and broadcasts its changes inside the app: the
 * AVTransport state as "com.belvoro.link.action." + the state in lower case (playing,
 * paused_playback, stopped, transitioning, no_media_present), the RenderingControl volume as
 * ACTION_VOLUME with the extra EXTRA_VOLUME. The renderer sends no events, so it is asked every
 * INTERVAL ms; the first answer is always broadcast.
 */
class RendererWatcher implements Runnable {

    static final String ACTION_PREFIX = "com.belvoro.link.action.";
    static final String ACTION_VOLUME = ACTION_PREFIX + "volume";
    static final String EXTRA_VOLUME = "volume";
    static final long INTERVAL = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final Service mService;
    private final boolean isTransport;
    private boolean isRunning;
    private Object mLastValue;

    RendererWatcher(Context context, Service service, boolean transport) {
        // The application context is kept when there is one, so a long-lived poller does not hold
        // on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mService = service;
        isTransport = transport;
    }

    void start() {
        isRunning = true;
        mHandler.post(this);
    }

    void stop() {
        isRunning = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        ControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        // A missing control point ends the loop: the method returns without posting again, so the
        // watcher stays idle until start is called again.
        if (!isRunning || Utils.isNull(controlPoint)) {
            return;
        }
        if (isTransport) {
            controlPoint.execute(new TransportInfoCallback());
        } else {
            controlPoint.execute(new VolumeCallback());
        }
        // The next poll is scheduled without waiting for the answer, so with a slow renderer more
        // than one query can be outstanding.
        mHandler.postDelayed(this, INTERVAL);
    }

    private void onValue(Object value, Intent intent) {
        // equals on a String state or a boxed Integer volume suppresses repeats; for example,
        // volumes 30, 30, 35 send two broadcasts.
        if (!isRunning || value.equals(mLastValue)) {
            return;
        }
        mLastValue = value;
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    private class TransportInfoCallback extends GetTransportInfo {

        TransportInfoCallback() {
            super(mService);
        }

        @Override
        public void received(ActionInvocation invocation, TransportInfo transportInfo) {
            // Lower-casing with Locale.US gives the same action names whatever the device
            // language; for example, PAUSED_PLAYBACK becomes paused_playback.
            String state = transportInfo.getCurrentTransportState().getValue().toLowerCase(java.util.Locale.US);
            onValue(state, new Intent(ACTION_PREFIX + state));
        }

        /**
         * Failures are dropped; polling goes on and the last value stays, so a state is sent again
         * only once it changes.
         */
        @Override
        public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        }
    }

    private class VolumeCallback extends GetVolume {

        VolumeCallback() {
            super(mService);
        }

        @Override
        public void received(ActionInvocation invocation, int currentVolume) {
            onValue(currentVolume, new Intent(ACTION_VOLUME).putExtra(EXTRA_VOLUME, currentVolume));
        }

        @Override
        public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        }
    }
}
