/*
 * Full-screen video player built on CustomerPlayer that adds two side popups, one to pick the
 * display ratio and one to switch between several source URLs. setUpWithSources has to run first:
 * it stores the list and the index that showSourcePopup, switchSource and getSourceUrl read. A
 * switch pauses playback, saves the position, releases the shared GSYVideoManager player and,
 * after a delay, opens the new URL through SwitchSourceRunnable. Screen brightness and
 * music-stream volume are also exposed as fractions from 0 to 1.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.SelectableViewGroup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.List;

public class DefaultVideoPlayer extends CustomerPlayer {
    private TextView switchRatioView;
    /**
     * Created on the first showRatioPopup call and reused after that; its content view is inflated
     * only once.
     */
    PopupWindow ratioPopup;

    TextView switchSourceView;
    /**
     * Created on the first showSourcePopup call that passes every check, then reused.
     */
    PopupWindow sourcePopup;




    @Override
    public int getLayoutId() {
        return R.layout.default_video_player;
    }

    public DefaultVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public DefaultVideoPlayer(Context context) {
        super(context);
    }

    public DefaultVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        switchRatioView = (TextView) findViewById(R.id.txt_switch_ratio);
        switchRatioView.setOnClickListener(v -> showRatioPopup(v));
        switchSourceView = (TextView) findViewById(R.id.txt_switch_source);
        switchSourceView.setOnClickListener(v -> showSourcePopup(v));
    }

    void showRatioPopup(View view) {
        if (!mHadPlay) {
            return;
        }

        // Built once. Screen height with clipping off, wrap-content width and a TOP|END anchor
        // make it a full-height strip along the end edge.
        if (ratioPopup == null) {
            ratioPopup = new PopupWindow(mContext);
            ratioPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            ratioPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            ratioPopup.setClippingEnabled(false);
            ratioPopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            ratioPopup.setOutsideTouchable(true);
            ratioPopup.setAnimationStyle(R.style.pop_anim);
        }

        View contentView = ratioPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.pop_video_player_ratio, null);
            ratioPopup.setContentView(contentView);
        }

        int ratioDefaultId = R.id.txt_ratio_default;
        int ratioFullScreenId = R.id.txt_ratio_full_screen;

        TextView txtRatioDefault = contentView.findViewById(ratioDefaultId);
        TextView txtRatioFullScreen = contentView.findViewById(ratioFullScreenId);

        SelectableViewGroup selectableViewGroup;
        // The R.id.adapter_position_tag slot on the first option caches the SelectableViewGroup,
        // so the group and its RatioSelectListener are created only on the first show.
        if (txtRatioDefault.getTag(R.id.adapter_position_tag) == null) {
            selectableViewGroup = new SelectableViewGroup<>();
            selectableViewGroup.setViews(new TextView[]{txtRatioDefault, txtRatioFullScreen});
            selectableViewGroup.setListener(new RatioSelectListener(this));
            txtRatioDefault.setTag(R.id.adapter_position_tag, selectableViewGroup);
        } else {
            selectableViewGroup = (SelectableViewGroup) txtRatioDefault.getTag(R.id.adapter_position_tag);
        }

        // The highlighted option follows the global GSYVideoType show type: SCREEN_TYPE_DEFAULT
        // selects the default item, and any other type selects the full-screen item.
        int selectedId = GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_DEFAULT ? ratioDefaultId : ratioFullScreenId;
        selectableViewGroup.select(selectedId);

        ratioPopup.showAtLocation(view, Gravity.TOP | Gravity.END, 0, 0);

    }

    /**
     * Filled only by setUpWithSources; sourcePosition is the index of the source now in use.
     */
    List<SwitchVideoModel> sourceList;
    int sourcePosition = 0;

    /**
     * 设置多资源
     *
     * @param sourceList 源
     * @param position   默认位置
     */
    public boolean setUpWithSources(List<SwitchVideoModel> sourceList, int position,
                                    boolean cacheWithPlay, String cachePath) {

        // An out-of-range position falls back to 0. With three sources, both 5 and -1 start the
        // first one. The list must not be empty, because index 0 is read in that case.
        if (position >= 0 && position < sourceList.size()) {
            sourcePosition = position;
        } else {
            sourcePosition = 0;
        }

        this.sourceList = sourceList;

        // The source button shows the chosen title before setUp runs, and setUp's boolean result
        // is returned unchanged.
        switchSourceView.setText(this.sourceList.get(sourcePosition).getTitle());
        return setUp(
                sourceList.get(sourcePosition).getUrl(),
                cacheWithPlay,
                cachePath);
    }

    void showSourcePopup(View view) {
        // The popup opens only after prior playback, with at least two sources, in state 2 or 5,
        // and when the current source is not a local cache; if any check fails, nothing is shown.
        if (!mHadPlay //未播放
                || ListUtils.isEmpty(sourceList) //没有其他源
                || sourceList.size() == 1) {
            return;
        }


        if (mCurrentState != 2 //没有播放中
                && mCurrentState != 5) {
            return;
        }

        if (sourceList.get(sourcePosition).isLocalCache()) {
            return; //本地视频，不允许切换
        }

        if (sourcePopup == null) {
            sourcePopup = new PopupWindow(mContext);
            sourcePopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            sourcePopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            sourcePopup.setClippingEnabled(false);
            sourcePopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            sourcePopup.setOutsideTouchable(true);
            sourcePopup.setAnimationStyle(R.style.pop_anim);
        }

        View contentView = sourcePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.pop_video_player_source, null);
            sourcePopup.setContentView(contentView);
        }

        RecyclerView recyclerSource = contentView.findViewById(R.id.recycler_view_source);
        // A plain Object in the tag slot marks that the 40 dp vertical decoration has already been
        // added, so repeated shows don't add the spacing again.
        if (recyclerSource.getTag(R.id.adapter_position_tag) == null) {
            recyclerSource.setTag(R.id.adapter_position_tag, new Object());
            recyclerSource.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(mContext, 40.0F)));
        }

        // A new adapter is built on every show and is given this player and the current list.
        recyclerSource.setAdapter(new VideoSourceAdapter(this, mContext, sourceList));

        sourcePopup.showAtLocation(view, Gravity.TOP | Gravity.END, 0, 0);
    }

    /**
     * 播放指定资源
     *
     * @param position
     */
    public void switchSource(int position) {
        // Choosing the source already in use does nothing, and neither does a state other than 2
        // or 5.
        if (sourcePosition == position) {
            return;
        }

        if (mCurrentState != 2
                && mCurrentState != 5) {
            return;
        }

        if (getGSYVideoManager() == null) {
            return;
        }

        String url = sourceList.get(position).getUrl();

        //先暂停再记录进度
        this.onVideoPause();
        // Pausing first lets mCurrentPosition hold the latest progress, which is passed to
        // SwitchSourceRunnable together with the new URL.
        long playPosition = mCurrentPosition;

        //释放当前播放器
        GSYVideoManager.instance().releaseMediaPlayer();
        // After the shared media player is released, the progress timer is stopped and the
        // controls are hidden for the 500 ms before the new source is opened.
        cancelProgressTimer();
        hideAllWidget();

        //排队开启新的资源
        new Handler().postDelayed(new SwitchSourceRunnable(this, url, playPosition), 500);

        // sourcePosition changes now, before the delayed runnable runs, so getSourcePosition and
        // getSourceUrl already report the new source during the wait.
        sourcePosition = position;
    }

    /**
     * ------------------------------------------------------------------------------
     * 功能：屏幕亮度
     * -------------------------------------------------------------------------------
     */
    public void setBright(float alphaPercent) {
        float percent = alphaPercent;
        // Clamped to the range 0.01 to 1: an input of 1.5 becomes 1 and an input of 0 becomes
        // 0.01.
        if (alphaPercent > 1.0) {
            percent = 1;
        } else if (alphaPercent < 0.01f) {
            percent = 0.01f;
        }

        // mContext must be an Activity; the value overrides brightness for this window only and
        // leaves the system setting alone.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.screenBrightness = percent;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    public float getBright() {
        ContentResolver cr = mContext.getContentResolver();
        int result = 0;
        try {
            // Reads the system-wide setting on its 0 to 255 scale, not the window override written
            // by setBright. If the read throws, the result stays 0. Example: 128 gives 128 / 255 ≈
            // 0.50.
            result = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result * 1.0f / 255;
    }

    public void setVolume(float percent) {
        // Clamped to 0..1, then scaled to the stream's steps and rounded: with a maximum of 15, an
        // input of 0.5 gives 7.5, which rounds to 8. Flags 0 asks for no volume UI.
        if (percent > 1.0) {
            percent = 1;
        } else if (percent < 0) {
            percent = 0;
        }

        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.round(max * percent);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public float getVolume() {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Avoids dividing by a maximum of 0; otherwise a volume of 8 out of 15 gives about 0.53.
        if (max == 0) {
            return 0;
        }

        return volume * 1.0f / max;
    }


    @Override
    protected void initDefaults() {
        super.initDefaults();

        // On top of the parent defaults, this turns on full-screen locking and the full-screen
        // flag.
        setNeedLockFull(true);

        setIfCurrentIsFullscreen(true);

    }

    public boolean isLockCurScreen() {
        return mLockCurScreen;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public String getSourceUrl() {
        // Returns an empty string when no sources have been set.
        String url = "";
        if (sourceList != null && sourceList.size() > 0) {
            url = sourceList.get(sourcePosition).getUrl();
        }
        return url;
    }
}
