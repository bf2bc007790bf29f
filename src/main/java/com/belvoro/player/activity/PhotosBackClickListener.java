/*
 * Photo browser back button. It goes through onBackPressed so it behaves like the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class PhotosBackClickListener implements View.OnClickListener {

    final PhotosBrowseActivity activity;

    PhotosBackClickListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
