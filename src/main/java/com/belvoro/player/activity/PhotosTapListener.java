/*
 * Closes the photo browser when the photo is tapped, by calling onBackPressed; the tap coordinates
 * are ignored.
 */
package com.belvoro.player.activity;

import android.view.View;

class PhotosTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final PhotosBrowseActivity activity;

    PhotosTapListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.onBackPressed();
    }
}
