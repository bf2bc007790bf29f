/*
 * Sends UPnP commands to a media renderer through Cling. Each public command finds the service it
 * needs on the device selected at that moment. If either that service or the control point is
 * missing, the command reports failure through the callback and returns. Otherwise it hands a
 * Cling action callback to the control point. Cling answers on its own threads, and the shared
 * main-looper Handler reposts every answer. playNew chains two actions, sets the transport URI and
 * then plays, while seek and the volume calls leave the cached state untouched.
 */
package com.belvoro.link.control;

import android.os.Handler;
import android.os.Looper;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.link.util.Utils;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

/**
 * Plays on the device selected in ClingManager: every call goes to its AVTransport or
 * RenderingControl service through the control point, and the callback (which may be null) hears
 * the answer. The current state is the renderer's as last known: playing 1, paused 2, stopped 3,
 * transitioning 4 (the cast receiver sets it from broadcasts; successful play, pause and stop set
 * it too).
 */
public class ClingPlayControl {

    /**
     * Plain int codes, not an enum; setCurrentState accepts any int, so nothing here rejects
     * values outside 1..4.
     */
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;
    public static final int TRANSITIONING = 4;

    /**
     * One Handler bound to the main looper, shared by every instance through the static succeed
     * and fail helpers.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Starts at STOP and changes only on a successful play, pause or stop, or through
     * setCurrentState; failed actions leave it as it was.
     */
    private int mCurrentState = STOP;

    /**
     * Hands the address (and the title, as DIDL-Lite metadata) to the renderer, then starts it.
     */
    public void playNew(final String url, String title, final ControlCallback<Void> callback) {
        // The service is looked up again on every call, so selecting another device between calls
        // points the next command at the new one.
        final Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        // Play is issued only from this success handler. A renderer that rejects the URI never
        // receives Play, and the callback hears only the SetAVTransportURI failure. On success the
        // same callback is passed on and receives Play's outcome.
        execute(new SetAVTransportURI(service, url, createMetadata(url, title)) {
            @Override
            public void success(ActionInvocation invocation) {
                play(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public void play(final ControlCallback<Void> callback) {
        Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                // The state is set before the callback is posted, so when the main-thread callback
                // runs, getCurrentState already reports PLAY.
                mCurrentState = PLAY;
                succeed(callback, null);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public void pause(final ControlCallback<Void> callback) {
        Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        execute(new Pause(service) {
            @Override
            public void success(ActionInvocation invocation) {
                mCurrentState = PAUSE;
                succeed(callback, null);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public void stop(final ControlCallback<Void> callback) {
        Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                mCurrentState = STOP;
                succeed(callback, null);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    /**
     * @param position milliseconds from the start of the video
     */
    public void seek(int position, final ControlCallback<Void> callback) {
        Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        // The millisecond position goes through Utils.getStringTime before it becomes the Seek
        // target.
        execute(new Seek(service, Utils.getStringTime(position)) {
            @Override
            public void success(ActionInvocation invocation) {
                // The cached state is not touched: after seeking while paused it still reads
                // PAUSE.
                succeed(callback, null);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public void getPositionInfo(final ControlCallback<PositionInfo> callback) {
        Service service = findService(ClingManager.AV_TRANSPORT_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        // GetPositionInfo reports through received rather than success, and the PositionInfo
        // object goes to the callback unchanged.
        execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                succeed(callback, positionInfo);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public void getVolume(final ControlCallback<Integer> callback) {
        Service service = findService(ClingManager.RENDERING_CONTROL_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation invocation, int currentVolume) {
                // The int is autoboxed to fit ControlCallback<Integer>.
                succeed(callback, currentVolume);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    /**
     * @param volume 0..100
     */
    public void setVolume(int volume, final ControlCallback<Void> callback) {
        Service service = findService(ClingManager.RENDERING_CONTROL_SERVICE);
        if (!canExecute(service, callback)) {
            return;
        }
        // The volume is sent as given; nothing here clamps it to 0..100, so an out-of-range value
        // comes back through failure only if the renderer rejects it.
        execute(new SetVolume(service, volume) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, null);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, defaultMsg);
            }
        });
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    /**
     * Returns null in three cases: nothing is selected, the selected entry wraps no Cling device,
     * or the device lacks the requested service type. canExecute treats all three alike.
     */
    private Service findService(ServiceType serviceType) {
        ClingDevice device = (ClingDevice) ClingManager.getInstance().getSelectedDevice();
        if (Utils.isNull(device) || Utils.isNull(device.getDevice())) {
            return null;
        }
        Device clingDevice = device.getDevice();
        return clingDevice.findService(serviceType);
    }

    private boolean canExecute(Service service, ControlCallback<?> callback) {
        // Both checks are needed, because execute dereferences the control point with no null
        // check of its own. Either case gives the same message.
        if (Utils.isNull(service) || Utils.isNull(ClingManager.getInstance().getControlPoint())) {
            fail(callback, "no device selected");
            return false;
        }
        return true;
    }

    /**
     * Called only after canExecute has passed; the control point is read from ClingManager again
     * rather than passed in.
     */
    private void execute(ActionCallback actionCallback) {
        ControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        controlPoint.execute(actionCallback);
    }

    /**
     * Cling answers on its own threads; the callback hears it on the main thread.
     */
    private static <T> void succeed(final ControlCallback<T> callback, final T result) {
        // A null callback means the action still runs but its result is dropped.
        if (Utils.isNotNull(callback)) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.success(result);
                }
            });
        }
    }

    /**
     * canExecute also calls this on the caller's thread, yet the failure still arrives later on
     * the main thread, after the command method has returned.
     */
    private static void fail(final ControlCallback<?> callback, final String message) {
        if (Utils.isNotNull(callback)) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.fail(message);
                }
            });
        }
    }

    /**
     * The DIDL-Lite description of one video item: its title and address.
     */
    private static String createMetadata(String url, String title) {
        // Item id 1 under parent 0, class videoItem, and a protocolInfo that accepts any video
        // type over HTTP GET are fixed; only the title and address vary, and both are escaped.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + escape(title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + escape(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    /**
     * Null becomes an empty string, so a missing title gives an empty dc:title. The ampersand is
     * replaced first so the entities made for the later characters are not escaped twice; for
     * example a & b <c> becomes a &amp; b &lt;c&gt;.
     */
    private static String escape(String text) {
        if (Utils.isNull(text)) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
