/*
 * Handles the back button on the feedback screen by popping the fragment manager's back stack.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

/**
 * 返回点击
 */
class FeedBackBackClickListener implements View.OnClickListener {
    final FeedBackCommitFragment fragment;

    FeedBackBackClickListener(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
