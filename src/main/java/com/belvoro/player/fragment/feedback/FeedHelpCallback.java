/*
 * Receives the common-problem records that FeedHelpFragment requests and replaces the adapter's
 * contents with them. It reads the fragment's package-private adapter and RecyclerView directly,
 * so both must be set before a response arrives.
 */
package com.belvoro.player.fragment.feedback;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.FeedBackRecordModel;

import java.util.List;

class FeedHelpCallback extends BaseObserver<List<FeedBackRecordModel>> {
    final FeedHelpFragment helpFragment;

    FeedHelpCallback(FeedHelpFragment helpFragment, LoadingView loadingView) {
        super(loadingView);
        this.helpFragment = helpFragment;
    }

    @Override
    protected void onSuccess(List<FeedBackRecordModel> feedBackRecordModels) {
        helpFragment.feedAdapter.clear();
        helpFragment.feedAdapter.addData(feedBackRecordModels);
        // Scrolls to the last index, so with 5 records the list lands on position 4.
        helpFragment.recyclerView.scrollToPosition(helpFragment.feedAdapter.getItemCount() - 1);
    }
}
