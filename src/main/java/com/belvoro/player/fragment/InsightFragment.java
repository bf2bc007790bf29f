/*
 * Runs the discovery feed: a horizontal list of movie previews. The preview at the adapter's
 * current position plays in one VideoController, and its title, tags, description and collect
 * state fill the header views. initData relies on initListeners having created playerConfig, which
 * it passes to both the player and the adapter. Page requests start from reloadData, and ListCache
 * supplies the collected movie ids. The header buttons step through, share, open, play or collect
 * the current preview. Playback pauses in onPause and is released with the view.
 */
package com.belvoro.player.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.home.PrevueAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.repository.ListCache;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.ShareDialog;
import com.belvoro.player.widget.media.InsightPlayer;
import com.belvoro.player.widget.media.VideoController;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InsightFragment extends BaseFragment2 implements ReloadListener {
  public static final String TAG = "InsightFragment";

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.txt_type) TextView txtType;
  @BindView(R.id.txt_info) TextView txtInfo;
  @BindView(R.id.img_collect) LottieAnimationView imgCollect;
  @BindView(R.id.ic_left) ImageView icLeft;
  @BindView(R.id.ic_right) ImageView icRight;
  @BindView(R.id.constraint) ConstraintLayout constraint;

  private Runnable scrollRunnable;
  PrevueAdapter adapter;
  LinearLayoutManager layoutManager;
  VideoController player;
  private VideoController.VideoBuilder playerConfig;
  /**
   * Page cursor: loadPage uses its current page, and onPageLoaded starts playback only while it is
   * on page 1.
   */
  PageInfoModel pageInfo = new PageInfoModel();
  private NetInfoModule netInfoModule;
  boolean hasRequestedVideo = false;
  /**
   * Set from the NetInfoModule's current connection type in initListeners; holds "NORMAL" until
   * then.
   */
  String networkType = "NORMAL";
  /**
   * Makes onResume ignore the resume that follows creation, so only later resumes can call
   * reloadData.
   */
  private boolean skipFirstResume = true;
  /**
   * Set after the first page request, so later reloadData calls only resume the network watcher
   * and the video.
   */
  private boolean dataLoaded = false;
  LoadManager loadManager;

  @Override protected void readArguments() {

  }

  /**
   * Posts the runnable to run 400 ms later. It is created once and reused, and nothing is posted
   * while recyclerView is not bound.
   */
  final void scheduleDelayedScroll() {
    if (scrollRunnable == null) {
      scrollRunnable = new ScrollPlayRunnable(this);
    }
    if (recyclerView != null) {
      recyclerView.postDelayed(scrollRunnable, 400);
    }
  }

  private void loadPrevue() {
    // Asks ListCache for the collected movie ids that bindCurrent and the collect button later
    // test with hasMid.
    ListCache.getInstance().loadCollectMids(new PlaylistLoadCallback(this), false, true, this);
  }

  @Override protected void initData() {
    // Starts from an empty id cache so hasMid reflects only the load started below.
    ListCache.getInstance().clearMids();

    loadPrevue();

    player = new VideoController(context, new InsightPlayer(context));
    player.init(playerConfig);

    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new PrevueAdapter(this);
    adapter.setPlayer(player, playerConfig);
    recyclerView.setAdapter(adapter);
  }

  @Override public void initListeners() {
    recyclerView.addOnScrollListener(new InsightScrollListener(this));
    playerConfig = new VideoController.VideoBuilder();

    playerConfig.setHideActionBar(true)
        .setHideStatusBar(true)
        .setNeedLockFull(true)
        .setCacheWithPlay(false)
        .setAutoFullWithSize(false)
        .setShowFullAnimation(false)
        .setLockLand(true)
        .setLooping(true)
        .setVideoAllCallBack(new InsightPlayCallback(this));

    netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetChangeHandler(this));

    networkType = netInfoModule.getCurrentConnectionType();
    // Starts listening for network changes; onDestroyView pairs it with onHostPause.
    netInfoModule.onHostResume();

    // LoadManager wraps the whole content layout, uses InsightRetryClickListener as its retry
    // handler, and starts in the content state.
    loadManager = LoadManager.wrap(constraint, new InsightRetryClickListener(this));
    loadManager.showContent();
  }

  public String getNetworkType() {
    return networkType;
  }

  public boolean isPlaying() {
    return player.isPlaying();
  }

  /**
   * Requests the current page only on the first call; every call resumes network listening and the
   * player.
   */
  @Override public void reloadData() {
    if (!dataLoaded) {
      loadPage(pageInfo.getCur());
      dataLoaded = true;
    }

    if (netInfoModule != null) {
      netInfoModule.onHostResume();
    }

    if (player != null) {
      player.getPlayer().onVideoResume();
    }
  }

  /**
   * Pauses the current GSY video; onPause reuses this.
   */
  @Override public void onDataEmpty() {
    GSYVideoManager.onPause();
  }

  void fetchMovieDetail(String vid) {
    RequestModel requestModel = new RequestModel();
    requestModel.put("vid", vid);
    ApiServices.getPrivateApi()
        .uploadDiscovery(requestModel.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new InsightDetailCallback(this, this));
  }

  void loadPage(int page) {
    RequestModel requestModel = new RequestModel();
    requestModel.put("page", page);
    requestModel.put("typeid", 1);
    requestModel.setApiVersion(2);

    ApiServices.getPrivateApi()
        .getDiscoveryPrevues(requestModel.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new PrevueListCallback(this, this));
  }

  /**
   * Copies the preview at position into the header. An empty adapter or an out-of-range position,
   * e.g. 5 with 5 items, leaves it unchanged. The collect icon jumps without animation to progress
   * 1 if ListCache holds the mid, else to 0.
   */
  void bindCurrent(int position) {
    if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
      if (position >= 0 && position < adapter.getData().size()) {
        txtTitle.setText(adapter.getItem(position).getSubject());
        txtType.setText(adapter.getItem(position).getTagCountryYear());
        txtInfo.setText(adapter.getItem(position).getDescribes());
        imgCollect.setProgress(
            ListCache.getInstance().hasMid(adapter.getItem(position).getMid()) ? 1 : 0);
      }
    }
  }

  /**
   * Steps back one item; nothing happens with at most one item or at position 0.
   */
  @OnClick(R.id.ic_left) public void onIcLeftClicked() {
    if (adapter != null) {
      if (adapter.getItemCount() <= 1) {
        return;
      }

      if (adapter.getCurrentPosition() <= 0) {
        return;
      }

      recyclerView.smoothScrollToPosition(adapter.getCurrentPosition() - 1);
    }
  }

  /**
   * With 5 items at position 4 (4 >= 5 - 1) the click is ignored; otherwise the list scrolls to
   * the next item.
   */
  @OnClick(R.id.ic_right) public void onIcRightClicked() {
    if (adapter != null) {
      if (adapter.getCurrentPosition() >= (adapter.getItemCount() - 1)) {
        return;
      }

      recyclerView.smoothScrollToPosition(adapter.getCurrentPosition() + 1);
    }
  }

  @OnClick(R.id.ll_share) public void onLlShareClicked() {
    if (adapter.getItemCount() <= 0) {
      return;
    }

    // The video is paused before the dialog opens; PlayerDismissListener is attached to the
    // dialog's dismissal below.
    if (player != null) {
      player.getPlayer().onVideoPause();
    }

    PrevueModel prevue = adapter.getItem(adapter.getCurrentPosition());

    String webShareUrl =
        new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save");
    // Every "h5/" in the stored base is removed. A base ending in "m/h5/" becomes
    // "m/?#/details?fromtype=21&fromid=0&mid=…" once the fixed query and mid are added.
    webShareUrl = webShareUrl.replace("h5/", "");
    StringBuilder sb = new StringBuilder(webShareUrl);
    sb.append("?#/details?");
    sb.append("fromtype=21&fromid=0");
    sb.append("&mid=").append(prevue.getMid());
    UserEntity userEntity = DatabaseManager.getLastLoginUser();
    if (userEntity != null) {
      try {
        // The nick is URL-encoded as UTF-8 and added only when a last login user exists; vid
        // always comes last.
        sb.append("&nick=").append(URLEncoder.encode(userEntity.getNick(), "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    sb.append("&vid=").append(prevue.getMVid());

    // The title wraps the subject in 《 》. The statistics carry the mid with scene_id 4.1 and type
    // 2, and the dialog gets both mid and MVid.
    ShareDialog shareDialog =
        ShareDialog.newMiniProgramDialog("《" + prevue.getSubject() + "》",
            new PreferenceStore().withName("appConfigStore")
                .getString("share_movie_desc"), prevue.getCover(), sb.toString(),
            StatisticsParams.build(new String[]{"mid", prevue.getMid(),
                "scene_id", "4.1", "type", "2"}), prevue.getMid(), prevue.getMVid());
    shareDialog.setDismissListener(new PlayerDismissListener(this));
    shareDialog.display(getChildFragmentManager());
  }

  @OnClick(R.id.ll_detail) public void onLlDetailClicked() {
    if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
      PrevueModel model = adapter.getItem(adapter.getCurrentPosition());
      MovieDetailInfoActivity.start(context, model.getMid(), model.getCover(),
          28, model.getVid(),
          null);
    }
  }

  /**
   * Flips the collect state. A mid already in ListCache logs the event with type 2 and sends flag
   * 0. Otherwise it logs type 1 and sends flag 1.
   */
  @OnClick(R.id.ll_collect) public void onLlCollectClicked() {
    if (adapter == null) {
      return;
    }

    if (ListUtils.isEmpty(adapter.getData())) {
      return;
    }

    PrevueModel model = adapter.getItem(adapter.getCurrentPosition());
    if (ListCache.getInstance().hasMid(model.getMid())) {
      DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1",
          "mid", model.getMid(),
          "type", "2",
          "kind", "2"));

      toggleCollect(0, model.getMid());
    } else {
      DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "8.1",
          "mid", model.getMid(),
          "type", "1",
          "kind", "2"));

      toggleCollect(1, model.getMid());
    }
  }

  @OnClick(R.id.btn_play) public void onBtnPlayClicked() {
    if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
      PrevueModel model = adapter.getItem(adapter.getCurrentPosition());
      VideoPlayerActivity.launchWithExtras(context, model.getMid(), model.getMVid(),
          model.getSubject(), model.getCover(), 21,
          model.getVid());
    }
  }

  @OnClick(R.id.rl_search) public void onRlSearchClicked() {
    SearchMovieActivity.launch(context);
  }

  /**
   * Releases this fragment's player, then every GSY video, then stops network listening.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    player.release();
    GSYVideoManager.releaseAllVideos();
    if (netInfoModule != null) {
      netInfoModule.onHostPause();
    }
  }

  @Override public void onPause() {
    super.onPause();
    onDataEmpty();
  }

  /**
   * Later resumes reload and restart playback only while the home activity's current tab is
   * tab_find.
   */
  @Override public void onResume() {
    super.onResume();
    if (skipFirstResume) {
      skipFirstResume = false;
      return;
    }

    if (getActivity() instanceof HomeActivity) {
      if (((HomeActivity) getActivity()).getCurrentTabId() == R.id.tab_find) {
        reloadData();
      }
    }
  }

  /**
   * The adapter gets the page list. Only on page 1 with a non-empty list does item 0 start playing
   * and fill the header.
   */
  void onPageLoaded(ListPageModel<PrevueModel> model) {
    adapter.setData(model.getList());

    if (pageInfo.getCur() == 1) {
      if (ListUtils.isNotEmpty(model.getList())) {
        adapter.playPrevue(0);
        bindCurrent(0);
      }
    }
  }

  /**
   * Flag 1 calls addMovieToFav and any other value calls removeMovieFromFav. The context is cast
   * to LoadingView, so the host must implement it.
   */
  private void toggleCollect(int flag, String mid) {
    RequestModel requestModel = new RequestModel();
    requestModel.put("mid", mid);
    requestModel.put("typeid", 2);

    (flag == 1 ? ApiServices.getPrivateApi().addMovieToFav(requestModel.getPriParams())
        : ApiServices.getPrivateApi().removeMovieFromFav(requestModel.getPriParams()))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new PlaylistToggleCallback(this, (LoadingView) context, flag, mid));
  }

  /**
   * Flag 1 plays the Lottie animation forward or jumps to progress 1. Other flags play it in
   * reverse at speed -1 or jump to 0, so animate false sets only the end state.
   */
  void setCollectAnimation(int flag, boolean animate) {
    if (flag == 1) {
      if (animate) {
        imgCollect.setSpeed(1.0f);
        imgCollect.playAnimation();
      } else {
        imgCollect.setProgress(1);
      }
    } else {
      if (animate) {
        imgCollect.setSpeed(-1.0f);
        imgCollect.playAnimation();
      } else {
        imgCollect.setProgress(0);
      }
    }
  }

  @Override public int getLayoutId() {
    return R.layout.frag_insight;
  }
}
