/*
 * Lists the user's submitted feedback records and offers a bottom button that opens
 * FeedBackCommitFragment in the container. initData sets up the spacing and the adapter,
 * loadRecords fetches the records, and FeedRecordCallback fills the list. The commit screen gets
 * this fragment as its target under request code 22, and an OK result for that code comes back
 * through onActivityResult, which sets needReload.
 */
package com.belvoro.player.fragment.feedback;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.FeedBackAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.fragment.usercenter.FeedBackCommitFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;

public class FeedRecordFragment extends BaseFragment2 {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    FeedBackAdapter feedAdapter;
    /**
     * Starts false and becomes true only through setNeedReload, which onActivityResult calls after
     * an OK result for request code 22.
     */
    boolean needReload = false;

    @Override
    protected void readArguments() {

    }

    @Override
    public void initListeners() {

    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    @Override
    protected void initData() {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(context, 20.0F)).setIncludeEdge(true));
        // Built before loadRecords so the callback finds a non-null adapter.
        feedAdapter = new FeedBackAdapter(context, false);
        recyclerView.setAdapter(feedAdapter);
        loadRecords();
    }

    private void loadRecords() {
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getFeedBackRecords(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedRecordCallback(this, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_feed_back_record;
    }

    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        Fragment fragment = new FeedBackCommitFragment();
        // This 22 must match the request code that onActivityResult checks.
        fragment.setTargetFragment(this, 22);
        // This puts the commit fragment in R.id.container. The final true is passed to the helper
        // as shown.
        FragmentUtils.replace(getFragmentManager(), fragment, R.id.container, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled submission leaves the reload flag untouched.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            setNeedReload(true);
        }
    }
}
