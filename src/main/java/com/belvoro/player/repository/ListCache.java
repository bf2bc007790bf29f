/*
 * Process-wide singleton that holds collected movie ids in insertion order, with no duplicates.
 * loadCollectMids fills the set from the server. Screens query it with hasMid and keep it current
 * with addMid, removeMid and removeMids; clearMids empties it. Loading only adds ids, so ids
 * already in the set remain.
 */
package com.belvoro.player.repository;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.AllCollectMids;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * In-memory set of the ids of the movies the user collected, filled from the server and kept up
 * to date as screens add or remove collections.
 */
public class ListCache {

    private static ListCache instance;

    /**
     * A LinkedHashSet keeps insertion order and ignores a second add of the same id.
     */
    private final Set<String> collectMids = new LinkedHashSet<>();

    private ListCache() {
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    public static ListCache getInstance() {
        if (instance == null) {
            instance = new ListCache();
        }
        return instance;
    }

    /**
     * Asks the server for every collected movie id and keeps them; the callback hears the start,
     * the ids or the error.
     */
    public void loadCollectMids(final ListCallback<List<String>> callback, boolean showLoading, boolean showError,
                                LoadingView loadingView) {
        // onStart runs on the caller's thread before the request is built.
        callback.onStart();
        // A fresh RequestModel supplies the private-API parameters for each call.
        ApiServices.getPrivateApi().getAllCollectMids(new RequestModel().getPriParams())
                .compose(RxSchedulers.<AllCollectMids>applySchedulers())
                .subscribe(new BaseObserver<AllCollectMids>(loadingView, showLoading, showError) {
                    @Override
                    protected void onSuccess(AllCollectMids data) {
                        // A null payload or a missing mids list becomes an empty list, so the
                        // callback never receives null.
                        List<String> mids = data == null || data.getMids() == null ? new ArrayList<String>() : data.getMids();
                        // Ids are added to what is already cached, not swapped in; call clearMids
                        // first for a full reload, otherwise ids absent from this answer stay in
                        // the set.
                        collectMids.addAll(mids);
                        // The callback receives this answer's list, not the whole cached set.
                        callback.onSuccess(mids);
                    }

                    @Override
                    protected void onApiError(ApiException apiException) {
                        // A failed load leaves the cache unchanged.
                        callback.onError(apiException);
                    }
                });
    }

    public void clearMids() {
        collectMids.clear();
    }

    /**
     * Lookup is by exact string match.
     */
    public boolean hasMid(String mid) {
        return collectMids.contains(mid);
    }

    public void addMid(String mid) {
        collectMids.add(mid);
    }

    public void removeMid(String mid) {
        collectMids.remove(mid);
    }

    /**
     * A null list is ignored, and ids that are not in the set are skipped without error.
     */
    public void removeMids(List<String> mids) {
        if (mids != null) {
            collectMids.removeAll(mids);
        }
    }
}
