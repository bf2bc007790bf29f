/*
 * Opens the multi-image picker when the last cell of the photo grid is tapped. Taps on any other
 * cell do nothing here.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;

/**
 * 照片选择item点击
 */
class FeedBackPhotoPickItemListener implements android.widget.AdapterView.OnItemClickListener {
    final FeedBackCommitFragment fragment;

    FeedBackPhotoPickItemListener(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // For example, with an adapter count of 4, only position 3 opens the picker.
        if (position == adapterView.getAdapter().getCount() - 1) {
            BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
            // The picker offers the camera and caps the selection at 4, the same maximum the
            // counter text shows.
            boxingConfig.needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(4);
            // The current image list goes into the picker intent. The picker's result comes back
            // to this fragment with request code 14.
            com.bilibili.boxing.Boxing.of(boxingConfig).withIntent(this.fragment.context, BoxingActivity.class, this.fragment.addPhoto.getImageListForBoxing()).start(this.fragment, 14);
        }
    }
}
