/*
 * Builds and reads EventBus events: each is a Bundle with an int type stored under one key.
 */
package com.belvoro.player.config;

import android.os.Bundle;

/**
 * The app's EventBus events: a Bundle carrying an event type, to which the sender may add its own
 * values; subscribers read the type with getEventType.
 */
public class EventFactory {

    private static final String KEY_TYPE = "event_type";

    /**
     * Senders may put further values into the returned Bundle.
     */
    public static Bundle create(int type) {
        Bundle event = new Bundle();
        event.putInt(KEY_TYPE, type);
        return event;
    }

    /**
     * The event's type, or -1 for a Bundle that is no event.
     */
    public static int getEventType(Bundle event) {
        // Both a null event and a Bundle without the key give -1.
        return event == null ? -1 : event.getInt(KEY_TYPE, -1);
    }
}
