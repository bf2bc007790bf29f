/*
 * Fills FeedRecordFragment's adapter with the user's feedback records and chooses whether the list
 * is anchored at the top or the bottom.
 */
package com.belvoro.player.fragment.feedback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.FeedBackRecordModel;

import java.util.List;

class FeedRecordCallback extends BaseObserver<List<FeedBackRecordModel>> {
    final FeedRecordFragment recordFragment;

    FeedRecordCallback(FeedRecordFragment recordFragment, LoadingView loadingView) {
        super(loadingView);
        this.recordFragment = recordFragment;
    }

    @Override
    protected void onSuccess(List<FeedBackRecordModel> feedBackRecordModels) {
        if (recordFragment.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) recordFragment.recyclerView.getLayoutManager());
            // Lists of 10 or more records stack from the bottom, so 12 records open at the end
            // while 4 stay top-aligned. Any other layout manager is left untouched.
            llm.setStackFromEnd(feedBackRecordModels.size() >= 10);
        }
        // Clearing first makes each response replace the rows instead of appending to them.
        recordFragment.feedAdapter.clear();
        recordFragment.feedAdapter.addData(feedBackRecordModels);
    }
}
