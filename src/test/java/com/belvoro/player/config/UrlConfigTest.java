/*
 * Checks that the belvoro.server system property, when set, replaces the scheme, host and port of
 * every URL that UrlConfig returns while keeping each path and query. Without the property, the
 * addresses written in the code are returned.
 */
package com.belvoro.player.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class UrlConfigTest {

    @After
    public void clearSetting() {
        // System properties last for the whole JVM, so the property is cleared after every test to
        // keep it from reaching the next one.
        System.clearProperty("belvoro.server");
    }

    @Test
    public void theLocalServerSettingReplacesSchemeAndHostOfEveryUrl() {
        System.setProperty("belvoro.server", "http://127.0.0.1:8123/");
        assertEquals("http://127.0.0.1:8123/", UrlConfig.getApiUrl());
        assertEquals("http://127.0.0.1:8123/", UrlConfig.getFileUrl());
        assertEquals("http://127.0.0.1:8123/index.php?m=census&c=common&a=statistics", UrlConfig.getCensusUrl());
        assertEquals("http://127.0.0.1:8123/index.php?m=common&c=Esoperate&a=searchMovie", UrlConfig.getSearchUrl());
    }

    @Test
    public void withoutTheSettingTheCodesUrlsStay() {
        // This test relies on clearSetting having run after any test that set the property.
        assertEquals("https://api.video.example/", UrlConfig.getApiUrl());
        assertEquals("https://census-api.video.example/index.php?m=census&c=common&a=statistics", UrlConfig.getCensusUrl());
    }
}
