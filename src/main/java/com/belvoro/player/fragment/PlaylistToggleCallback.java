/*
 * When a playlist add or remove request succeeds, posts event 6, shows a toast, updates the shared
 * ListCache for the item and plays the collect animation for that action.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.repository.ListCache;
import com.belvoro.player.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class PlaylistToggleCallback extends BaseObserver<StatusModel> {
    final InsightFragment fragment;
    final int action;
    final String itemId;

    PlaylistToggleCallback(InsightFragment fragment, LoadingView loadingView, int action, String itemId) {
        super(loadingView);
        this.fragment = fragment;
        this.action = action;
        this.itemId = itemId;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        EventBus.getDefault().post(EventFactory.create(6));
        // Action 1 adds the item id to the cache. Any other value removes it, so 0 and 2 both
        // remove.
        if (action == 1) {
            ToastUtils.show("已加入片单");
            ListCache.getInstance().addMid(itemId);
        } else {
            ToastUtils.show("移出片单");
            ListCache.getInstance().removeMid(itemId);
        }
        // This runs in both branches with the action as given, after the cache has already been
        // updated.
        fragment.setCollectAnimation(action, true);
    }
}
