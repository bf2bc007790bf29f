/*
 * When the dialog closes and resetRecord is true, writes 0 to "appStoreDialogRecord" in the
 * "appStoreDialogStore" preferences; otherwise it does nothing.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;

import com.belvoro.player.utils.PreferenceStore;

final class DismissRecordListener implements DialogInterface.OnDismissListener {

    final boolean resetRecord;

    DismissRecordListener(boolean resetRecord) {
        this.resetRecord = resetRecord;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (resetRecord) {
            new PreferenceStore().withName("appStoreDialogStore").put("appStoreDialogRecord", 0);
        }
    }

}
