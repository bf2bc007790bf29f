/*
 * Contract for holding the currently selected device, registering AVTransport and RenderingControl
 * with a Context, and tearing that state down.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.IDevice;

public interface IDeviceManager {

    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    void cleanSelectedDevice();

    void destroy();

    void setSelectedDevice(IDevice device);

    IDevice getSelectedDevice();
}
