/*
 * Shows a vertically spaced list of help records that is fetched once, when the fragment loads its
 * data. loadData builds the decoration and the adapter, then loadRecords sends the request, and
 * FeedHelpCallback fills the adapter on success. The fragment passes itself to the callback as its
 * LoadingView.
 */
package com.belvoro.player.fragment.feedback;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.FeedBackAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;

public class FeedHelpFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Package-private so FeedHelpCallback can clear and refill it; it is assigned in loadData.
     */
    FeedBackAdapter feedAdapter;

    @Override
    protected void initArgs() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void loadData() {
        // Adds 20dp of vertical spacing between rows, outer edges included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(context,20.0F)).setIncludeEdge(true));
        feedAdapter = new FeedBackAdapter(context,true);
        recyclerView.setAdapter(feedAdapter);

        // This must come after setAdapter, because the callback writes into feedAdapter.
        loadRecords();
    }

    private void loadRecords(){
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getCommonProblems(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedHelpCallback(this,this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_feed_back_record;
    }
}
