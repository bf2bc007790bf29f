/*
 * After a photo is removed from the feedback photo view, refreshes the counter label from the
 * current image list size over four, for example 3/4.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.widget.AddPhotosView;

class PhotoCountListener implements AddPhotosView.DeleteListener {
  final FeedbackActivity activity;
  
  PhotoCountListener(FeedbackActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDelete(int position, AddPhoto photo) {
    this.activity.txtImgCount.setText(this.activity.addPhoto.getImageList().size() + "/4");
  }
}
