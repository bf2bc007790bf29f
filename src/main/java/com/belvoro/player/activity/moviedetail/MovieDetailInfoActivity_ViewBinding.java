package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;

/**
 * Binds the movie detail screen's views and its clicks: play, back, the episode header and its
 * arrow (season popup), cache, collect, praise, share and the season drop-down.
 */
public class MovieDetailInfoActivity_ViewBinding implements Unbinder {
    private MovieDetailInfoActivity target;

    private View backView;
    private View chooseSeasonView;
    private View expandView;
    private View playView;
    private View shareView;
    private View collectView;
    private View cacheView;
    private View praiseView;
    /**
     * The episode header row (R.id.rl_episode_title, pinned to this number in public.xml).
     */
    private View episodeTitleView;

    @UiThread
    public MovieDetailInfoActivity_ViewBinding(MovieDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieDetailInfoActivity_ViewBinding(final MovieDetailInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBak' and method 'onImgBakClicked'");
        target.imgBak = Utils.castView(view, R.id.img_back, "field 'imgBak'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgBakClicked();
            }
        });
        target.layoutEpisode = Utils.findRequiredViewAsType(source, R.id.layout_episode, "field 'layoutEpisode'", RelativeLayout.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", AspectRatioImageView.class);
        target.txtNameYear = Utils.findRequiredViewAsType(source, R.id.txt_name_year, "field 'txtNameYear'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
        target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
        target.txtIntroTip = Utils.findRequiredViewAsType(source, R.id.txt_intro_tip, "field 'txtIntroTip'", TextView.class);
        target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
        target.txtPraise = Utils.findRequiredViewAsType(source, R.id.txt_praise, "field 'txtPraise'", TextView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", LottieAnimationView.class);
        target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", TextView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.recyclerViewEpisode = Utils.findRequiredViewAsType(source, R.id.recycler_view_episode, "field 'recyclerViewEpisode'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_choose_season, "field 'txtChooseSeason' and method 'onTxtChooseSeasonClicked'");
        target.txtChooseSeason = Utils.castView(view, R.id.txt_choose_season, "field 'txtChooseSeason'", TextView.class);
        chooseSeasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtChooseSeasonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onImgExpandClicked'");
        target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", ImageView.class);
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgExpandClicked();
            }
        });
        target.layoutActor = Utils.findRequiredViewAsType(source, R.id.layout_actor, "field 'layoutActor'", LinearLayout.class);
        target.recyclerViewActor = Utils.findRequiredViewAsType(source, R.id.recycler_view_actor, "field 'recyclerViewActor'", RecyclerView.class);
        target.layoutRelation = Utils.findRequiredViewAsType(source, R.id.layout_relation, "field 'layoutRelation'", LinearLayout.class);
        target.recyclerViewRelation = Utils.findRequiredViewAsType(source, R.id.recycler_view_relation, "field 'recyclerViewRelation'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onBtnPlayClicked'");
        target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPlayClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.txtEpisodeCount = Utils.findRequiredViewAsType(source, R.id.txt_count_episode, "field 'txtEpisodeCount'", TextView.class);
        target.imgCache = Utils.findRequiredViewAsType(source, R.id.img_cache, "field 'imgCache'", ImageView.class);
        target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onLlShareClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlShareClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onLlCollectClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlCollectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onLlCacheClicked'");
        target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlCacheClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onLlPraiseClicked'");
        target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlPraiseClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131297014, "method 'onImgExpandClicked'");
        episodeTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgExpandClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieDetailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBak = null;
        target.layoutEpisode = null;
        target.imgCover = null;
        target.txtNameYear = null;
        target.txtType = null;
        target.txtDes = null;
        target.txtIntroTip = null;
        target.imgPraise = null;
        target.txtPraise = null;
        target.imgCollect = null;
        target.txtCollect = null;
        target.imgShare = null;
        target.recyclerViewEpisode = null;
        target.txtChooseSeason = null;
        target.imgExpand = null;
        target.layoutActor = null;
        target.recyclerViewActor = null;
        target.layoutRelation = null;
        target.recyclerViewRelation = null;
        target.btnPlay = null;
        target.scrollView = null;
        target.txtEpisodeCount = null;
        target.imgCache = null;
        target.txtCache = null;
        target.llShare = null;
        target.llCollect = null;
        target.llCache = null;
        target.llPraise = null;

        backView.setOnClickListener(null);
        backView = null;
        chooseSeasonView.setOnClickListener(null);
        chooseSeasonView = null;
        expandView.setOnClickListener(null);
        expandView = null;
        playView.setOnClickListener(null);
        playView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        episodeTitleView.setOnClickListener(null);
        episodeTitleView = null;
    }
}
