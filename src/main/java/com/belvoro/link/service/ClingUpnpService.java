/*
 * Extends Cling's Android service and exposes it through a local binder. Code bound in the same
 * process calls getService on the binder to reach the registry and the control point.
 */
package com.belvoro.link.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP stack as an Android service: the player binds it while casting and hands it to
 * ClingManager through the binder's getService().
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {

    private final LocalBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public UpnpService getUpnpService() {
        return upnpService;
    }

    /**
     * The registry and control point are read from the inherited upnpService on each call rather
     * than cached here.
     */
    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class LocalBinder extends Binder {

        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
