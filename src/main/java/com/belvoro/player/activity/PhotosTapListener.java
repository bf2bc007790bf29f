package com.belvoro.player.activity;

import android.view.View;

class PhotosTapListener implements uk.co.senab.photoview.g.d_2 {

    final PhotosBrowseActivity activity;

    PhotosTapListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, float x, float y) {
        // A tap anywhere on the photo closes the browser, the same as pressing back.
        activity.onBackPressed();
    }
}
