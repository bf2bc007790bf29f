/*
 * Shows the user's watch history as a paged, refreshable list with an edit mode for selecting and
 * deleting records. Pages are fetched by loadRecords and bound by bindPage, which replaces the
 * list on page one and appends otherwise; pageInfo is shared between them as the current page. The
 * switch above the list picks which record type is requested and reloads from the start. An
 * EventBus event only marks the list stale, and the reload waits for onResume. Edit mode swaps the
 * filter bar for delete and select-all buttons whose listeners are attached only while editing.
 */
package com.belvoro.player.fragment.usercenter;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.adapter.WatchRecordAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.EditTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    播放记录
 */
public class WatchRecordFragment extends BaseFragment2 implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.title_view)
    EditTitleView titleView;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.ll_top_filter)
    LinearLayout llTopFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the loaded records and the checked positions that deleteSelected and bindPage read.
     */
    WatchRecordAdapter adapter;
    /**
     * Current page shared by loadRecords, bindPage, onLoadMore and onRefresh; bindPage reads it
     * when a reply arrives, not when the request was sent.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    /*
        删除、全选事件
     */
    private View.OnClickListener deleteListener;
    /**
     * Built in initListeners but attached to the title bar only by switchEditMode while edit mode
     * is on; deleteListener follows the same rule.
     */
    private View.OnClickListener selectAllListener;
    /*
    保存Adapter选择的内容
     */
    private SelectableAdapter.SelectionListener pageListener;
    /*
        是否需要刷新
     */
    boolean needsRefresh = false;

    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroy; EventBus throws if the same
        // subscriber registers twice, so getLayoutId must not run again before onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.frag_watch_record;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WatchRecordAdapter(context);
        // Passes whatever pageListener holds now; it is assigned in initListeners, so the adapter
        // gets a non-null listener only if initListeners ran first.
        adapter.setListener(pageListener);
        recyclerView.setAdapter(adapter);
        // The adapter is still empty here, so this first load runs with loadCache false.
        loadRecords(pageInfo.getCur());

    }

    @Override
    protected void initListeners() {
        titleView.txtRight.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        titleView.txtDelete.setText(R.string.delete);
        titleView.txtDelete.setTextColor(ContextCompat.getColor(context, R.color.c_99E5EAEE));
        titleView.txtSelectAll.setText(R.string.select_all);
        titleView.txtSelectAll.setTextColor(ContextCompat.getColor(context, R.color.c_E5EAEE));

        // updateEmptyState hides this right button whenever the list is empty.
        titleView.setRightBtn(getString(R.string.edit), new WatchRecordEditClickListener(this));

        recyclerView.addOnItemTouchListener(new WatchRecordItemListener(this));
        /*
            全选
         */
        selectAllListener = new WatchRecordSelectAllListener(this);
        /*
           删除
         */
        deleteListener = new WatchRecordDeleteListener(this);

        // The empty and content states switched by updateEmptyState come from this wrapper around
        // the refresh layout.
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(refreshLayout, new WatchRecordEmptyCallback(this));

        /*
        保存Adapter里勾选的数值
         */
        pageListener = new WatchRecordSelectionListener(this);
        /*
            刷新
         */
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 删除选择的数据
     */
    final void deleteSelected() {
        // Nothing to delete when no records are loaded.
        if (ListUtils.isEmpty(adapter.getData()))
            return;
        JSONArray jsonArray = new JSONArray();
        // Example: with three records and positions 0 and 2 checked, the array gets two objects,
        // for the first and third records.
        appendSelectedJson(adapter.getData(), adapter.getCheckedItems(), jsonArray);
        // Returns without a request when no row is checked.
        if (jsonArray.length() <= 0)
            return;

        RequestModel request = new RequestModel();
        request.put("list", jsonArray);
        ApiServices.getPrivateApi().removeMovieHistory(request.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new WatchRecordStatusCallback(this, this, false, true));
    }

    /*
        切换模式
     */
    final void switchEditMode() {
        // Leaving edit mode: the filter bar slides back to offset 0 only if it is currently GONE.
        if (adapter.isEditMode()) { //非编辑
            titleView.setRightBtnTxt(getString(R.string.edit));

            if (llTopFilter.getVisibility() == View.GONE) {
                llTopFilter.animate()
                        .setListener(new FilterShowListener(this))
                        .translationY(0F);
            }
            // INVISIBLE keeps the space in the title bar, and dropping the click listeners stops
            // the hidden delete and select-all areas from reacting.
            titleView.txtDelete.setVisibility(View.INVISIBLE);
            titleView.layoutDelete.setOnClickListener(null);
            titleView.txtSelectAll.setVisibility(View.INVISIBLE);
            titleView.layoutSelectAll.setOnClickListener(null);
            adapter.setEditMode(false);
        } else { //编辑
            // Entering edit mode: the filter bar slides up by 40dp, converted to pixels, only if
            // it is currently VISIBLE.
            titleView.setRightBtnTxt(getString(R.string.cancel));

            if (llTopFilter.getVisibility() == View.VISIBLE) {
                llTopFilter.animate()
                        .setListener(new FilterHideListener(this))
                        .translationY(-DensityUtils.dp2px(context, 40.0F));
            }
            titleView.txtDelete.setVisibility(View.VISIBLE);
            titleView.layoutDelete.setOnClickListener(deleteListener);
            titleView.txtSelectAll.setVisibility(View.VISIBLE);
            titleView.layoutSelectAll.setOnClickListener(selectAllListener);
            adapter.setEditMode(true);
        }
    }

    /*
        更新空页面状态
     */
    final void updateEmptyState() {
        // Example: after a delete leaves zero items, the empty view shows and the edit button
        // turns invisible, so it takes no taps on an empty list.
        boolean empty = adapter.getItemCount() <= 0;
        if (empty) {
            loadManager.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged(R.id.btn_switch)
    public void onBtnSwitchChange(boolean state) {
        // The new state is not needed, since loadRecords reads btnSwitch itself; onRefresh ignores
        // its layout argument, so null is passed.
        onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload flagged by the event while the fragment was away happens once, here, and then
        // the flag is cleared.
        if (needsRefresh) {
            onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) null);
            needsRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle params) {
        //更新播放记录
        if (EventFactory.getEventType(params) == 12) {

            // Only a flag is set; the reload waits for onResume.
            needsRefresh = true;
        }
    }

    static void access$2700(WatchRecordFragment fragment, ListPageModel model) {
        // Forwards to bindPage for callers that hold the fragment.
        fragment.bindPage(model);
    }

    private void loadRecords(int page) {
        // True once the adapter already shows items, as on a refresh or load-more;
        // WatchRecordPageObserver receives this flag.
        boolean loadCache = adapter.getItemCount() > 0;
        RequestModel request = new RequestModel();
        // A checked switch requests type 1, an unchecked one type 2.
        request.put("type", !btnSwitch.isChecked() ? 2 : 1);
        request.put("page", page);
        ApiServices.getPrivateApi().getWatchHistory(request.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new WatchRecordPageObserver(this, this, loadCache));
    }

    void bindPage(ListPageModel<WatchRecordModel> page) {
        // Page one replaces the data and clears checked positions, which would otherwise point at
        // rows of the old list; later pages are appended.
        if (pageInfo.getCur() == 1) {
            adapter.setData(page.getList());
            adapter.getCheckedItems().clear();
        } else
            adapter.addData(page.getList());
        updateEmptyState();
        //adapter勾选的值回调
        if (pageListener != null)
            pageListener.onSelectionChanged();
    }

    private void appendSelectedJson(List<WatchRecordModel> dataList,
                                    SparseBooleanArray checkedItems, JSONArray jsonArray) {
        int count = dataList.size();
        for (int i = 0; i < count; i++) {
            // get with a default of false treats positions never recorded in the array as
            // unchecked.
            if (!checkedItems.get(i, false))
                continue;
            WatchRecordModel record = dataList.get(i);
            JSONObject json = new JSONObject();
            try {
                json.put("mid", record.getMid());
                json.put("vid", record.getVid());
                json.put("typeid", record.getTypeid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // When increment returns false, no request is sent and the load-more footer is finished at
        // once.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
            return;
        }
        loadRecords(pageInfo.getCur());
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // After the reset, bindPage binds the reply and replaces the list rather than appending
        // when getCur() is 1.
        pageInfo.resetPage();
        loadRecords(pageInfo.getCur());
    }
}
