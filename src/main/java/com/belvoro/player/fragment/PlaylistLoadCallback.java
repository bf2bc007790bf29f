/*
 * Implements the list callback for a list of strings with empty success, start and error methods,
 * so any load reported to it changes nothing.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.repository.ListCallback;

import java.util.List;

class PlaylistLoadCallback implements ListCallback<List<String>> {
    final InsightFragment fragment;

    PlaylistLoadCallback(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<String> response) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException e) {

    }
}
