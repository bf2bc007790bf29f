/*
 * Gives the API base address, read from UrlConfig on every call.
 */
package com.belvoro.player.config;

/**
 * Base address of the API, as UrlConfig gives it.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return UrlConfig.getApiUrl();
    }
}
