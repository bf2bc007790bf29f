/*
 * Measures how long a lifecycle owner stays resumed and saves one duration event per pause.
 * ON_RESUME records the start time. ON_PAUSE asks the provider for a scene id, converts the
 * elapsed time to whole seconds and stores it through DatabaseManager. The event includes the
 * provider's extra only when that extra is non-empty.
 */
package com.belvoro.player.utils.statistics;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belvoro.player.daogen.DatabaseManager;

public class CountTimeObserver implements LifecycleObserver {
    private SceneProvider listener;
    /**
     * Zero until the first ON_RESUME; each resume overwrites it.
     */
    private long startTime = 0;

    public CountTimeObserver(SceneProvider listener) {
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startTimeCount() {
        startTime = System.currentTimeMillis();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopTimeCount() {
        if (listener == null) return;

        String sceneId = listener.getSceneId();
        // Without a scene id nothing is recorded for this pause.
        if (TextUtils.isEmpty(sceneId)) return;

        long pastTime = System.currentTimeMillis() - startTime;
        // Milliseconds are truncated to seconds and then raised to at least 1. For example, 2600
        // ms gives 2 and 400 ms gives 1.
        long pastSecond = pastTime / 1000;
        if (pastSecond == 0) {
            pastSecond = 1;
        }
        String sceneExtra = listener.getSceneExtra();
        if (!TextUtils.isEmpty(sceneExtra)){
            DatabaseManager.saveEvent(StatisticsParams.buildWithExtra(sceneExtra, "duration", String.valueOf(pastSecond), "scene_id", sceneId));
        }else {
            DatabaseManager.saveEvent(StatisticsParams.build("duration", String.valueOf(pastSecond), "scene_id", sceneId));
        }
    }

    public void setSceneId(String sceneId) {
    }

    public interface SceneProvider {
        String getSceneId();
        String getSceneExtra();
    }
}
