/*
 * Screen shown after playback that lists recommended movies for the id passed to start. initData
 * builds a horizontal list, hooks the play and item listeners into PlayerEndAdapter, requests
 * recommendations and logs a statistics event. showRecommendations fills the adapter and selects
 * the first movie. bindMovie shows a movie's title, summary and cross-faded background cover.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.PlayerEndAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.GlideRequestBuilder;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;

import java.util.List;

public class PlayerEndRecommendActivity extends BaseActivity {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_content)
    TextView txtContent;
    PlayerEndAdapter adapter;
    String movieId;
    private View.OnClickListener clickListener;
    private BaseRecyclerAdapter.OnItemClickListener recommendListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_player_end_recommend;
    }

    @Override
    protected void initData() {
        // Items are spaced 30dp apart horizontally, converted to pixels for this screen, with no
        // spacing at the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setOrientation(RecyclerView.HORIZONTAL).setIncludeEdge(false).setHorizontalSpacing(DensityUtils.dp2px(activity, 30.0F)));
        adapter = new PlayerEndAdapter(activity);
        // Both listeners are created in initTitleBar. The adapter keeps whatever these fields hold
        // at this point, so initTitleBar must already have run.
        adapter.setPlayClickListener(clickListener);
        adapter.setOnItemClickListener(recommendListener);
        recyclerView.setAdapter(adapter);
        requestRecommendations();
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "4.3", "mid", movieId));
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            movieId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultStyle();
        // A transparent title background with white text lets the cover image behind it show
        // through.
        titleView.setColors(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));
        titleView.setClipEnable(false);
        titleView.txtTitle.setVisibility(View.VISIBLE);
        clickListener = new RecommendClickListener(this);
        recommendListener = new RecommendItemListener(this);
    }

    private void requestRecommendations() {
        RequestModel param = new RequestModel();
        param.put("mid", movieId);
        // The movie id goes into the request parameters. The reply is handed to
        // RelationMovieCallback on the threads set by RxSchedulers.
        ApiServices.getPrivateApi().getMovieRecommendations(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RelationMovieCallback(this, this));
    }

    final void showRecommendations(List<RelationMovieModel> movieList) {
        // The first movie is bound before the list is replaced. An empty list binds nothing and
        // leaves the previous title, summary and background in place.
        if (ListUtils.isNotEmpty(movieList)) {
            bindMovie(0, movieList.get(0));
        }
        adapter.clear();
        adapter.addData(movieList);
    }

    /**
     * Marks position as selected in the adapter, shows the movie's name and summary, and loads
     * getHcoverBig into the background.
     */
    void bindMovie(int position, RelationMovieModel movie) {
        adapter.setSelectedPosition(position);
        titleView.txtTitle.setText(movie.getMname());
        txtContent.setText(movie.getSummary());
        // The cover cross-fades in over 800 ms and is center-cropped. Glide caches both the source
        // and the resized image on disk.
        GlideRequestBuilder.with(activity).load(movie.getHcoverBig())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(800)).centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imgBg);
    }

    public static void start(Context context, String movieId) {
        Bundle bundle = new Bundle();
        // The id is stored under the same string-resource key that initIntent reads.
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        IntentUtils.startActivity(context, PlayerEndRecommendActivity.class, bundle);
    }
}
