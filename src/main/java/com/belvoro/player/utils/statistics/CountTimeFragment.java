/*
 * Lets a fragment report how long it stays resumed, using the same CountTimeObserver as the
 * activity base class, with the fragment itself as the scene provider.
 */
package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.fragment.BaseFragment;

/**
 * Fragment counterpart of CountTimeActivity; the observer is created and removed in the
 * onActivityCreated and onDestroy overrides.
 */
public abstract class CountTimeFragment extends BaseFragment implements CountTimeObserver.SceneProvider{
    protected CountTimeObserver countTimeObserver;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single observer registered even if onActivityCreated runs again
        // for the same fragment instance.
        if (countTimeObserver == null) {
            countTimeObserver = new CountTimeObserver(this);
            getLifecycle().addObserver(countTimeObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countTimeObserver);
    }

    @Override
    public abstract String getSceneId();

    @Override
    public String getSceneExtra(){
        // An empty extra makes the observer save the event without an extra.
        return "";
    }

}
