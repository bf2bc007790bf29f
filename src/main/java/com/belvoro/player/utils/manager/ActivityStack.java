/*
 * Keeps one shared list of live activities. onActivityCreated adds each activity and
 * onActivityDestroyed removes it; the other callbacks do nothing. Lookups compare exact classes,
 * so a subclass never matches its parent class. The finish methods loop over a copy, so a removal
 * from the list during the loop cannot disturb it. The list has no locking and is fed by lifecycle
 * callbacks, which arrive on the main thread.
 */
package com.belvoro.player.utils.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in the order they were created, fed by the activity lifecycle
 * callbacks App registers; the last one is the top.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Kept in creation order, so after the last activity is destroyed, getTopActivity returns the
     * one created before it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean hasActivity(Class<?> type) {
        for (Activity activity : activities) {
            if (activity.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<?> type) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == type) {
                // finish only asks the activity to close. It stays in the list until
                // onActivityDestroyed runs, so hasActivity can still report it right after this
                // call.
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity not of the class.
     */
    public void finishAllExcept(Class<?> type) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != type) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
