/*
 * Debounced click handler that calls FeedbackRecordActivity.onViewClicked without the view, so the
 * activity cannot tell which bound view was clicked.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackRecordViewClickListener extends DebouncingOnClickListener {
    final FeedbackRecordActivity_ViewBinding binding;
    final FeedbackRecordActivity feedbackRecordActivity;

    FeedbackRecordViewClickListener(FeedbackRecordActivity_ViewBinding binding, FeedbackRecordActivity feedbackRecordActivity) {
        this.binding = binding;
        this.feedbackRecordActivity = feedbackRecordActivity;
    }

    @Override
    public void doClick(View view) {
        feedbackRecordActivity.onViewClicked();
    }
}
