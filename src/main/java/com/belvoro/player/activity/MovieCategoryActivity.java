/*
 * Screen that lists movie categories. initView attaches CategoryItemClickListener to the list as
 * an item touch listener. initData styles the status and title bars, adds spacing, attaches a
 * MovieCategoryAdapter and calls getMovieCategories, whose response goes to MovieTagListCallback.
 * The screen takes no launch extras, so start passes an empty Bundle and initIntentData does
 * nothing.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.MovieCategoryAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class MovieCategoryActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MovieCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_category;
    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initView() {
        // Taps on items are handled through this touch listener, not through the adapter.
        recyclerView.addOnItemTouchListener(new CategoryItemClickListener(this));
    }

    @Override
    protected void initData() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_151515));
        // The title bar is pushed down by the status bar height so it is not drawn under it.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setColors(ContextCompat.getColor(activity, R.color.c_151515), ContextCompat.getColor(activity, R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        KeyboardUtils.setupView(titleView.rightView);
        // The spacing is 16 dp converted to pixels at the current density, and
        // setIncludeEdge(true) also spaces the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(activity, 16.0F)).setIncludeEdge(true));
        adapter = new MovieCategoryAdapter(activity);
        recyclerView.setAdapter(adapter);
        loadCategories();
    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, MovieCategoryActivity.class, new Bundle());
    }

    private void loadCategories() {
        // The request model is left empty, so no parameters are added before getPriParams.
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getMovieCategories(model.getPriParams())
                  .compose(RxSchedulers.applySchedulers()).subscribe(new MovieTagListCallback(MovieCategoryActivity.this, this));
    }
}
