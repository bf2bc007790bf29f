/*
 * A contract without state; the two register calls take a Context, so an implementation can reach
 * Android facilities while it follows the chosen device's services.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.IDevice;

/**
 * What casting asks of a DLNA stack: find renderers, pick one, follow its services, tear down.
 */
public interface IDLNAManager {

    void searchDevices();

    IDevice getSelectedDevice();

    void setSelectedDevice(IDevice device);

    void cleanSelectedDevice();

    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    void destroy();
}
