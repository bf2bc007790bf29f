package com.belvoro.player.fragment.usercenter;

import android.content.DialogInterface;

import com.belvoro.player.activity.VideoPlayerActivity;

/*
 关闭弹窗时的事件
 */
class RentPayDismissListener implements DialogInterface.OnDismissListener {
    final RentPayDialogFragment fragment;

    RentPayDismissListener(RentPayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a VideoPlayerActivity host has error tips to hide; any other host skips that step,
        // but dismiss still runs.
        if (fragment.getActivity() instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) fragment.getActivity()).hideErrorTips();
        }
        fragment.dismiss();
    }
}
