/*
 * Keeps the photo browser's index label in step with the pager. Positions are zero-based, so page
 * 0 of 5 images shows "1/5".
 */
package com.belvoro.player.activity;

import androidx.viewpager.widget.ViewPager;

class PhotosPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotosBrowseActivity activity;

    PhotosPageChangeListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.txtIndex.setText((position + 1) + "/" + activity.imageUrls.size());
    }
}
