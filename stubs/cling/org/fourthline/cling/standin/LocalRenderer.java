// Stand-in of Cling (org.fourthline.cling, not served) for this project. Not a library class: the
// one DLNA renderer "on the network" (a device is not rebuilt). A control point's search finds it
// (ControlPointImpl); it offers AVTransport and RenderingControl and keeps their state: the address
// handed to it, the transport state, a position that advances with the main looper's clock
// (SystemClock.uptimeMillis, which Robolectric moves) while playing, and the volume (0..100).
// Nothing is decoded: a video lasts getMediaDuration() (ten minutes unless a test sets it), and at
// its end the renderer stops. Tests read its state here and may reset() it.
package org.fourthline.cling.standin;

import android.os.SystemClock;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Every action on either service lands in execute, which first runs advance so that a video that
 * has reached its end is already stopped before the action is judged. The state and position
 * getters also run advance first, while the other getters read the fields as they stand.
 */
public final class LocalRenderer implements ActionExecutor {

    public static final String FRIENDLY_NAME = "Living Room TV";
    public static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    public static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    public static final long DEFAULT_MEDIA_DURATION = 10 * 60 * 1000L;

    private static LocalRenderer instance;

    private final RemoteDevice device;
    private String transportURI;
    private String transportURIMetaData = "";
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long mediaDuration = DEFAULT_MEDIA_DURATION;
    private long duration;
    private long basePosition;
    private long startedAt;
    private int volume = 50;

    private LocalRenderer() {
        device = new RemoteDevice(
                new DeviceIdentity(new UDN("5f1c2a3e-0000-4000-8000-00000000d1a7")),
                new UDADeviceType("MediaRenderer"),
                new DeviceDetails(FRIENDLY_NAME, "Stand-in", "Local Renderer"),
                new RemoteService[]{new RemoteService(AV_TRANSPORT, this), new RemoteService(RENDERING_CONTROL, this)});
    }

    public static synchronized LocalRenderer get() {
        if (instance == null) {
            instance = new LocalRenderer();
        }
        return instance;
    }

    /** Back to a renderer with nothing loaded and volume 50 (the device itself stays the same). */
    public static synchronized void reset() {
        LocalRenderer renderer = get();
        renderer.transportURI = null;
        renderer.transportURIMetaData = "";
        renderer.state = TransportState.NO_MEDIA_PRESENT;
        renderer.mediaDuration = DEFAULT_MEDIA_DURATION;
        renderer.duration = 0;
        renderer.basePosition = 0;
        renderer.volume = 50;
    }

    public RemoteDevice getDevice() {
        return device;
    }

    public synchronized String getTransportURI() {
        return transportURI;
    }

    public synchronized TransportState getTransportState() {
        advance();
        return state;
    }

    /** Milliseconds into the loaded video. */
    public synchronized long getPosition() {
        advance();
        return currentPosition();
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized long getMediaDuration() {
        return mediaDuration;
    }

    /** How long the next address handed over lasts. */
    public synchronized void setMediaDuration(long millis) {
        mediaDuration = millis;
    }

    @Override
    public synchronized void execute(ActionInvocation invocation) throws ActionException {
        advance();
        String action = invocation.getActionName();
        if ("SetAVTransportURI".equals(action)) {
            String uri = (String) invocation.getInput("CurrentURI");
            if (uri == null || uri.isEmpty()) {
                throw new ActionException(402, "Invalid Args");
            }
            transportURI = uri;
            Object metadata = invocation.getInput("CurrentURIMetaData");
            transportURIMetaData = metadata == null ? "" : metadata.toString();
            duration = mediaDuration;
            basePosition = 0;
            state = TransportState.STOPPED;
        } else if ("Play".equals(action)) {
            requireMedia();
            // Play while already playing keeps startedAt, so the position keeps counting instead
            // of starting over.
            if (state != TransportState.PLAYING) {
                startedAt = SystemClock.uptimeMillis();
                state = TransportState.PLAYING;
            }
        } else if ("Pause".equals(action)) {
            if (state != TransportState.PLAYING) {
                throw new ActionException(701, "Transition not available");
            }
            basePosition = currentPosition();
            state = TransportState.PAUSED_PLAYBACK;
        } else if ("Stop".equals(action)) {
            if (transportURI != null) {
                basePosition = 0;
                state = TransportState.STOPPED;
            }
        } else if ("Seek".equals(action)) {
            requireMedia();
            String target = (String) invocation.getInput("Target");
            // toSeconds gives whole seconds, so the target becomes milliseconds here. A target
            // past the loaded duration is refused with 711, and a seek leaves the transport state
            // as it was.
            long position = PositionInfo.toSeconds(target) * 1000;
            if (target == null || position > duration) {
                throw new ActionException(711, "Illegal seek target");
            }
            basePosition = position;
            startedAt = SystemClock.uptimeMillis();
        } else if ("GetPositionInfo".equals(action)) {
            long position = currentPosition();
            invocation.setOutput("Track", transportURI == null ? 0L : 1L);
            invocation.setOutput("TrackDuration", PositionInfo.toTimeString(duration / 1000));
            invocation.setOutput("TrackMetaData", transportURIMetaData);
            invocation.setOutput("TrackURI", transportURI == null ? "" : transportURI);
            invocation.setOutput("RelTime", PositionInfo.toTimeString(position / 1000));
            invocation.setOutput("AbsTime", PositionInfo.toTimeString(position / 1000));
        } else if ("GetTransportInfo".equals(action)) {
            invocation.setOutput("CurrentTransportState", state.getValue());
            invocation.setOutput("CurrentTransportStatus", "OK");
            invocation.setOutput("CurrentSpeed", "1");
        } else if ("GetVolume".equals(action)) {
            invocation.setOutput("CurrentVolume", volume);
        } else if ("SetVolume".equals(action)) {
            Object desired = invocation.getInput("DesiredVolume");
            long value = desired instanceof Number ? ((Number) desired).longValue() : -1;
            if (value < 0 || value > 100) {
                throw new ActionException(402, "Invalid Args");
            }
            volume = (int) value;
        } else {
            throw new ActionException(401, "Invalid Action");
        }
    }

    private void requireMedia() throws ActionException {
        if (transportURI == null) {
            throw new ActionException(701, "Transition not available");
        }
    }

    /**
     * While playing, the position is basePosition plus the time since startedAt, capped at
     * duration. For example, a base of 2000 with playback started at 10000 and the clock at 13500
     * gives 5500.
     */
    private long currentPosition() {
        if (state != TransportState.PLAYING) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    /** A video that played to its end leaves the renderer stopped at the start. */
    private void advance() {
        if (state == TransportState.PLAYING && currentPosition() >= duration) {
            basePosition = 0;
            state = TransportState.STOPPED;
        }
    }
}
