/*
 * One instance is made per photo, with its position fixed when it is created. The click removes
 * the item from the adapter first and then informs the owning view's listener.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.model.AddPhoto;

/**
 * Delete icon of one photo in AddPhotosView: removes that photo from the grid, then tells the
 * view's DeleteListener which position and photo went.
 */
class DeletePhotoClickListener implements View.OnClickListener {

    final AddPhotoAdapter adapter;
    final int position;
    final AddPhoto photo;

    DeletePhotoClickListener(AddPhotoAdapter adapter, int position, AddPhoto photo) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // The listener hears of the delete only after the adapter has removed the item, and with
        // no listener set the removal still happens.
        adapter.onItemRemoved(position);
        if (adapter.addPhotosView.deleteListener != null) {
            adapter.addPhotosView.deleteListener.onDelete(position, photo);
        }
    }
}
