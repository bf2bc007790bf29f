/*
 * Builds and starts explicit intents for the app's own screens, adding the new-task flag or
 * falling back to a plain start when the context is not an activity, and builds a plain-text share
 * intent.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens with their extras; a request code is used when the context is an
 * activity that can receive the result.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Outside an activity a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras, int requestCode) {
        // A non-activity context cannot receive a result, so the request code is dropped and the
        // screen opens as a normal start.
        if (!(context instanceof Activity)) {
            startActivity(context, target, extras);
            return;
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> target) {
        // The next screen is started before finish, so there is no moment with neither screen on
        // the way.
        startActivity(activity, target, null);
        activity.finish();
    }

    /**
     * A plain-text send intent carrying the text.
     */
    public static Intent getShareTextIntent(String text) {
        // The intent has no target, so callers usually wrap it in a chooser before starting it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
