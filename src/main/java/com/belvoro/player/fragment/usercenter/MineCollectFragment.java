/*
 * Shows the user's favourites in a five-column grid with pull-to-refresh, paged load-more and an
 * edit mode for checking and deleting items. loadPage sends a request, and CollectPageObserver
 * returns each page through dispatchPage to showPage. On page 1 showPage replaces the data; on
 * later pages it appends. pageInfo holds the paging state shared with that observer.
 * deleteSelected sends the checked mids to the remove API, and DeleteObserver finishes the job. An
 * event of type 6 sets needRefresh, so the list reloads on the next onResume.
 */
package com.belvoro.player.fragment.usercenter;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.adapter.SelectableMovieAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.EditTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>我的收藏</p>
 */
public class MineCollectFragment extends BaseFragment2 implements OnRefreshLoadMoreListener {
    /**
     * Filled by MineCollectFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.title_view)
    EditTitleView titleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the loaded items and the checked positions; the observers and
     * MineCollectSelectionListener read it directly.
     */
    SelectableMovieAdapter adapter;

    /**
     * Created in initListeners and given to the adapter in initData; showPage checks it for null
     * before use.
     */
    private SelectableAdapter.SelectionListener selectionListener;
    /**
     * Attached to the title's delete and select-all areas only while edit mode is on;
     * toggleEditMode detaches them again.
     */
    private View.OnClickListener deleteClickListener;
    private View.OnClickListener selectAllClickListener;

    /**
     * onRefresh resets this paging state, onLoadMore advances it and the page observer updates it
     * from each response.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    /**
     * Set by updateValue and consumed once in onResume, so a change posted while the fragment is
     * hidden reloads the list on its return.
     */
    private boolean needRefresh = false;

    LoadManager loadManager;

    @Override
    protected int getLayoutId() {
        // Registers on the event bus here, so the fragment receives refresh events; onDestroy()
        // unregisters it, and the two calls must stay paired.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return R.layout.frag_mine_collect;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initData() {
        adapter = new SelectableMovieAdapter(context);
        adapter.setListener(selectionListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        // Uses the same span count of 5 as the layout manager, with 15dp spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(context, 15.0F), DensityUtils.dp2px(context, 15.0F), false));
        recyclerView.setAdapter(adapter);
        loadPage(pageInfo.getCur());
    }

    @Override
    protected void initListeners() {
        titleView.txtRight.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_26E4BF));
        titleView.txtDelete.setText(R.string.delete);
        titleView.txtDelete.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_99E5EAEE));
        titleView.txtSelectAll.setText(R.string.select_all);
        titleView.txtSelectAll.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_E5EAEE));

        titleView.setRightBtn(getString(R.string.edit), new MineCollectEditClickListener(this));

        selectAllClickListener = new MineCollectSelectAllListener(this);
        deleteClickListener = new MineCollectDeleteListener(this);
        recyclerView.addOnItemTouchListener(new MineCollectItemListener(this));

        // Wraps refreshLayout so the loading, empty and error views take the list's place; the
        // page observers call it directly.
        loadManager = LoadManager.wrap(refreshLayout, new MineCollectEmptyCallback(this));
        selectionListener = new MineCollectSelectionListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh((RefreshLayout) null);
            // Clearing the flag keeps one event from causing a reload on every later resume.
            needRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Any other event type is ignored, and only the flag is set here; the reload waits for
        // onResume.
        if (EventFactory.getEventType(bundle) == 6) {
            needRefresh = true;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false from increment() means no further page, so the footer closes without a request.
        // The parameter shadows the field, hence this.refreshLayout. onRefresh is also called with
        // null from onResume and DeleteObserver, so neither method may use its parameter.
        if (!pageInfo.increment()) {
            this.refreshLayout.finishLoadMore();
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page, so showPage replaces the data instead of appending.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    /**
     * Entry point used by CollectPageObserver to reach the private showPage.
     */
    static void dispatchPage(MineCollectFragment fragment, ListPageModel model) {
        fragment.showPage(model);
    }

    private void showPage(ListPageModel<MovieListItemModel> page) {
        if (pageInfo.getCur() == 1) {
            adapter.setData(page.getList());
            // The checked positions point into the old list, so they are cleared on replace; for
            // example, a checked position 3 would otherwise mark a different item.
            adapter.getCheckedItems().clear();
        } else {
            adapter.addData(page.getList());
        }
        updateLoadState();
        // Refreshes the select-all and delete-count labels to match the new data.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    private void updateLoadState() {
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            // INVISIBLE hides the edit button while keeping its space in the title bar.
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    final void toggleEditMode() {
        if (adapter.isEditMode()) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            titleView.txtDelete.setVisibility(View.INVISIBLE);
            // Listeners are removed on leaving edit mode, so taps on the hidden delete and
            // select-all areas do nothing.
            titleView.layoutDelete.setOnClickListener(null);
            titleView.txtSelectAll.setVisibility(View.INVISIBLE);
            titleView.layoutSelectAll.setOnClickListener(null);
            adapter.setEditMode(false);
        } else {
            titleView.setRightBtnTxt(getString(R.string.cancel));
            titleView.txtDelete.setVisibility(View.VISIBLE);
            titleView.layoutDelete.setOnClickListener(deleteClickListener);
            titleView.txtSelectAll.setVisibility(View.VISIBLE);
            titleView.layoutSelectAll.setOnClickListener(selectAllClickListener);
            adapter.setEditMode(true);
        }
    }

    final void deleteSelected() {
        // With no loaded data there is nothing to delete and no request is sent.
        if (ListUtils.isEmpty(adapter.getData())) return;

        SparseBooleanArray arr = adapter.getCheckedItems();

        StringBuilder mids = new StringBuilder();
        List<String> midList = new ArrayList<>();
        for (int i = 0, size = arr.size(); i < size; i++) {
            // The array may hold unchecked entries, so only true values count. Each checked item
            // also saves a statistics event and adds its mid to midList for the cache removal
            // after success.
            if (arr.valueAt(i)) {
                mids.append(adapter.getData().get(arr.keyAt(i)).getMid());
                mids.append(",");
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1", "mid", adapter.getData().get(arr.keyAt(i)).getMid(), "type", "2", "kind", "4"));
                midList.add(adapter.getData().get(arr.keyAt(i)).getMid());
            }
        }
        // Removes the trailing comma: checked mids "a" and "c" build "a,c," and send "a,c". With
        // nothing checked the builder is empty and no request is made.
        if (mids.length() > 0 && mids.lastIndexOf(",") == mids.length() - 1) {
            mids.deleteCharAt(mids.lastIndexOf(","));
        } else {
            return;
        }

        RequestModel data = new RequestModel();
        data.put("mid", mids.toString());
        data.put("typeid", 2);

        // The fragment acts as the LoadingView; DeleteObserver does all follow-up work on success.
        ApiServices.getPrivateApi()
                .removeMovieFromFav(data.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DeleteObserver(this, this, false, true, midList));

    }

    private void loadPage(int page) {
        // Sampled before the request so CollectPageObserver shows the full loading view only for
        // an empty list.
        boolean _EmptyButtonShow = adapter.getItemCount() > 0;
        RequestModel data = new RequestModel();
        data.put("page", page);
        ApiServices.getPrivateApi()
                .getFavMovieList(data.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectPageObserver(this, this, _EmptyButtonShow));
    }

}
