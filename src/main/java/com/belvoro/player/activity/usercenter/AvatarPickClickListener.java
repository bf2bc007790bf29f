/*
 * Opens the image picker for one photo with a camera option and asks it to crop the result square.
 * The crop output goes to a new file in the picker's cache directory. The result comes back to
 * UserInfoActivity.onActivityResult under request code 15.
 */
package com.belvoro.player.activity.usercenter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;

import java.util.Locale;

class AvatarPickClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  AvatarPickClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
    boxingConfig.needCamera(R.drawable.ic_boxing_camera_white);
    String cacheDir = com.bilibili.boxing.utils.BoxingFileHelper.getCacheDir(this.activity.activity);
    // An empty cache directory means the picker has nowhere to write the crop, so a short toast is
    // shown and the picker is not opened.
    if (TextUtils.isEmpty(cacheDir)) {
      Toast.makeText(this.activity.getApplicationContext(), R.string.boxing_storage_deny, 0).show();
      return;
    } 
    // Square crop written to a timestamped file in the picker's directory
    Uri uri = (new Uri.Builder()).scheme("file").appendPath(cacheDir).appendPath(String.format(Locale.US, "%s.jpg", Long.valueOf(System.currentTimeMillis()))).build();
    boxingConfig.withCropOption((new BoxingCropOption(uri)).aspectRatio(1.0F, 1.0F));
    // Request code 15 is the value UserInfoActivity.onActivityResult checks before it reads the
    // picked path.
    Boxing.of(boxingConfig).withIntent(this.activity.activity, BoxingActivity.class).start(this.activity.activity, 15);
  }
}
