/*
 * Screen that shows the movies for one id in a six-column grid. start packs the id, a title and an
 * int type into the launch extras. initView styles the status and title bars. initData builds a
 * VideoAdapter tagged with the id and type, attaches it, requests the movies and saves a view
 * event. The getFavorMovies response, requested with trid set to the id, goes to
 * MovieAreaListCallback.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;

import androidx.core.content.ContextCompat;

public class MovieAreaActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    VideoAdapter adapter;
    private String movieId;

    private String title;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_category_list;
    }

    @Override
    protected void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the id and title stay null and type stays 0; a missing type key also
        // reads as 0.
        if (bundle != null) {
            movieId = bundle.getString(getString(R.string.intent_key_id));
            title = bundle.getString(getString(R.string.intent_key_title));
            type = bundle.getInt(getString(R.string.intent_key_type));
        }
    }

    @Override
    protected void initView() {
        //重置状态栏
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_151515));
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setColors(ContextCompat.getColor(activity, R.color.c_151515), ContextCompat.getColor(activity, R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setTitle(title);
    }

    @Override
    protected void initData() {
        adapter = new VideoAdapter(activity);
        adapter.setSourceName(movieId);
        adapter.setSourceType(type);
        // Six spans match the decoration's span count of 6, which puts 15 dp between items both
        // horizontally and vertically, with the outer edges included.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, DensityUtils.dp2px(activity, 15.0F), DensityUtils.dp2px(activity, 15.0F), true));
        recyclerView.setAdapter(adapter);
        loadMovies();
        // Each run of initData saves one event with scene_id "4.4" and this screen's id.
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "4.4", "id", movieId));
    }

    public static void start(Context context, String movieId, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        bundle.putString(context.getString(R.string.intent_key_title), title);
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        IntentUtils.startActivity(context, MovieAreaActivity.class, bundle);
    }

    private void loadMovies() {
        RequestModel model = new RequestModel();
        // trid is the only parameter sent.
        model.put("trid", movieId);
        ApiServices.getPrivateApi().getFavorMovies(model.getPriParams())
                  .compose(RxSchedulers.applySchedulers()).subscribe(new MovieAreaListCallback(MovieAreaActivity.this, this));
    }
}
