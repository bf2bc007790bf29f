/*
 * A base activity that times each resumed stretch of the screen. It attaches a CountTimeObserver
 * to its own lifecycle in onCreate and detaches it in onDestroy. Subclasses supply the scene id,
 * and the scene extra stays empty unless overridden.
 */
package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.activity.BaseActivity;

public abstract class CountTimeActivity extends BaseActivity implements CountTimeObserver.SceneProvider{

    public CountTimeObserver countTimeObserver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countTimeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(countTimeObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countTimeObserver);
    }

    @Override
    public abstract String getSceneId();

    @Override
    public String getSceneExtra(){
        return "";
    }
}
