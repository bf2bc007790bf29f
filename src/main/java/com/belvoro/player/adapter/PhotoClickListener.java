/*
 * Opens the photo browser over every image message in the feedback list, starting at the tapped
 * one.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.PhotosBrowseActivity;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements View.OnClickListener {
    final FeedBackAdapter owner;
    final int position;

    PhotoClickListener(FeedBackAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        List<String> photos = new ArrayList<>();
        int index = 0;
        // Maps the adapter position to its place among image items: for types 0,1,0,1 and position
        // 3, photos holds two URLs and index is 1. If the position is not an image item, index
        // stays 0.
        for (int i = 0; i < owner.data.size(); i++) {
            if (owner.data.get(i).getType() == 1) {
                photos.add(owner.data.get(i).getImage());
                if (position == i) {
                    index = photos.size() - 1;
                }
            }
        }
        PhotosBrowseActivity.start(owner.context, photos, index, view);
    }
}
