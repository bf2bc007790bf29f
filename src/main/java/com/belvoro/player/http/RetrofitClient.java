/*
 * Lazily creates one client object whose constructor builds the shared OkHttp client, so every
 * Retrofit handed out uses the same connection pool, timeouts and cookie jar. forBaseUrl memoizes
 * one Retrofit per exact base URL string in a map guarded by the instance lock. A later call with
 * the same string returns the cached Retrofit instead of building a new one.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.App;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit instances of the app: one OkHttp client (with the HTTP session's cookies)
 * shared by all of them, one Retrofit per base URL, answers parsed by FastJsonConverterFactory and
 * calls returned as RxJava 2 Observables.
 */
public class RetrofitClient {

    /**
     * Seconds allowed to open a connection.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 15;

    /**
     * Used for both the read timeout and the write timeout, in seconds.
     */
    private static final int READ_WRITE_TIMEOUT_SECONDS = 30;

    /**
     * Created on the first getInstance call; because the accessor is static synchronized, it is
     * created only once across threads.
     */
    private static RetrofitClient instance;

    private final OkHttpClient okHttpClient;

    /**
     * Keyed by the exact string passed in, so two spellings of one address get separate Retrofits,
     * both over the same OkHttp client.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private RetrofitClient() {
        // The HTTP session manager serves as the cookie jar, so cookies are stored and sent the
        // same way under every base URL.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cookieJar(HttpSessionManager.getInstance(App.getContext()))
                .build();
    }

    /**
     * The Retrofit for services under baseUrl (which must end with '/').
     */
    public synchronized Retrofit forBaseUrl(String baseUrl) {
        // Lookup and insert run under the same lock, so concurrent callers never build two
        // Retrofits for one URL.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
