/*
 * Shows the rating dialog in two modes that share the private show method. showIfNeeded passes
 * record true, and the on-request show passes false. Both listeners get that flag, so each can
 * tell which mode opened the dialog. countOpen is the only method here that raises the count;
 * showIfNeeded only reads the store.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.utils.PreferenceStore;

/**
 * "Rate us" dialog with a star bar; more than three stars open the store page. It comes up by
 * itself after a few finished cached plays (counted by countOpen), at most until the user rated
 * once, and from the about page on request. The count and the shown flag live in the
 * "appStoreDialogStore" preferences.
 */
public class AppStoreDialog {

    private static final String STORE_NAME = "appStoreDialogStore";
    private static final String KEY_RECORD = "appStoreDialogRecord";
    private static final String KEY_HAS_SHOW = "appStoreDialogHasShow";
    /**
     * Finished plays counted before the dialog asks by itself.
     */
    private static final int OPENS_BEFORE_ASKING = 3;

    private AppStoreDialog() {
    }

    /**
     * Counts one finished play towards the automatic ask.
     */
    public static void countOpen() {
        // Reads the count and writes it back, so each call adds one. With nothing stored it starts
        // from 0, so the first call stores 1.
        PreferenceStore store = new PreferenceStore().withName(STORE_NAME);
        store.put(KEY_RECORD, store.getInt(KEY_RECORD, 0) + 1);
    }

    /**
     * Asks once enough plays were counted, unless the user already rated. Closing it without a
     * rating starts the count again.
     */
    public static void showIfNeeded(Activity activity) {
        PreferenceStore store = new PreferenceStore().withName(STORE_NAME);
        // For example, with the count at 2 nothing shows; at 3 or more the dialog appears unless
        // the rated flag is set. Once KEY_HAS_SHOW is true the count no longer matters.
        if (store.getBoolean(KEY_HAS_SHOW, false) || store.getInt(KEY_RECORD, 0) < OPENS_BEFORE_ASKING) {
            return;
        }
        show(activity, true);
    }

    /**
     * Asks on request; the count is left as it is.
     */
    public static void show(Activity activity) {
        show(activity, false);
    }

    private static void show(Activity activity, boolean record) {
        // Inflated with no parent, because AlertDialog.setView attaches the view itself.
        View contentView = View.inflate(activity, R.layout.dialog_app_store, null);
        RatingBar ratingBar = contentView.findViewById(R.id.rtb_app_store);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(contentView).create();
        // The same record flag goes to the rating and dismiss listeners, so both act for the mode
        // that opened this dialog.
        ratingBar.setOnRatingBarChangeListener(new RatingDialogListener(dialog, activity, record));
        dialog.setOnDismissListener(new DismissRecordListener(record));
        dialog.show();
    }
}
