/*
 * Shows the user's favorite movies in a three-column grid, with an edit mode for checking and
 * deleting items. initData builds the selectable adapter and requests the list from the private
 * API; MineCollectLoadCallback gets the response. The bottom bar's translationY doubles as the
 * edit-mode flag: 0 means it is shown, and the item and edit listeners in this package read it. An
 * EventBus event of type 6 marks the list stale, so it is fetched again on the next onResume.
 * selectionListener is assigned only in initTitleBar, and initData hands it to the adapter.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.adapter.SelectableMovieAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MineMovieListDetailModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCollectActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_select)
    LinearLayout linearSelect;
    @BindView(R.id.linear_del)
    LinearLayout linearDel;
    @BindView(R.id.linear_select_done)
    LinearLayout linearSelectDone;
    @BindView(R.id.linear_bottom)
    ConstraintLayout linearBottom;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    /**
     * Holds the grid items and their checked state; the select-all, delete, edit and item-tap
     * listeners reach it directly.
     */
    SelectableMovieAdapter collectAdapter;
    /**
     * Wraps the recycler view to switch between the content and the empty view; it is built in
     * initTitleBar.
     */
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    /**
     * Last loaded detail; deleteSelected does nothing until a load has set it.
     */
    private MineMovieListDetailModel collectDetail;

    /**
     * Set by the type 6 event and cleared after the reload in onResume, so several events before
     * one resume cause only one reload.
     */
    private boolean needRefresh = false;
    private SelectableAdapter.SelectionListener selectionListener;

    public static void start(Context context) {
        IntentUtils.startActivity(context, MineCollectActivity.class, new Bundle());
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getLayoutId() {
        // EventBus registration happens when the base class asks for the layout; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        return R.layout.act_mine_collect_movie;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            reloadCollect();
            needRefresh = false;
        }
    }

    @Override
    protected void initData() {
        collectAdapter = new SelectableMovieAdapter(activity);
        // selectionListener is still null here unless initTitleBar has already run.
        collectAdapter.setListener(selectionListener);
        // Three columns, matching the 3 passed to GridSpacingItemDecoration; the two must change
        // together.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(activity, 8.0F), DensityUtils
                .dp2px(activity, 10.0F), false));
        recyclerView.setAdapter(collectAdapter);
        reloadCollect();
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
        titleView.setRightButton(getString(R.string.edit), new MineCollectEditClickListener(this));
        linearSelect.setOnClickListener(new SelectAllClickListener(this));
        linearDel.setOnClickListener(new DeleteClickListener(this));
        recyclerView.addOnItemTouchListener(new MineCollectItemListener(this));
        // The empty view's reload action calls reloadCollect through MineCollectEmptyCallback.
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(recyclerView, new MineCollectEmptyCallback(this));
        selectionListener = new CollectSelectionListener(this);
        linearSelectDone.setOnClickListener(new CollectClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int type = EventFactory.getEventType(bundle);
        switch (type) {
            // Only type 6 is handled, and nothing is fetched now. The refetch waits for onResume,
            // which also covers events received while the screen is in the background.
            case 6:
                needRefresh = true;
                break;
        }
    }

    final void reloadCollect() {
        collectAdapter.getCheckedCount();
        RequestModel model = new RequestModel();
        // Fetches the whole favorites list with the private request params; the result and any
        // error go to MineCollectLoadCallback on the schedulers set by applySchedulers.
        ApiServices.getPrivateApi().getFavMovieList(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MineCollectLoadCallback(this, this));
    }

    final void onDetailLoaded(MineMovieListDetailModel detail) {
        collectDetail = detail;
        // An empty list shows the empty view and returns before clear, so the adapter keeps its
        // old items behind it.
        if (ListUtils.isEmpty(detail.getMlist())) {
            loadManager.showEmpty();
            return;
        }
        loadManager.showContent();
        collectAdapter.clear();
        collectAdapter.setData(detail.getMlist());
    }

    final void toggleBottomBar() {
        // A translationY of exactly 0 means the bar is shown, so this branch slides it 60dp down
        // and sets the button to Edit. Otherwise it slides the bar to 0 and sets Cancel. A tap
        // mid-animation, say at 30dp, takes the else branch and slides the bar back up.
        if (linearBottom.getTranslationY() == 0.0F) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            linearBottom.animate().setListener(new BottomBarHideListener(this)).translationY(DensityUtils.dp2px(activity, 60.0F));
        } else {
            titleView.setRightBtnTxt(getString(R.string.cancel));
            linearBottom.animate().setListener(new BottomBarShowListener(this)).translationY(0.0F);
        }
    }

    final void deleteSelected() {
        // Nothing is sent before a list has loaded or while the adapter holds no items.
        if (collectDetail == null) {
            return;
        }
        if (ListUtils.isEmpty(collectAdapter.getData())) {
            return;
        }
        // Maps adapter positions to checked flags; an entry can hold false, so only true values
        // count.
        SparseBooleanArray selectItems = collectAdapter.getCheckedItems();
        int size = selectItems.size();
        StringBuilder s = new StringBuilder();
        // Builds a comma-joined mid list and logs one statistics event per checked item. For
        // example, checked positions 0 and 2 with mids 11 and 35 give "11,35," and two events.
        for (int i = 0; i < size; i++) {
            if (selectItems.valueAt(i)) {
                s.append(((MovieListItemModel) collectAdapter.getData().get(selectItems.keyAt(i))).getMid()).append(",");
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1", "mid",
                        ((MovieListItemModel) collectAdapter.getData().get(selectItems.keyAt(i))).getMid(), "type", "2"));
            }
        }
        // A non-empty string always ends in a comma at this point, so this strips it: "11,35,"
        // becomes "11,35". If nothing is checked, no request goes out.
        if (s.length() > 0 && s.lastIndexOf(",") == s.length() - 1) {
            s.deleteCharAt(s.lastIndexOf(","));
            RequestModel model = new RequestModel();
            model.put("mid", s.toString());
            model.put("typeid", 2);
            // The result of the removal is handled by MineCollectCallback.
            ApiServices.getPrivateApi().removeMovieFromFav(model.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new MineCollectCallback(this, this, false, true));
        }
    }
}
