/*
 * Shows one movie's detail screen: its cover, tags, summary, praise and collect state, episodes,
 * seasons, cast, related titles and local download status. initIntent reads the movie id from the
 * launch extras, or from the "mid" query parameter of a link. initData then checks for a logged-in
 * user, sets up the three horizontal lists, reads the download state from the local database and
 * asks the private API for the movie summary. The click handlers and the EventBus subscriber all
 * read the shared movieDetail field and do nothing while it is null. Helper listener and callback
 * objects are built with this activity and reach back through its package-visible methods.
 */
package com.belvoro.player.activity.moviedetail;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RelationMovieAdapter;
import com.belvoro.player.adapter.moviedetail.MovieSeasonAdapter;
import com.belvoro.player.adapter.moviedetail.RoleListAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SeasonModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.PraisePopupWindow;
import com.belvoro.player.widget.SeasonPopupController;
import com.belvoro.player.widget.ShareDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @className: 视频详情
 */
public class MovieDetailInfoActivity extends BaseActivity {
    // 视频信息
    @BindView(R.id.img_back)
    protected ImageView imgBak;
    @BindView(R.id.layout_episode)
    RelativeLayout layoutEpisode;
    @BindView(R.id.img_cover)
    AspectRatioImageView imgCover;
    @BindView(R.id.txt_name_year)
    TextView txtNameYear;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_des)
    TextView txtDes;
    @BindView(R.id.txt_intro_tip)
    TextView txtIntroTip;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.txt_praise)
    TextView txtPraise;
    @BindView(R.id.img_collect)
    LottieAnimationView imgCollect;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    // 选集
    @BindView(R.id.recycler_view_episode)
    RecyclerView recyclerViewEpisode;
    @BindView(R.id.txt_choose_season)
    TextView txtChooseSeason;
    @BindView(R.id.img_expand)
    ImageView imgExpand;
    // 主演
    @BindView(R.id.layout_actor)
    LinearLayout layoutActor;
    @BindView(R.id.recycler_view_actor)
    RecyclerView recyclerViewActor;
    // 相关推荐
    @BindView(R.id.layout_relation)
    LinearLayout layoutRelation;
    @BindView(R.id.recycler_view_relation)
    RecyclerView recyclerViewRelation;
    // 播放
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.txt_count_episode)
    TextView txtEpisodeCount;
    @BindView(R.id.img_cache)
    ImageView imgCache;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_cache)
    public LinearLayout llCache;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    /**
     * Comes from the intent extras or from a link's "mid" parameter, and switchMovie replaces it,
     * so every request and statistics event uses whichever movie is current.
     */
    protected String movieId;
    /**
     * Receives the playUrl argument that start puts under the intent_key_string key; a link launch
     * resets it to an empty string.
     */
    protected String extraString;
    protected boolean extraBoolean;
    /**
     * dataType and extraData are only reported in the page-view event; start defaults them to 0
     * and "" or "0".
     */
    protected int dataType;
    protected String extraData;
    MovieSeasonAdapter episodeAdapter;
    private RoleListAdapter actorAdapter;
    RelationMovieAdapter relationAdapter;
    /**
     * Stays null until a summary has been stored; the play, collect, praise, share and event
     * handlers all check for null first.
     */
    protected MovieDetailModel movieDetail;
    private PraisePopupWindow.OnResultListener praiseListener;
    /**
     * Created on first use by any of the season, expand or cache clicks, and shared by them after
     * that; bindMovieDetail refreshes it only if it already exists.
     */
    SeasonPopupController popup;
    /**
     * Created in initTitleBar and handed to every unfinished episode's download task by
     * loadCacheState, so the listener exists only once initTitleBar has run; onDestroy detaches
     * it.
     */
    private com.liulishuo.okdownload.DownloadListener downloadTask;

    /**
     * 获取缓存状态
     */
    void loadCacheState() {
        // The label is only touched for a logged-in user whose state is set and is not 2; in any
        // other case txtCache keeps its current text.
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        if (userEntity != null && userEntity.getState() != null && userEntity.getState() != 2) {
            String mid = movieId;
            CacheMovie cacheMovie = DownloadManager.findCacheMovie(mid);
            boolean hasFinish = false;
            if (cacheMovie != null) {
                // Reads every locally stored episode row for this movie id, whether its download
                // has finished or not.
                List<LocalEpisodeDownModel> list = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao()
                        .queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)).list();
                if (ListUtils.isNotEmpty(list)) {
                    int finishCount = 0;
                    boolean downloading = false;
                    for (LocalEpisodeDownModel episode : list) {
                        // State 2 counts as a finished episode. Every other episode gets a
                        // download task rebuilt from its stored ids, url and path, with
                        // this screen's listener attached so progress keeps reaching the label.
                        if (episode.getTsStatus() != null && episode.getTsStatus() == 2) {
                            finishCount++;
                        } else {
                            downloading |= episode.getTsStatus() != null && episode.getTsStatus() == 1;
                            DownloadManager.addListener(DownloadManager.buildDownloadTask(episode.getMid(), episode.getVid(), episode.getTsUrl(), episode.getTsSavePath()), downloadTask);
                        }
                    }
                    // hasFinish only records that stored episode rows were found. It stays false
                    // when there is no cached movie or no rows, and the plain download label is
                    // then set below.
                    hasFinish = true;
                    Integer episodeCount = cacheMovie.getEpisodes();
                    // "已下载" needs the finished count to equal the movie's episode count exactly.
                    // For example, 3 finished out of an episode count of 4 shows "下载中" if one
                    // of the movie's episodes is downloading (state 1), and "下载" otherwise.
                    if (episodeCount != null && episodeCount == finishCount) {
                        txtCache.setText("已下载");
                    } else if (downloading) {
                        txtCache.setText("下载中");
                    } else {
                        txtCache.setText("下载");
                    }
                }
            }
            if (!hasFinish) {
                txtCache.setText("下载");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Registering here ties the EventBus subscription to layout setup, and it is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.act_movie_detail_info;
    }

    @Override
    public void onBackPressed() {
        // When no HomeActivity is on the activity stack, for example after a launch from a link,
        // the home screen is started first so that going back does not leave the app.
        if (!ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
            HomeActivity.launch(activity);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.btn_play)
    public void onBtnPlayClicked() {
        if (movieDetail == null) {
            return;
        }
        // Starts playback at the episode last watched, which updateValue keeps current while this
        // screen is open.
        VideoPlayerActivity.launchWithExtras(activity, movieDetail.getMid(), movieDetail.getRecentWatchVid(), movieDetail.getMname(), movieDetail.getHcover(), 17, "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes this screen's listener from the shared download context so progress no longer
        // reaches this activity after it is destroyed.
        DownloadManager.getInstance().getDownloadContext().detachListener(downloadTask);
    }

    @OnClick(R.id.img_back)
    public void onImgBakClicked() {
        onBackPressed();
    }

    /**
     * Handles clicks on the expand icon and on one other view; both open the season popup anchored
     * at imgExpand.
     */
    @OnClick({2131297014, R.id.img_expand})
    public void onImgExpandClicked() {
        if (popup == null) {
            popup = new SeasonPopupController(this);
        }
        popup.showSeasonPopup(imgExpand);
    }

    @OnClick(R.id.ll_cache)
    public void onLlCacheClicked() {
        if (popup == null) {
            popup = new SeasonPopupController(this);
        }
        // Download actions go through the same popup controller as season choice, creating it on
        // the first click if needed.
        popup.onDownloadClick();
    }

    @OnClick(R.id.ll_collect)
    public void onLlCollectClicked() {
        if (movieDetail == null) {
            return;
        }
        // A movflag of 1 means the movie is already collected, so the click removes it and logs
        // type "2"; any other value adds it and logs type "1".
        if (movieDetail.getMovflag() == 1) {
            // 详情页—取消收藏
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1", "mid", movieId, "type", "2"));
            toggleCollect(0);
        } else {
            // 详情页—收藏
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1", "mid", movieId, "type", "1"));
            toggleCollect(1);
        }
    }

    @OnClick(R.id.ll_praise)
    public void onLlPraiseClicked() {
        if (movieDetail == null) {
            return;
        }
        int isPraise = movieDetail.getIsPraise();
        // States 0 and 1, shown as liked and disliked by updatePraiseView, send a praise request
        // of type 2. State 2 opens the popup so the user can choose. Any other value does nothing.
        if (isPraise == 0 || isPraise == 1) {
            requestPraise(2);
        } else if (isPraise == 2) {
            PraisePopupWindow praisePopup = new PraisePopupWindow(activity);
            praisePopup.setResultListener(praiseListener);
            praisePopup.show(llPraise);
        }
    }

    @OnClick(R.id.ll_share)
    public void onLlShareClicked() {
        if (movieDetail != null) {
            // The share link is built from a stored base address with "h5/" removed. For example,
            // "host/h5/" becomes
            // "host/?#/details?fromtype=21&fromid=0&mid=<id>&nick=<nick>&vid=<vid>".
            String wapBaseUrl = new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save");
            wapBaseUrl = wapBaseUrl.replace("h5/", "");
            StringBuilder builder = new StringBuilder(wapBaseUrl);
            builder.append("?#/details?");
            builder.append("fromtype=21&fromid=0");
            builder.append("&mid=");
            builder.append(movieId);
            UserEntity userEntity = DatabaseManager.getLastLoginUser();
            if (userEntity != null) {
                try {
                    builder.append("&nick=");
                    // The nickname is URL-encoded as UTF-8. The checked exception has to be caught
                    // for the encode call, but UTF-8 is a charset every Java runtime must support.
                    builder.append(URLEncoder.encode(userEntity.getNick(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            builder.append("&vid=").append(movieDetail.getVid());
            // The title is the movie name wrapped in 《 and 》 marks.
            String shareTitle = new StringBuilder("《").append(movieDetail.getMname())
                    .append("》").toString();
            PreferenceStore store = new PreferenceStore();
            String shareDes = store.withName("appConfigStore")
                    .getString("share_movie_desc");
            // The dialog receives the title, a description read from the same preference store,
            // the cover, the link, and a statistics record with scene 4.1.
            ShareDialog.newMiniProgramDialog(shareTitle, shareDes,
                    movieDetail.getHcover(), builder.toString(), StatisticsParams.build(new String[]{"mid", movieId,
                            "scene_id", "4.1", "type", "2"}), movieId, movieDetail.getVid())
                    .display(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.txt_choose_season)
    public void onTxtChooseSeasonClicked(View view) {
        if (popup == null) {
            popup = new SeasonPopupController(this);
        }
        // The season drop-down is anchored to the clicked view, unlike the expand handler, which
        // always anchors to imgExpand.
        popup.showSeasonDropDown(view);
    }

    @Override
    protected void initData() {
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        // Without a logged-in user the login screen is opened and this one closes. The early
        // return keeps the lists and requests from being set up.
        if (userEntity == null) {
            LoginActivity.start(activity);
            finish();
            return;
        }
        // A missing id, such as a link without "mid", closes the screen because every request here
        // needs it.
        if (TextUtils.isEmpty(movieId)) {
            finish();
            return;
        }
        reportPageView();
        episodeAdapter = new MovieSeasonAdapter(activity);
        // Episodes and actors get 10 dp horizontal gaps, and related movies get 8 dp.
        recyclerViewEpisode.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 10)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewEpisode.setAdapter(episodeAdapter);
        actorAdapter = new RoleListAdapter(activity);
        recyclerViewActor.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 10)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewActor.setAdapter(actorAdapter);
        relationAdapter = new RelationMovieAdapter(activity);
        recyclerViewRelation.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 8)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewRelation.setAdapter(relationAdapter);
        // The cache label comes from the local database, so it can be shown before the network
        // summary arrives.
        loadCacheState();
        loadMovieDetail();
    }

    @Override
    protected void initIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys are string resources, matching the ones start writes, so both sides must use
            // the same resource ids.
            movieId = extras.getString(getString(R.string.intent_key_id));
            extraString = extras.getString(getString(R.string.intent_key_string));
            extraBoolean = extras.getBoolean(getString(R.string.intent_key_boolean), false);
            dataType = extras.getInt(getString(R.string.intent_key_type));
            extraData = extras.getString(getString(R.string.intent_key_data));
        }
        Uri uri = getIntent().getData();
        // Link data takes priority over extras: the id comes from the "mid" query parameter and
        // the other fields are reset to defaults. A link without "mid" leaves movieId null.
        if (uri != null) {
            movieId = uri.getQueryParameter("mid");
            extraString = "";
            extraBoolean = false;
            dataType = 0;
            extraData = "";
        }
    }

    @Override
    protected void initTitleBar() {
        Activity context = activity;
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(context, ContextCompat.getColor(context, R.color.c_80000000));
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgBak);
        // Each listener gets this activity so that its results can update this screen.
        praiseListener = new MovieDetailTabListener(this);
        recyclerViewEpisode.addOnItemTouchListener(new EpisodeClickAdapter(this));
        recyclerViewRelation.addOnItemTouchListener(new RelationClickAdapter(this));
        recyclerViewActor.addOnItemTouchListener(new ActorClickAdapter(this));
        downloadTask = new MovieDownloadListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Only event type 12 is handled here. It carries a movie id and a video id, and the
        // recent-watch video is updated only when the movie is loaded and the ids match.
        int type = EventFactory.getEventType(bundle);
        if (type == 12) {
            // This local variable shadows the movieId field, so the comparison uses the id carried
            // by the event.
            String movieId = bundle.getString(getString(R.string.intent_key_id));
            String videoId = bundle.getString(getString(R.string.intent_key_string));
            if (movieDetail != null && movieDetail.getMid().equals(movieId)) {
                movieDetail.updateRecentWatchVid(videoId);
            }
        }
    }

    public com.liulishuo.okdownload.DownloadListener getDownloadTask() {
        return downloadTask;
    }

    public MovieDetailModel getMovieDetail() {
        return movieDetail;
    }

    public void reportPageView() {
        // Page-view event with scene "4", carrying the launch type and extra data read in
        // initIntent.
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "4",
                "mid", movieId, "type", String.valueOf(dataType), "id", extraData));
    }

    public void showDownloading() {
        txtCache.setText("下载中");
    }

    protected void loadMovieDetail() {
        RequestModel model = new RequestModel();
        model.put("mid", movieId);
        // Asks for API version 2 of the summary. The result is handled by MovieDetailCallback on
        // the schedulers from RxSchedulers.
        model.setApiVersion(2);
        ApiServices.getPrivateApi().getMovieSummary(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDetailCallback(this, this, true, true));
    }

    /**
     * State 0 shows the thumb-up icon with the liked label, 1 shows thumb-down with the disliked
     * label, and any other value shows the neutral praise button.
     */
    void updatePraiseView(int praiseState) {
        if (praiseState == 0) {
            imgPraise.setImageResource(R.mipmap.icon_thumb_up);
            txtPraise.setText("已点赞");
        } else if (praiseState == 1) {
            imgPraise.setImageResource(R.mipmap.icon_thumb_down);
            txtPraise.setText("已踩");
        } else {
            imgPraise.setImageResource(R.mipmap.icon_thumb);
            txtPraise.setText("点赞");
        }
    }

    private void toggleCollect(final int flag) {
        if (movieDetail == null) {
            return;
        }
        RequestModel model = new RequestModel();
        model.put("mid", movieId);
        // Both the add and the remove request send the same mid and a typeid of 2. The flag
        // chooses the endpoint and is passed to CollectCallback.
        model.put("typeid", 2);
        (flag == 1 ? ApiServices.getPrivateApi().addMovieToFav(model.getPriParams())
                : ApiServices.getPrivateApi().removeMovieFromFav(model.getPriParams()))
                .compose(RxSchedulers.applySchedulers()).subscribe(new CollectCallback(this, flag));
    }

    final void requestPraise(int type) {
        if (movieDetail == null) {
            return;
        }
        // The statistics event is saved before the request, so it is recorded whether or not the
        // request succeeds.
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.3", "mid", movieId, "type", String.valueOf(type)));
        PraisePopupWindow.requestPraise(movieId, type)
                .compose(RxSchedulers.applySchedulers()).subscribe(new PraiseCallback(this, this, false, true, type));
    }

    public void openHome(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.intent_key_type), 24);
        // The caller's type travels under the id key, alongside a fixed type of 24.
        bundle.putInt(getString(R.string.intent_key_id), type);
        IntentUtils.startActivity(activity, HomeActivity.class, bundle);
        // Passing 0 for both animations turns off the transition when switching to the home
        // screen.
        overridePendingTransition(0, 0);
    }

    protected void bindMovieDetail(MovieDetailModel movieDetail) {
        if (movieDetail == null) {
            return;
        }
        ImageLoader.display(movieDetail.getHcoverBig(), imgCover, activity);
        txtNameYear.setText(movieDetail.getMname());
        // Tags are read from the movieDetail field, not from the parameter, so the field must be
        // set before this method runs. Country and year are only shown when tags exist.
        if (ListUtils.isNotEmpty(this.movieDetail.getTag())) {
            SpannableStringBuilder itemName = new SpannableStringBuilder();
            for (MovieTagModel tag : this.movieDetail.getTag()) {
                if (TextUtils.isEmpty(tag.getTname())) {
                    continue;
                }
                itemName.append(tag.getTname());
                itemName.append('/');
            }
            // Removes the separator left after the last tag. For example, tags "Drama", "" and
            // "Crime" give "Drama/Crime/", which becomes "Drama/Crime" and then
            // "Drama/Crime·country·year".
            if (itemName.length() > 0 && itemName.charAt(itemName.length() - 1) == '/') {
                itemName.delete(itemName.length() - 1, itemName.length());
            }
            itemName.append('·');
            itemName.append(movieDetail.getCountry());
            itemName.append('·');
            itemName.append(movieDetail.getOnYear());
            txtType.setText(itemName);
            // The line is limited to 15 ems and one line and ends with an ellipsis, so long tag
            // lists are cut off.
            txtType.setMaxEms(15);
            txtType.setMaxLines(1);
            txtType.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The summary and its heading are shown or hidden together.
        if (TextUtils.isEmpty(movieDetail.getSummary())) {
            txtIntroTip.setVisibility(View.GONE);
            txtDes.setVisibility(View.GONE);
        } else {
            txtDes.setText(movieDetail.getSummary());
            txtIntroTip.setVisibility(View.VISIBLE);
            txtDes.setVisibility(View.VISIBLE);
        }
        updatePraiseView(movieDetail.getIsPraise());
        setCollectState(movieDetail.getMovflag(), false);
        imgCache.setImageResource(movieDetail.getCopyright() == 1 ? R.mipmap.icon_download_off : R.mipmap.icon_download_un);
        if (ListUtils.isNotEmpty(movieDetail.getVideo())) {
            layoutEpisode.setVisibility(View.VISIBLE);
            boolean isFinish = movieDetail.getIsFinished() == 1;
            // For an unfinished series, the scan runs backwards to the last video that has an air
            // date. With 10 videos where only the first 7 have dates, it stops at index 6 and
            // shows "episode 7". If none have dates, index stays at the last position.
            if (!isFinish) {
                int index = movieDetail.getVideo().size() - 1;
                for (int i = index; i >= 0; i--) {
                    MovieSeasonModel videoModel = movieDetail.getVideo().get(i);
                    if (!TextUtils.isEmpty(videoModel.getOnDate())) {
                        index = i;
                        break;
                    }
                }
                String result = new StringBuilder(getString(R.string.str_release_to))
                        .append(String.format(getString(R.string.str_index_episode), index + 1)).toString();
                txtEpisodeCount.setText(result);
            } else {
                // A finished series shows the total number of videos.
                txtEpisodeCount.setText(String.format(getString(R.string.episode_count),
                        movieDetail.getVideo().size()));
            }
            episodeAdapter.setShowCover(movieDetail.getCoverOk() == 1);
            episodeAdapter.setData(movieDetail.getVideo());
        } else {
            layoutEpisode.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(movieDetail.getSitcom())) {
            txtChooseSeason.setVisibility(View.VISIBLE);
            // 找出索引
            int index = 0;
            for (int i = 0; i < movieDetail.getSitcom().size(); i++) {
                if (movieDetail.getMid().equals(movieDetail.getSitcom().get(i).getMid())) {
                    index = i;
                    break;
                }
            }
            if (index < movieDetail.getSitcom().size()) {
                txtChooseSeason.setText(String.format(activity.getString(R.string.str_index_season),
                        movieDetail.getSitcom().get(index).getSeason()));
            } else {
                txtChooseSeason.setVisibility(View.GONE);
            }
        } else {
            txtChooseSeason.setVisibility(View.GONE);
        }
        // The cast and related sections are hidden when their lists are empty, so a reload of
        // another movie clears the old sections.
        if (ListUtils.isNotEmpty(movieDetail.getStaffList())) {
            layoutActor.setVisibility(View.VISIBLE);
            actorAdapter.setData(movieDetail.getStaffList());
        } else {
            layoutActor.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(movieDetail.getTlist())) {
            layoutRelation.setVisibility(View.VISIBLE);
            relationAdapter.setData(movieDetail.getTlist());
        } else {
            layoutRelation.setVisibility(View.GONE);
        }
        // Refreshes the download popup only if one was already created, so its contents follow the
        // newly bound movie.
        if (popup != null) {
            popup.updateCachePopup();
        }
    }

    public void switchMovie(String mid) {
        // Reuses the adapters set up in initData. It only swaps the id, rereads the cache state,
        // requests the new summary and logs a scene 4.5 event.
        movieId = mid;
        loadCacheState();
        loadMovieDetail();
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "4.5",
                "mid", mid));
    }

    final void setCollectState(int flag, boolean anim) {
        // A flag of 1 plays the Lottie animation forward when anim is set, or jumps straight to
        // the end. Any other flag plays it in reverse or jumps to the start. Binding uses the jump
        // so no animation plays on load.
        if (flag == 1) {
            if (anim) {
                imgCollect.setSpeed(1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(1f);
            }
        } else {
            if (anim) {
                imgCollect.setSpeed(-1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(0f);
            }
        }
    }


    /**
     * The short overloads fill in defaults: this one uses type 0 and extra data "", and the next
     * one uses extra data "0".
     */
    public static void start(Context context, String movieId, String playUrl, View view) {
        start(context, movieId, playUrl, 0, "", view);
    }

    public static void start(Context context, String movieId, String playUrl, int dataType, View view) {
        start(context, movieId, playUrl, dataType, "0", view);
    }

    public static void start(Context context, String movieId, String playUrl, int dataType, String extraData, View view) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        bundle.putString(context.getString(R.string.intent_key_string), playUrl);
        bundle.putInt(context.getString(R.string.intent_key_type), dataType);
        bundle.putString(context.getString(R.string.intent_key_data), extraData);
        IntentUtils.startActivity(context, MovieDetailInfoActivity.class, bundle);
        // When a view is given, the enter animation is overridden, which needs the context to be
        // an Activity.
        if (view != null) {
            ((Activity) context).overridePendingTransition(R.anim.down_enter, 0);
        }
    }
}
