package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void aStoreOpenedUnderAnyOfItsNamesReadsWhatAnotherWrote() {
        new PreferenceStore(RuntimeEnvironment.getApplication()).withName("appConfigStore")
                .putString("share_base_wap_url_save", "http://h/h5/");
        new PreferenceStore().withName("VideoPlayerSetting").put("player_setting_skip", false);

        assertEquals("http://h/h5/", new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save"));
        assertEquals("http://h/h5/", new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save"));
        assertFalse(new PreferenceStore().withName("VideoPlayerSetting").getBoolean("player_setting_skip", true));
        assertTrue(new PreferenceStore().withName("VideoPlayerSetting").getBoolean("player_setting_continue", true));
        // A missing text reads as "", a missing number as 0.
        assertEquals("", new PreferenceStore().withName("runRecordStore").getString("activeDeviceCode"));
        assertEquals(0, new PreferenceStore().withName("VideoPlayerSetting").getInt("density_v1"));
    }
}
