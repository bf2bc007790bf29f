/*
 * Handles the feedback submit button. A statistics event is saved on every tap, even when the form
 * is not valid, and submitFeedback runs only after isFeedbackValid returns true.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

/**
 * 提交按钮点击
 */
class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackCommitFragment fragment;

    FeedBackSubmitClickListener(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void onClick(View view) {
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "24.1"));
        if (this.fragment.isFeedbackValid()) {
            this.fragment.submitFeedback();
        }
    }
}
