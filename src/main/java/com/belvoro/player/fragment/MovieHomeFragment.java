/*
 * Shows the movie home screen: a list with a banner header, category rows and pull-to-refresh.
 * initData() builds the indicator dots and adapter and starts refreshMovies(). bindHomeData()
 * takes a home model, inserts the header, fills banners and rows, and starts loadHomeData() when
 * no extra categories are held. An EventBus event of type 1 only marks a pending refresh, which
 * reloadData() performs later. The package-visible fields and methods are shared with the listener
 * and callback classes that receive this fragment.
 */
package com.belvoro.player.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.home.BannerAdapter;
import com.belvoro.player.home.CategoryListAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AppStoreDialog;
import com.belvoro.player.widget.layoutmanager.AutoPlayRecyclerView;
import com.belvoro.player.widget.layoutmanager.HomeBannerLayoutManager;
import com.belvoro.player.widget.layoutmanager.ViewPagerLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电影列表主页
 */
public class MovieHomeFragment extends BaseFragment2 implements ReloadListener {

    private static final String HOME_URL = "m=movlib&c=mainpage&a=home&edition=1";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    CategoryListAdapter adapter;
    /**
     * Only read here: loadHomeData() returns early while it is true.
     */
    boolean isLoading = false;
    MovieListHomeModel homeModel;
    /**
     * Extra category rows appended after the home rows in bindHomeData(); while they are empty,
     * each bind starts loadHomeData().
     */
    List<MovieCategoryModel> categories;
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    private View headerView;
    private LinearLayout indicatorContainer;
    private ViewPagerLayoutManager.PageChangeListener pageChangeListener;
    private GradientDrawable selectedDot, normalDot;
    private AutoPlayRecyclerView bannerRecyclerView;
    /**
     * Set by updateValue() and consumed by reloadData(), so the refresh waits for the next reload
     * instead of running when the event arrives.
     */
    private boolean pendingRefresh = false;


    @Override
    public void onPrepare() {
        // The banner header is inflated without being attached; bindHomeData() later adds it as an
        // adapter header.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_home_top, recyclerView, false);
        indicatorContainer = headerView.findViewById(R.id.indicator_container);
        // This recycler_view is looked up inside the header, so it is a different view from the
        // fragment's own recyclerView bound to the same id.
        bannerRecyclerView = headerView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public int getLayoutId() {
        // Registration happens here because this runs each time the layout is requested. It is
        // paired with the unregister in onDetach(), so a second call without that pairing would register
        // twice.
        EventBus.getDefault().register(this);
        return R.layout.frag_movie_list;
    }

    @Override
    protected void initData() {
        // Two 6dp ovals, an opaque accent and a translucent white, are shared by every indicator
        // dot; updateIndicator() swaps between them.
        selectedDot = new GradientDrawable();
        selectedDot.setShape(GradientDrawable.OVAL);
        selectedDot.setColor(0xff26e4bf);
        selectedDot.setSize(DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 6f));
        normalDot = new GradientDrawable();
        normalDot.setShape(GradientDrawable.OVAL);
        normalDot.setColor(0x66ffffff);
        normalDot.setSize(DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 6f));
        // Adds a 15dp vertical gap between rows and none at the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(context, 15f)).setIncludeEdge(false));
        adapter = new CategoryListAdapter(context);
        recyclerView.setAdapter(adapter);
        refreshMovies();
    }

    final void refreshMovies() {
        // A non-empty adapter means data is already on screen, so the request is flagged as a
        // refresh and passed as the subscriber's last argument.
        boolean isRefresh = adapter.getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().getMovieHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieHomeSubscriber(this, this, false, true, isRefresh));
    }

    private void loadHomeData() {
        // Skips the category request while isLoading is true, so repeated binds do not stack
        // requests.
        if (isLoading) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().getRecommendedFavs(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieCategoryCallback(this, this, false, false));
    }

    @Override
    public void initListeners() {
        // bindHomeData() calls loadManager.showContent(), so it relies on this assignment.
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(refreshLayout, new MovieHomeClickListener(this));
        refreshLayout.setOnRefreshListener(new MovieHomeRefreshListener(this));
        // Created here, but it is attached only when showBanners() first builds the banner layout
        // manager, so it must exist before banners arrive.
        pageChangeListener = new MovieHomePageListener(this);
    }

    @Override
    public void reloadData() {
        // Only a refresh flagged by updateValue() runs, and clearing the flag means one event
        // causes one reload.
        if (pendingRefresh) {
            // 收到更新事件后重新加载列表
            refreshMovies();
            pendingRefresh = false;
        }
        // getActivity() is null while the fragment is not attached, so the dialog check is skipped
        // then.
        if (getActivity() != null) {
            AppStoreDialog.showIfNeeded(getActivity());
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @OnClick(R.id.rl_search)
    public void onRlSearchClicked() {
        SearchMovieActivity.launch(context);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle data) {
        // Other event types are ignored; type 1 sets the flag without reloading at once.
        if (EventFactory.getEventType(data) == 1) {
            pendingRefresh = true;
        }
    }

    private void showBanners(List<BannerModel> banners) {
        // When ListUtils reports the list empty, the previous banners and dots stay as they are.
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        // Old dots are removed first so each call builds one dot per banner. For example, 4
        // banners give 4 dots, with the first marked selected.
        indicatorContainer.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 6f),
                    DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 6f));
            imageView.setImageDrawable(normalDot);
            indicatorContainer.addView(imageView);
        }
        updateIndicator(0);
        // The layout manager is built once and reused; later calls only replace the adapter, so
        // the page listener is attached a single time.
        if (bannerRecyclerView.getLayoutManager() == null) {
            // Side pages fade to alpha 0 and shrink to 0.9 scale, while the current page is fully
            // opaque at full size.
            ViewPagerLayoutManager layoutManager = new HomeBannerLayoutManager.Builder(context, -30)
                    .setMinAlpha(0f).setMinScale(0.9f)
                    .setMaxAlpha(1f).setMaxScale(1f)
                    .setMoveSpeed(0.5f)
                    .build();
            layoutManager.setPageChangeListener(pageChangeListener);
            bannerRecyclerView.setLayoutManager(layoutManager);
        }
        // A new adapter is set with the fresh list on each call.
        BannerAdapter bannerAdapter = new BannerAdapter(context, banners);
        bannerRecyclerView.setAdapter(bannerAdapter);
    }

    void updateIndicator(int selected) {
        // Walks every dot, and an index outside the child range leaves all dots normal. Example:
        // selected 2 with 4 dots marks only the third.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorContainer.getChildAt(i);
            imageView.setImageDrawable(i == selected ? selectedDot : normalDot);
        }
    }

    void bindHomeData(MovieListHomeModel data) {
        loadManager.showContent();
        // The header is inserted only once, so repeated binds on refresh do not duplicate it.
        if (!adapter.isHeaderOrFooter(headerView)) {
            adapter.insertHeaderView(headerView);
        }
        showBanners(data.getBanner());
        // Rows are cleared and refilled only when the model has items; an empty tlist keeps the
        // old rows.
        if (ListUtils.isNotEmpty(data.getTlist())) {
            adapter.clear();
            adapter.addData(data.getTlist());
        }
        // Held categories are appended after the home rows and load-more is closed; without them
        // the category request starts instead.
        if (ListUtils.isNotEmpty(categories)) {
            adapter.addData(categories);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadHomeData();
        }
        // A single full notify covers all the adapter changes above.
        adapter.notifyDataSetChanged();
    }
}
