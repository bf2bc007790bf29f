/*
 * Lists the movies of one tag, which newInstance passes in and readArguments reads back. onPrepare
 * inflates a footer holding an all-movies button, which initListeners labels and wires, so
 * onPrepare must come first. initListeners also shows the loading view and hooks up refresh and
 * load-more. initData builds a six-span grid setup for VideoAdapter and a linear setup for
 * footerAdapter, loads the first page and records a statistics event. Pull-to-refresh reloads the
 * first page through getTagFavorites, while load-more asks pageInfo for the next page and requests
 * it through getTaggedMovieList.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CategoryMovieAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

/**
 * 分类列表
 */
public class CategoryListFragment extends BaseFragment2 implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View footerView;
    private Button allCategoryButton;
    /**
     * Paging state for load-more; onLoadMore asks it whether a next page exists and which page
     * number to request.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    VideoAdapter adapter;
    GridLayoutManager gridLayoutManager;
    RecyclerView.ItemDecoration itemDecoration;

    CategoryMovieAdapter footerAdapter;

    LinearLayoutManager linearLayoutManager;
    GridSpacingItemDecoration linearDecoration;
    String tagId, tagTitle;
    LoadManager loadService;

    @Override
    public int getLayoutId() {
        return R.layout.frag_category_list;
    }


    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getString(getString(R.string.intent_key_id));
            tagTitle = bundle.getString(getString(R.string.intent_key_title));
        }
    }

    @Override
    public void initListeners() {
        // The label embeds the tag title: a title X gives 全部X电影, and a missing title is formatted
        // as the text null.
        allCategoryButton.setText(String.format("全部%s电影", tagTitle));

        allCategoryButton.setOnClickListener(new CategoryHeaderClickListener(this));

        // Wraps the refresh layout rather than the list, so the loading view covers the whole
        // pull-to-refresh area.
        loadService = LoadManager.register(refreshLayout, new CategoryRetryListener(this));
        loadService.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onPrepare() {
        // Inflated against contentView without attaching, so the footer gets its layout params but
        // is added only when footerAdapter takes it in initData.
        footerView = LayoutInflater.from(context).inflate(R.layout.item_foot_category_all_movie, (ViewGroup) contentView, false);
        allCategoryButton = (Button) footerView.findViewById(R.id.btn_all_category);

    }

    /**
     * Detaches the current adapter and layout manager and removes the first decoration, so the
     * list can switch between the grid and linear setups. Only index 0 is removed, so at most one
     * decoration should be present at a time.
     */
    final void resetRecyclerView() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(null);
        }
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.setLayoutManager(null);
        }
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }


    @Override
    protected void initData() {
        adapter = new VideoAdapter(context);
        adapter.setSourceType(10);
        adapter.setSourceName(tagId);
        // Six spans, with 15 dp spacing between items and along the outer edges.
        gridLayoutManager = new GridLayoutManager(context, 6);
        itemDecoration = new GridSpacingItemDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(context, 15.0F))
                .setVerticalSpacing(DensityUtils.dp2px(context, 15.0F))
                .setIncludeEdge(true)
                .setSpanCount(6);

        footerAdapter = new CategoryMovieAdapter(context);
        footerAdapter.addFooterView(footerView);

        linearLayoutManager = new LinearLayoutManager(context);
        // Vertical spacing only, for the linear setup.
        linearDecoration = new GridSpacingItemDecoration()
                .setVerticalSpacing(DensityUtils.dp2px(context, 15.0F))
                .setIncludeEdge(true);
        loadFirstPage();
        // Records a statistics event carrying this tag id each time the data is initialised.
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "3.1", "tagid", tagId));
    }

    private void loadFirstPage() {
        // Captured before the request, telling the callback whether either adapter already shows
        // items. The first page comes from getTagFavorites, not from the paged list call.
        boolean hasData = adapter.getItemCount() > 0 || footerAdapter.getDataCount() > 0;

        RequestModel requestModel = new RequestModel();
        requestModel.put("tagid", tagId);
        ApiServices.getPrivateApi().getTagFavorites(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new CategoryMovieCallback(this, this, hasData));

    }


    /**
     * Fetches the given page from getTaggedMovieList, computing hasData the same way as the
     * first-page load.
     */
    void loadPage(int page) {
        boolean hasData = adapter.getItemCount() > 0 || footerAdapter.getDataCount() > 0;

        RequestModel requestModel = new RequestModel();
        requestModel.put("tagid", tagId);
        requestModel.put("page", page);
        ApiServices.getPrivateApi().getTaggedMovieList(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new CategoryListCallback(this, this, hasData));

    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // When increment reports no further page, the load-more spinner is stopped and a message
        // says everything is loaded. Otherwise the page pageInfo now reports is requested.
        boolean hasNextPage = pageInfo.increment();
        if (!hasNextPage) {
            refreshLayout.finishLoadMore();
            showMessage("已全部加载");
        } else {
            loadPage(pageInfo.getCur());

        }

    }

    /**
     * The argument keys come from the same string resources that readArguments uses, so the two
     * stay in step.
     */
    public static CategoryListFragment newInstance(String tagId, String tagTitle) {
        Bundle args = new Bundle();
        args.putString(App.getInstance().getString(R.string.intent_key_id), tagId);
        args.putString(App.getInstance().getString(R.string.intent_key_title), tagTitle);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Refresh reloads only the first page; pageInfo is not reset here.
        loadFirstPage();
    }
}
