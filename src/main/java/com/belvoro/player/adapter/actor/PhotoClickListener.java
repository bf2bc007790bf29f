/*
 * Opens PhotosBrowseActivity over HorizontalImagesAdapter's whole image list, starting at the
 * stored position and passing the tapped view along.
 */
package com.belvoro.player.adapter.actor;

import android.view.View;

import com.belvoro.player.activity.PhotosBrowseActivity;

class PhotoClickListener implements View.OnClickListener {
    final HorizontalImagesAdapter adapter;
    final int position;

    PhotoClickListener(final HorizontalImagesAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        PhotosBrowseActivity.start(this.adapter.context, this.adapter.data, this.position, view);
    }
}
