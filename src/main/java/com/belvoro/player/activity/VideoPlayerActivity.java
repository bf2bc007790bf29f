/*
 * Full-screen video player screen that asks the private API for a video's play address, using a
 * movie id and video id taken from the launch bundle, then sets up the player with quality
 * sources, a start offset and episode controls. initIntent fills the ids, initTitleBar builds the
 * player controller and listeners, and initData works out expiry, calls loadVideo and starts a
 * repeating timer. The response goes to a callback object given this activity, and bindVideoInfo
 * applies a returned model. Switching episode or related title saves progress, stops the time
 * count, resets lastPosition and calls loadVideo again. Every error overlay reuses the same tips
 * layout, text view and button, each with its own text and listeners.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.statistics.CountTimeActivity;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.GuideView;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.belvoro.player.widget.media.DefaultVideoPlayer;
import com.belvoro.player.widget.media.PlayerController;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends CountTimeActivity: countTimeObserver is stopped on each switch and started again once a
 * source is bound, and getSceneId and getSceneExtra supply its statistics fields.
 */
public class VideoPlayerActivity extends CountTimeActivity {

    //播放器
    @BindView(R.id.video_player)
    DefaultVideoPlayer player;
    //加载图标
    @BindView(R.id.loading)
    View mLoadingProgressBar;

    @BindView(R.id.img_setting)
    ImageView imgSetting;

    @BindView(R.id.txt_choose_season)
    TextView chooseSeason;

    @BindView(R.id.next)
    ImageView next;

    @BindView(R.id.txt_expire)
    TextView txtExpire;

    //分享
    @BindView(R.id.share)
    ImageView imgShare;

    /**
     * Created in initTitleBar; onBackPressed null-checks it before releasing its listener.
     */
    protected PlayerController playerHelper;

    /**
     * Sent as mid and vid with the address, progress and statistics requests, and posted with the
     * refresh event on back press.
     */
    protected String movieId;
    protected String videoId;

    /**
     * Set from the first play entry's lid only after a bind that found sources.
     */
    protected int lineId;
    protected VideoBaseInfoModel videoInfo;

    //播放数据
    protected String title;
    /**
     * Both go into getSceneExtra; switchToRelation sets type to 18 and puts the previous movie id
     * in extraData.
     */
    protected int type;
    protected String extraData;
    protected String path;

    /**
     * isPaused is set false in onResume and true in onPause.
     */
    protected boolean isPaused,isLoading;

    @BindView(R.id.img_net_error)
    ImageView imgNetError;

    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    @BindView(R.id.btn_error_confirm)
    Button btnErrorConfirm;

    @BindView(R.id.ll_error_tips)
    LinearLayout llErrorTips;

    /**
     * Created in initTitleBar, so the lifecycle methods null-check it before forwarding resume and
     * pause.
     */
    protected NetInfoModule netInfoModule;
    //网络连接类型
    protected String connectionType = "NORMAL";

    /**
     * skipHeadTail and autoContinue come from loadPlayerSetting and default to true there.
     */
    protected boolean skipHeadTail = false;
    protected boolean autoContinue = false;
    /**
     * needUrlRefresh and pendingSwitch are cleared whenever bindVideoInfo finds playable sources.
     */
    protected boolean needUrlRefresh = false;
    /**
     * Set in initData from the last logged-in user and cleared by hideErrorTips.
     */
    protected boolean isExpired = false;
    /**
     * True only when the bound model has a relation with both a non-empty mid and a non-empty vid,
     * which switchToRelation depends on.
     */
    protected boolean hasRelation = false;
    protected boolean hasPermissions = false;
    protected boolean pendingSwitch = false;
    protected boolean hasLocalCache = false;

    /**
     * Created lazily by whichever of the setting, share or season clicks comes first; all three
     * then share it.
     */
    protected VideoPlayerPopupManager seasonMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        // Transparent bars need API 21, and the immersive flag needs API 19; older devices only
        // hide navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //虚拟导航键透明
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            //状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //隐藏导航
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The window flags are applied directly above; the result is false on every API level.
        return false;
    }

    @Override
    protected void initIntent() {
        // Keys are the same string resources launchWithExtras writes. Without extras every field
        // stays null or 0, so loadVideo later shows the network error.
        if(getIntent().getExtras()!=null){
            Bundle bundle=getIntent().getExtras();
            movieId=bundle.getString(getString(R.string.intent_key_id));
            videoId=bundle.getString(getString(R.string.intent_key_string));
            title=bundle.getString(getString(R.string.intent_key_name));
            type=bundle.getInt(getString(R.string.intent_key_type));
            extraData=bundle.getString(getString(R.string.intent_key_data));
            path=bundle.getString(getString(R.string.intent_key_path));
        }
    }

    /**
     * Fallback for getCurrentPosition when the player reports 0; set back to 0 before each switch.
     */
    protected int lastPosition=0;

    @Override
    protected void initData() {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(txtExpire);
        SpannableStringBuilder style = new SpannableStringBuilder("试看5分钟，您的VIP会员已经到期，观看完整版需要继续开通会员服务");
        // End index is exclusive, so characters 27 to 30 get the colour; editing the text above
        // means moving these indexes too.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_26E4BF)), 27,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtExpire.setText(style);

        UserEntity user=DatabaseManager.getLastLoginUser();
        // Treated as expired for no user, a null state or state 2; any other state counts as not
        // expired.
        if(user==null||user.getState()==null||user.getState()==2){
            isExpired=true;
        }else{
            isExpired=false;
        }
        loadVideo(videoId);
        // First tick after 5 seconds, then every 10 seconds.
        startTimer();

        showGuide();
    }

    /**
     * checkPermission returns at once while this is false.
     */
    protected boolean needRequest=false;

    @Override
    protected void initTitleBar() {
        if (TextUtils.isEmpty(title)) {
            player.getTitleTextView().setVisibility(View.INVISIBLE);
        } else {
            player.getTitleTextView().setText(title);
        }
        // The activity is always full screen, so the player is told it is already in full-screen
        // mode.
        player.setIfCurrentIsFullscreen(true);

        //设置返回按键功能
        player.getBackButton().setOnClickListener(new VideoPlayerBackListener(this));
        player.getBackButton().setVisibility(View.VISIBLE);
        player.setNeedShowWifiTip(false);

        // Built only after the player view is bound, and kept disabled with system rotation off.
        playerHelper=new PlayerController(this,player);
        playerHelper.setEnable(false);
        playerHelper.setRotateWithSystem(false);
        playerHelper.setIsLand(1);
        // Each listener is given this activity rather than being an inner class.
        player.setVideoAllCallBack(new VideoPlayerCallBack(this));
        player.setGSYVideoProgressListener(new PlayerProgressListener(this));
        player.setPlayerListener(new CastControlListener(this));

        //网络连接类型，如果没有缓存，且非Wifi环境需要提示花费流量
        netInfoModule = new NetInfoModule(getApplicationContext(), new NetworkChangeListener(this));
        // Read once here; the mobile-data branch in bindVideoInfo uses this value.
        connectionType = netInfoModule.getCurrentConnectionType();

        loadPlayerSetting();
    }

    /**
     * Reads the skip and auto-continue settings, also again after the setting popup changed them.
     */
    public void loadPlayerSetting(){
        // Both settings default to true when never saved.
        PreferenceStore setting=new PreferenceStore(activity).withName("VideoPlayerSetting");
        skipHeadTail=setting.getBoolean("player_setting_skip",true);
        autoContinue=setting.getBoolean("player_setting_continue",true);
    }

    @Override
    public String getSceneId() {
        return "5";
    }

    @Override
    public String getSceneExtra() {
        // Alternating key/value pairs; "movie" is the position in whole seconds, e.g. 65400 ms
        // gives 65.
        return StatisticsParams.buildParams(new String[]{"mid",movieId,"vid",videoId,"type", String.valueOf(type),"id",extraData,"movie", String.valueOf(getCurrentPosition()/1000)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();

        isPaused = false;

        if (netInfoModule != null) netInfoModule.onHostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved before the player is paused so the current position is still
        // available.
        if (player.getCurrentPlayer() != null) {
            recordProgress(getCurrentPosition(), player.getDuration());
        }
        player.onVideoPause();

        isPaused = true;

        if (netInfoModule != null) netInfoModule.onHostPause();
    }

    @OnClick(R.id.img_setting)
    public void onImgSettingClick(){
        // The same popup manager also serves the share and season clicks.
        if(seasonMenu==null){
            seasonMenu=new VideoPlayerPopupManager(this);
        }
        seasonMenu.showSettingPopup(imgSetting);
    }

    @OnClick(R.id.share)
    public void onShareClick(){
        if(seasonMenu==null){
            seasonMenu=new VideoPlayerPopupManager(this);
        }
        seasonMenu.showSharePopup(imgShare);
    }

    @OnClick(R.id.txt_choose_season)
    public void onChooseSeasonClick(){
        if(seasonMenu==null){
            seasonMenu=new VideoPlayerPopupManager(this);
        }
        seasonMenu.showSeasonPopup(chooseSeason);
    }

    @OnClick(R.id.next)
    public void onNextClick(){
        // findCurrentIndex falls back to 0 when the current vid is not in the list, so next then
        // plays index 1. With three episodes and the current one at index 2, i becomes 3 and
        // nothing happens.
        if(videoInfo != null&&ListUtils.isNotEmpty(videoInfo.getVideo())){
            int i=findCurrentIndex()+1;
            if(i<videoInfo.getVideo().size()) {
                playSeason(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts event 12 with the ids so another screen can refresh before this one is torn down.
        Bundle refreshEvent = EventFactory.create(12);
        refreshEvent.putString(getString(R.string.intent_key_id), movieId);
        refreshEvent.putString(getString(R.string.intent_key_string), videoId);
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);
        if (player.getCurrentPlayer() != null) {
            recordProgress(getCurrentPosition(), player.getDuration());
        }
        // The callback is cleared first so release does not call back into this activity.
        player.setVideoAllCallBack(null);
        player.release();
        // Resets the global show type, which affects later players too.
        GSYVideoType.setShowType(0);
        GSYVideoManager.releaseAllVideos();
        if(playerHelper!=null) {
            playerHelper.releaseListener();
        }
    }

    private void startTimer(){
        // Ticks run on the computation scheduler and are delivered to the main thread; the
        // subscription is handed to addDisposable.
        addDisposable(
                io.reactivex.Observable.interval(5L,10L,TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ProgressTimerConsumer(this)).subscribe()
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result=false;
        if(player!=null){
            // Volume keys go to the player first; only keys it does not consume reach the default
            // handling.
            result=player.adjustVolumeByKey(keyCode);
        }
        if(result){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected int getCurrentPosition(){
        if(player!=null&&player.getCurrentPlayer()!=null){
            // Milliseconds; a 0 reading returns lastPosition, and no player at all returns 0.
            int currentPosition=player.getCurrentPositionWhenPlaying();
            if(currentPosition==0){
                currentPosition=lastPosition;
            }
            return currentPosition;
        }
        return 0;
    }

    protected int selectedIndex=-1;
    /**
     * Needs a bound videoInfo and an index inside its video list; picking the vid already playing
     * does nothing.
     */
    public void playSeason(int index) {
        String vid= videoInfo.getVideo().get(index).getVid();
        if(videoId.equals(vid)){
            return;
        }
        if (player.getCurrentPlayer() != null) {
            recordProgress(getCurrentPosition(), player.getDuration());
        }
        // Progress for the old vid is saved before the time count stops and a new load starts.
        countTimeObserver.stopTimeCount();
        lastPosition=0;
        selectedIndex=index;
        loadVideo(vid);
    }

    //切换到关联影片，原影片id作为来源记录
    public void switchToRelation() {
        if (player.getCurrentPlayer() != null) {
            recordProgress(getCurrentPosition(), player.getDuration());
        }
        countTimeObserver.stopTimeCount();
        lastPosition=0;
        // Type and extraData must be set before movieId is replaced, or the source id recorded
        // would be the new movie.
        type=18;
        extraData=movieId;
        RelationMovieModel relationModel=videoInfo.getRelationModel();
        movieId=relationModel.getMid();
        videoId=relationModel.getVid();
        loadVideo(videoId);
    }

    protected void loadVideo(String videoId) {
        // An empty id shows the network error without sending a request.
        if(TextUtils.isEmpty(videoId)){
            showNetworkError();
            return;
        }
        RequestModel requestModel=new RequestModel();
        requestModel.put("mid",movieId);
        requestModel.put("vid",videoId);
        // The requested id is passed to the callback along with this activity.
        ApiServices.getPrivateApi().getVideoAddress(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new VideoInfoBySidCallback(this,this,videoId));
    }

    public boolean hasPermissions(){
        return hasPermissions;
    }

    /**
     * Granting permission hides the tips overlay and resumes playback.
     */
    public void setHasPermissions(boolean hasPermissions){
        this.hasPermissions=hasPermissions;
        if(hasPermissions){
            llErrorTips.setVisibility(View.GONE);
            player.onVideoResume();
        }
    }

    void bindVideoInfo(VideoBaseInfoModel info){
        videoInfo=info;
        hasLocalCache =info.isHasLocalCache();
        hasPermissions=info.isHasPermissions();
        // A relation counts only when both its mid and vid are non-empty.
        if(info.getRelationModel()!=null&&!TextUtils.isEmpty(info.getRelationModel().getMid())&&!TextUtils.isEmpty(info.getRelationModel().getVid())){
            hasRelation=true;
        }else{
            hasRelation=false;
        }
        // Only the first play entry is used.
        if (ListUtils.isNotEmpty(info.getPlay())) {
            VideoUrlModel model=info.getPlay().get(0);
            List<SwitchVideoModel> switchVideoModels=model.getSwitchVideoModels();
            if(ListUtils.isNotEmpty(switchVideoModels)){
                needUrlRefresh=false;
                pendingSwitch=false;
                title = model.getNameChs();
                if (!TextUtils.isEmpty(title)) {
                    player.getTitleTextView().setVisibility(View.VISIBLE);
                }
                // Picks the source by the saved quality limit, or the first local copy if there is
                // one.
                int index=chooseDefaultIndex(switchVideoModels);
                player.setFileSizeForWifiRl(switchVideoModels.get(index).getFileSize());
                String episode="第"+model.getEpisode()+"集";
                // For typeid 2 an episode label is appended to the title, or used alone when the
                // title is null.
                player.setUpWithSources(switchVideoModels,index,false,2==NumberUtils.toInt(model.getTypeid())?(title==null?episode:title.concat(episode)):title);
                // End is the smaller of sec and tail, falling back to sec when that is not
                // positive: sec 2700 with tail 2640 gives 2640, and with tail 0 gives 2700.
                int end=Math.min(NumberUtils.toInt(model.getSec()),NumberUtils.toInt(model.getTail()) );
                if(end<=0){
                    end=NumberUtils.toInt(model.getSec());
                }
                int seekTo;
                // With skipping on, start at the larger of head and the model's duration value:
                // head 90 with duration 300 gives 300.
                if (skipHeadTail) {
                    seekTo = NumberUtils.toInt(model.getHead());
                    seekTo = Math.max(NumberUtils.toInt(info.getDuration()), seekTo);
                } else {
                    seekTo=NumberUtils.toInt(info.getDuration());
                }
                // The start offset is only set when it is more than 30 seconds before end, or the
                // end or sec is unknown. With end 2640 a start of 2620 is not set, since 2620 is
                // not below 2610. Seconds become milliseconds here.
                if((end>0&&seekTo<(end-30)) || end<=0 || NumberUtils.toInt(model.getSec())<=0) {
                    player.setSeekOnStart(seekTo * 1000);
                }
                // With no local copy on mobile data, either pause behind the Wi-Fi tip if the
                // config asks first, or play with a data warning; any other case plays at once.
                if(!hasLocalCache && AppConfig.getInstance().askBeforeMobilePlay&&"MOBILE".equals(connectionType)) {
                    player.showWifiTipPaused();
                }else if(!hasLocalCache &&"MOBILE".equals(connectionType)){
                    showMessage("当前为非WiFi环境，请注意流量消耗");
                    player.startPlayLogic();
                }else{
                    player.startPlayLogic();
                }
                if(2==NumberUtils.toInt(model.getTypeid())){
                    chooseSeason.setVisibility(View.VISIBLE);
                    // Next shows while the episode number is below the list size, e.g. episode 3
                    // of 5 shows it and episode 5 hides it; an empty list counts as size 1.
                    if(NumberUtils.toInt(model.getEpisode())<(ListUtils.isNotEmpty(info.getVideo())?info.getVideo().size():1)){
                        next.setVisibility(View.VISIBLE);
                    }else{
                        next.setVisibility(View.GONE);
                    }
                }else{
                    next.setVisibility(View.GONE);
                    chooseSeason.setVisibility(View.GONE);
                }
                if (countTimeObserver != null) {
                    countTimeObserver.startTimeCount();
                }

                // The banner fades to transparent after 5 seconds but stays VISIBLE at alpha 0.
                if(isExpired){
                    txtExpire.setVisibility(View.VISIBLE);
                    txtExpire.setAlpha(1f);
                    txtExpire.animate().alpha(0f).setStartDelay(5000).start();
                }else{
                    txtExpire.setVisibility(View.GONE);
                }
                lineId=model.getLid();
            }else{
                // No usable source: hide the spinner and show the network error overlay.
                mLoadingProgressBar.setVisibility(View.INVISIBLE);
                showNetworkError();
            }
        } else {
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
            showNetworkError();
        }
    }

    void reportPlayProgress(int position){
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.put("vid", videoId);
        // Position arrives in milliseconds and is sent in whole seconds.
        requestModel.put("sec", position / 1000);
        ApiServices.getPrivateApi().updateProgress(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PlayProgressObserver(this));
    }

    /**
     * Starts from the last source. A saved limit picks a quality name only when it is above 0 and
     * inside the density array, so slot 0 is never used. The last source whose title matches wins,
     * but the first local copy returns at once. With sources SD, HD, FHD and the limit naming HD
     * the result is 1; if SD is cached locally the result is 0.
     */
    protected int chooseDefaultIndex(List<SwitchVideoModel> models){
        int index = models.size() - 1;
        String[] densityText = getResources().getStringArray(R.array.density);
        if (densityText.length > 0 && ListUtils.isNotEmpty(models)) {
            int limitDensity = (new PreferenceStore()).withName("VideoPlayerSetting").getInt("VIDEO_PLAYER_LIMIT_DENSITY_v1");
            String density = limitDensity > 0 && limitDensity < densityText.length ? densityText[limitDensity] : "";
            int size = models.size();
            for (int i = 0; i < size; i++) {
                if (density.equals(models.get(i).getTitle())) {
                    index = i;
                }
                if (models.get(i).isLocalCache()) {
                    return i;
                }
            }
        }
        return index;
    }

    public void hideErrorTips(){
        // Clears the expiry flag together with the overlay.
        isExpired=false;
        llErrorTips.setVisibility(View.GONE);
    }

    /**
     * Pauses playback and turns the confirm button into a back action.
     */
    final void showOffShelf(){
        player.onVideoPause();
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new VideoPlayerClickListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("该影片已下架");
        btnErrorConfirm.setText(R.string.back);
        btnErrorConfirm.setOnClickListener(new VideoBackClickListener(this));
    }

    /**
     * Unlike the off-shelf and network overlays, this one does not pause the player.
     */
    protected void showTrialEnded(){
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new VideoPlayerNoOpClickListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("试看已经结束，观看完整版需要开通会员");
        btnErrorConfirm.setText("开通会员");
        btnErrorConfirm.setOnClickListener(new ErrorTipsRentClickListener(this));
    }

    /**
     * Retry and overlay taps each get their own listener; the network icon is shown only here.
     */
    protected void showNetworkError(){
        player.onVideoPause();
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new VideoEmptyClickListener(this));
        imgNetError.setVisibility(View.VISIBLE);
        txtErrorTip.setText("网络未连接，请检查网络设置");
        btnErrorConfirm.setText("刷新重试");
        btnErrorConfirm.setOnClickListener(new VideoPlayerRetryListener(this));
    }

    /**
     * Like showTrialEnded, this overlay leaves playback running.
     */
    protected void showVipOnly(){
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new HideErrorTipsListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("投屏为VIP专属权益，使用投屏功能需成为正式付费会员");
        btnErrorConfirm.setText("开通会员");
        btnErrorConfirm.setOnClickListener(new RentPayClickListener(this));
    }

    protected void checkPermission(){
        // Same address request as loadVideo, but sent only while needRequest is true and handled
        // by a callback that is not given a video id.
        if(!needRequest){
            return;
        }
        RequestModel requestModel=new RequestModel();
        requestModel.put("mid",movieId);
        requestModel.put("vid",videoId);
        ApiServices.getPrivateApi().getVideoAddress(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new VideoInfoCallback(this,this));
    }

    public static void launch(Context context,String mid,String vid,String name){
        // Shortcut with no path, type 0 and extra "0".
        launchWithExtras(context,mid,vid,name,null,0,"0");
    }

    public static void launchWithExtras(Context context,String mid,String vid,String name,String path,int type,String extra){
        // A logged-out user is sent to login; an empty mid or vid only shows a toast and the
        // player is not started.
        if(DatabaseManager.isLoggedOut()){
            LoginActivity.start(context);
            return;
        }
        if(TextUtils.isEmpty(mid)){
            ToastUtils.show("mid缺失");
            return;
        }
        if(TextUtils.isEmpty(vid)){
            ToastUtils.show("vid缺失");
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id),mid);
        bundle.putString(context.getString(R.string.intent_key_string),vid);
        bundle.putString(context.getString(R.string.intent_key_name),name);
        bundle.putInt(context.getString(R.string.intent_key_type),type);
        bundle.putString(context.getString(R.string.intent_key_data),extra);
        bundle.putString(context.getString(R.string.intent_key_path),path);
        IntentUtils.startActivity(context, VideoPlayerActivity.class,bundle);
    }

    public String getVideoId(){
        return videoId;
    }

    public String getMovieId(){
        return movieId;
    }

    /**
     * Activity already has getTitle for the window title; this returns the title field instead.
     */
    public String getTitle2(){
        return title;
    }

    protected int findCurrentIndex(){
        // Returns 0 both when the vid is first and when it is missing, so callers cannot tell the
        // two apart.
        if(videoInfo!=null&&ListUtils.isNotEmpty(videoInfo.getVideo())){
            int size=videoInfo.getVideo().size();
            for(int i=0;i<size;i++){
                MovieSeasonModel seasonModel=videoInfo.getVideo().get(i);
                if(videoId.equals(seasonModel.getVid())){
                    return i;
                }
            }
        }
        return 0;
    }

    //显示引导页
    protected void showGuide(){
        GuideView guideView=new GuideView(activity);
        // Shown once per key; four hint images placed top, bottom, left and right, each 30dp from
        // its edge.
        if(!guideView.hasShown("VideoPlayerActivity")){
            //上
            ImageView iv1=new ImageView(activity);
            iv1.setImageResource(R.mipmap.hint_play_01);
            RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp1.topMargin= DensityUtils.dp2px(activity,30.0F);
            guideView.addView(iv1,lp1);
            //底部
            ImageView iv2=new ImageView(activity);
            iv2.setImageResource(R.mipmap.hint_play_02);
            RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp2.bottomMargin=DensityUtils.dp2px(activity,30.0F);
            guideView.addView(iv2,lp2);
            //左边
            ImageView iv3=new ImageView(activity);
            iv3.setImageResource(R.mipmap.hint_play_03);
            RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.addRule(RelativeLayout.CENTER_VERTICAL);
            lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp3.leftMargin=DensityUtils.dp2px(activity,30.0F);
            guideView.addView(iv3,lp3);
            //右边
            ImageView iv4=new ImageView(activity);
            iv4.setImageResource(R.mipmap.hint_play_04);
            RelativeLayout.LayoutParams lp4=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp4.addRule(RelativeLayout.CENTER_VERTICAL);
            lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp4.rightMargin=DensityUtils.dp2px(activity,30.0F);
            guideView.addView(iv4,lp4);
            guideView.show(activity,"VideoPlayerActivity");
        }
    }

    public String getPath(){
        return path;
    }

    public VideoBaseInfoModel getVideoInfo(){
        return videoInfo;
    }

    /**
     * A positive current position is returned as it is; otherwise the larger of 98% of duration
     * and duration minus 120. Duration 3000 gives 2940, since 2940 beats 2880; duration 10000
     * gives 9880, since 9880 beats 9800.
     */
    public static int computeSeekPosition(int current,float duration){
        if(current>0){
            return current;
        }
        if(duration>0){
            int position=new Double((0.98d*duration)).intValue();
            int position2=(int)(duration-120);
            return Math.max(position2,position);
        }
        return 0;
    }

    protected void recordProgress(int current,int duration) {
        // Inputs are milliseconds; a position of 0 or beyond the duration is dropped before
        // converting.
        if (current<=0||current>duration){
            return;
        }
        // E.g. 125400 of 2700000 ms is saved as 125 of 2700 seconds.
        current=current/1000;
        duration=duration/1000;
        // With no logged-in user nothing is saved or uploaded.
        if (DatabaseManager.getLastLoginUser() == null) {
            return;
        }
        DownloadManager.saveWatchProgress(movieId, videoId, current, duration);
        DownloadManager.uploadPlayRecords(movieId, videoId);
    }
}
