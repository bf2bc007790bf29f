/*
 * Relays avatar compression events to the profile fragment: a loading view spans the compression,
 * and a successful result hands the compressed file on to the avatar upload.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

/**
 * 头像压缩的回调
 */
class AvatarCompressCallback implements ImageCompress.ImageCompressCallback {
    final UserInfoFragment fragment;

    AvatarCompressCallback(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public void onStart() {
        this.fragment.showLoading("");
    }

    @Override
    public void onError(ImageCompress.CompressResult compressResult) {
        this.fragment.dismissLoading();
    }

    @Override
    public void onSuccess(Map<String, File> map) {
        this.fragment.dismissLoading();
        // Expects the result map to hold the compressed file under "file". The path is stored
        // before uploadAvatar runs, so it is already set when the upload starts.
        this.fragment.avatarPath = map.get("file").getPath();
        this.fragment.uploadAvatar();
    }
}
