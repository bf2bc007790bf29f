/*
 * Links image compression to the profile screen. A loading indicator covers the compression, and a
 * successful result becomes the avatar path, which is then uploaded.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class ImageCompressCallback implements ImageCompress.ImageCompressCallback {

    final UserInfoActivity activity;

    ImageCompressCallback(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onError(ImageCompress.CompressResult result) {
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(Map<String, File> results) {
        activity.dismissLoading();
        // The result map must hold the compressed image under the "file" key.
        activity.avatarPath = results.get("file").getPath();
        activity.uploadAvatarFile();
    }
}
