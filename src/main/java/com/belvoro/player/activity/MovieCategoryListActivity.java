/*
 * Paged grid of movies for one tag, with pull-to-refresh and load-more. One PageInfoModel holds
 * the current page: initData loads it first, onRefresh resets it and reloads, and onLoadMore
 * advances it or closes the footer when no next page exists. Each request sends tagid and page to
 * getTaggedMovieList, and MovieCategoryListCallback receives a flag saying whether the adapter
 * already held items. LoadManager wraps the refresh layout and shows its loading state from
 * initView onward, with MovieCategoryRefreshListener attached.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieCategoryListActivity extends BaseActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    VideoAdapter adapter;
    /**
     * The single page cursor shared by the first load, refresh and load-more.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    private String tagId;
    private String title;

    private GridLayoutManager layoutManager;
    private GridSpacingItemDecoration itemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_category_list;
    }

    @Override
    protected void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tagId = bundle.getString(getString(R.string.intent_key_id));
            title = bundle.getString(getString(R.string.intent_key_title));
        }
    }

    @Override
    protected void initView() {
        //重置状态栏
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_202020));
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setColors(ContextCompat.getColor(activity, R.color.c_202020), ContextCompat.getColor(activity, R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setTitle(title);
        // The wrapper sits around refreshLayout, so its loading state covers the list area.
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(refreshLayout, new MovieCategoryRefreshListener(this));
        loadManager.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        adapter = new VideoAdapter(activity);
        // The source type is fixed at 10 for this list, with the tag id as source name.
        adapter.setSourceType(10);
        adapter.setSourceName(tagId);
        layoutManager = new GridLayoutManager(activity, 6);
        recyclerView.setLayoutManager(layoutManager);
        // Six spans match the GridLayoutManager's six columns, with 15 dp between items in both
        // directions and at the edges.
        itemDecoration = new GridSpacingItemDecoration().
                  setHorizontalSpacing(DensityUtils.dp2px(activity, 15.0F)).
                  setVerticalSpacing(DensityUtils.dp2px(activity, 15.0F)).setIncludeEdge(true).setSpanCount(6);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        loadMovies(pageInfo.getCur());
    }

    // pull to refresh: start again from the first page
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        pageInfo.resetPage();
        loadMovies(pageInfo.getCur());
    }

    // load more: request the next page while there is one
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // When increment returns false, finishLoadMore stops the footer animation and no request
        // is sent.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
        } else {
            loadMovies(pageInfo.getCur());
        }
    }

    public static void start(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), id);
        bundle.putString(context.getString(R.string.intent_key_title), title);
        IntentUtils.startActivity(context, MovieCategoryListActivity.class, bundle);
    }

    private void loadMovies(int page) {
        // sync is false only while the adapter is empty. For example, the first load sees 0 items
        // and passes false, while a load-more after a page is shown passes true. Whether the page
        // replaces or extends the list is left to the callback.
        boolean sync = adapter.getItemCount() > 0;
        RequestModel model = new RequestModel();
        model.put("tagid", tagId);
        model.put("page", page);
        ApiServices.getPrivateApi().getTaggedMovieList(model.getPriParams())
                  .compose(RxSchedulers.applySchedulers()).subscribe(new MovieCategoryListCallback(MovieCategoryListActivity.this, this, sync));
    }
}
