/*
 * Refreshes the image counter when a photo is deleted. It shows the current list size over the
 * fixed maximum of 4; for example, 3 images gives "3/4".
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.widget.AddPhotosView;

/**
 * 数量变化监听
 */
class FeedBackPhotoCountListener implements AddPhotosView.DeleteListener {
    final FeedBackCommitFragment fragment;

    FeedBackPhotoCountListener(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void onDelete(int position, AddPhoto addPhoto) {
        this.fragment.txtImgCount.setText(this.fragment.addPhoto.getImageList().size() + "/4");
    }
}
