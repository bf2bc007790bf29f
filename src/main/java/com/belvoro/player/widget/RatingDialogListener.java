/*
 * Acts on a rating in the app-store rating dialog: closes the dialog, opens the store page for
 * ratings above 3, and, when recordEnabled, resets the record counter and marks the dialog as
 * shown.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.belvoro.player.utils.PreferenceStore;

final class RatingDialogListener implements RatingBar.OnRatingBarChangeListener {

    final androidx.appcompat.app.AlertDialog dialog;
    final Activity activity;
    final boolean recordEnabled;;

    RatingDialogListener(androidx.appcompat.app.AlertDialog dialog, Activity activity, boolean recordEnabled) {
        this.dialog = dialog;
        this.activity = activity;
        this.recordEnabled = recordEnabled;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so any change closes the dialog, including one set in code.
        dialog.dismiss();
        // A rating of 3 or less only closes the dialog.
        if (rating > 3) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.app");
                Intent intent = new Intent(new Intent("android.intent.action.VIEW", uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (recordEnabled) {
            PreferenceStore ps = new PreferenceStore().withName("appStoreDialogStore");
            ps.put("appStoreDialogRecord", 0);
            ps.put("appStoreDialogHasShow", true);
        }
    }

}
