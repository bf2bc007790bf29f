/*
 * Forwards a click on the feedback screen's bottom button to FeedRecordFragment.onViewClicked,
 * after ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package com.belvoro.player.fragment.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedWriteClickListener extends DebouncingOnClickListener {
    final FeedRecordFragment_ViewBinding binding;
    final FeedRecordFragment fragment;

    FeedWriteClickListener(FeedRecordFragment_ViewBinding binding, FeedRecordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
