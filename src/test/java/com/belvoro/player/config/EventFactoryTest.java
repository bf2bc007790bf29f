package com.belvoro.player.config;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventFactoryTest {

    @Test
    public void anEventCarriesItsTypeUnderBothNames() {
        Bundle event = EventFactory.create(12);
        event.putString("mid", "7");
        assertEquals(12, EventFactory.getEventType(event));
        assertEquals(12, EventFactory.getEventType(EventFactory.create(12)));
        assertEquals(-1, EventFactory.getEventType(new Bundle()));
    }
}
