/*
 * Lazily creates one Retrofit service per interface against the current API base URL and caches
 * it. clear() drops both, so the next getter builds them again from whatever UrlConfig.getApiUrl()
 * returns at that point.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.UrlConfig;

public class ApiServices {

    private static PublicApi publicApi;
    private static MovieApiService privateApi;

    public static void clear(){
        publicApi = null;
        privateApi = null;
    }

    private ApiServices() {
        // Throwing here also blocks reflective instantiation of this static holder.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static PublicApi getPublicApi() {
        if (publicApi == null) {
            publicApi = RetrofitClient.getInstance().forBaseUrl(UrlConfig.getApiUrl()).create(PublicApi.class);
        }
        return publicApi;
    }

    public static  MovieApiService getPrivateApi() {
        if (privateApi == null) {
            privateApi = RetrofitClient.getInstance().forBaseUrl(UrlConfig.getApiUrl()).create(MovieApiService.class);
        }
        return privateApi;
    }
}
