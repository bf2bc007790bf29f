/*
 * Wraps feedback image compression in a loading view and hands the compressed files, keyed by
 * name, to the fragment's uploadFeedback.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

/**
 * 监听压缩完成
 */
class FeedBackImageCompressCallback implements ImageCompress.ImageCompressCallback {
    final FeedBackCommitFragment fragment;

    FeedBackImageCompressCallback(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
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
        // The loading view is closed before the upload starts. On error it is closed as well, and
        // nothing is uploaded.
        this.fragment.dismissLoading();
        this.fragment.uploadFeedback(map);
    }
}
