/*
 * Handles the count response for CacheTaskFragment's cache tasks, showing the remaining-count
 * label only when getUnlook() is five or less and hiding it otherwise.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CacheTaskNumModel;

class CacheTaskNumCallback extends BaseObserver<CacheTaskNumModel> {
    final CacheTaskFragment owner;

    CacheTaskNumCallback(CacheTaskFragment owner, LoadingView loadingView) {
        super(loadingView);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // Both flags are set after super.onRequestStart(), so these values override whatever it
        // assigns and the request runs without a loading view or error toast.
        showErrorToast = false;
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(CacheTaskNumModel data) {
        // Example: unlook 3 shows the label with 3 filled into str_count_left, while unlook 6
        // hides it.
        if (data.getUnlook() <= 5) {
            owner.txtCacheCount.setVisibility(View.VISIBLE);
            owner.txtCacheCount.setText(String.format(owner.getString(R.string.str_count_left), data.getUnlook()));
        } else {
            owner.txtCacheCount.setVisibility(View.GONE);
        }
    }
}
