/*
 * Three-step contract used by ListCache: onStart first, then onSuccess with the data or onError
 * with the failure.
 */
package com.belvoro.player.repository;

import com.belvoro.player.http.ApiException;

/**
 * Told when a cached list starts loading, arrives or fails.
 */
public interface ListCallback<T> {

    void onStart();

    void onSuccess(T response);

    void onError(ApiException e);
}
