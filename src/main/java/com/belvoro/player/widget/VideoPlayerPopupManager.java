/*
 * Creates and shows the player screen's four popups: the related movie's intro, the episode grid,
 * the share platforms and the playback settings. Each PopupWindow and its content view are made on
 * first use and kept, so later calls only refresh data, listeners and adapters before showing. The
 * package-visible fields are shared with the click listeners and adapters in this package. They
 * read activity to act on the player, read the popups to dismiss them, and read movieId, vid,
 * coverUrl and movieName as last copied from the activity by showSeasonPopup and showSharePopup.
 */
package com.belvoro.player.widget;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.ShareMediaAdapter;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerPopupManager {

    PopupWindow introPopup;

    PopupWindow seasonPopup;

    PopupWindow sharePopup;

    PopupWindow settingPopup;

    /**
     * The player activity that owns the popups. It serves as their context, as their data source,
     * and as the target of the listeners' calls.
     */
    VideoPlayerActivity activity;

    /**
     * Copied from the activity only in showSharePopup, so they hold the values from the last share
     * popup. vid is also refreshed by showSeasonPopup.
     */
    String movieName;
    String movieId;
    String vid;
    String coverUrl;

    public VideoPlayerPopupManager(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    /**
     * Shows the intro popup at the bottom only when the video info has a related movie with both
     * mid and vid set. Otherwise it blanks the texts and listeners and stays hidden.
     */
    public void showIntroPopup(View parent) {
        if (introPopup == null) {
            introPopup = new PopupWindow(activity);
            introPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            introPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            introPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            introPopup.setOutsideTouchable(true);
            introPopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }
        // Returning while the popup is open keeps a second call from rebinding or re-showing it.
        if (introPopup.isShowing()) {
            return;
        }
        // Content is inflated only once; later calls find the views in the same layout and rebind
        // them.
        View contentView = introPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(activity, R.layout.pop_video_player_intro, null);
            introPopup.setContentView(contentView);
        }

        ImageView mImgCover = (ImageView) contentView.findViewById(R.id.img_intro_cover);
        TextView mTxtTime = (TextView) contentView.findViewById(R.id.txt_intro_dur);
        TextView mTxtTitle = (TextView) contentView.findViewById(R.id.txt_intro_title);
        TextView mTxtIntro = (TextView) contentView.findViewById(R.id.txt_intro);
        TextView mBtnMore = (TextView) contentView.findViewById(R.id.btn_intro_more);

        VideoBaseInfoModel videoInfo = activity.getVideoInfo();
        if (videoInfo != null) {
            RelationMovieModel relationModel = videoInfo.getRelationModel();
            if (relationModel != null
                    && !TextUtils.isEmpty(relationModel.getMid())
                    && !TextUtils.isEmpty(relationModel.getVid())) {
                ImageLoader.display(relationModel.getHcover(), mImgCover, activity);

                mTxtTitle.setText(relationModel.getMname());
                mTxtIntro.setText(relationModel.getSummary());
                mTxtTime.setText(NumberUtils.formatDuration(relationModel.getSec()));
                // New listeners are created on each show, so they capture the current relation
                // model.
                mBtnMore.setOnClickListener(new RelatedMovieClickListener(this,relationModel));
                mImgCover.setOnClickListener(new IntroPlayListener(this));

                introPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                return;
            }
        }
        // Reached when there is no usable related movie. Only the cover's click handler is
        // cleared, not its image.
        mTxtTitle.setText("");
        mTxtIntro.setText("");
        mTxtTime.setText("");
        mBtnMore.setOnClickListener(null);
        mImgCover.setOnClickListener(null);

    }

    /**
     * Shows the episode grid on the right at full screen height. Nothing happens when there is no
     * video info or its video list is empty.
     */
    public void showSeasonPopup(View parent) {
        VideoBaseInfoModel videoInfo = activity.getVideoInfo();
        if (videoInfo == null || ListUtils.isEmpty(videoInfo.getVideo())) {
            return;
        }
        // vid is set before the adapter is built, because VideoSeasonAdapter compares each
        // episode's vid with it to mark the playing one.
        vid = activity.getVideoId();
        if (seasonPopup == null) {
            seasonPopup = new PopupWindow(activity);
            seasonPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            seasonPopup.setHeight(DensityUtils.getScreenHeight(activity));
            // With clipping off, the full-screen-height window may extend past the screen bounds
            // instead of being pushed inside them.
            seasonPopup.setClippingEnabled(false);
            seasonPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            seasonPopup.setOutsideTouchable(true);
            seasonPopup.setAnimationStyle(R.style.pop_anim);
        }

        View contentView = seasonPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(activity, R.layout.pop_video_player_season, null);
            seasonPopup.setContentView(contentView);
        }
        RecyclerView mSeasionRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_season);
        // The layout manager doubles as a once-only flag, so the 5-column grid and its 5 dp
        // spacing decoration are added on the first show only and the decoration is not added
        // again.
        if (mSeasionRecyclerView.getLayoutManager() == null) {
            mSeasionRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            mSeasionRecyclerView.addItemDecoration(new GridSpacingItemDecoration()
                    .setSpanCount(5)
                    .setHorizontalSpacing(DensityUtils.dp2px(activity, 5f))
                    .setVerticalSpacing(DensityUtils.dp2px(activity, 5f)));
        }
        // A fresh adapter is built on every show, so the highlight and cache icons follow the
        // current vid and list.
        BaseRecyclerAdapter<MovieSeasonModel> seasonAdapter = new VideoSeasonAdapter(this,activity, videoInfo.getVideo());
        mSeasionRecyclerView.setAdapter(seasonAdapter);
        seasonAdapter.setOnItemClickListener(new SeasonItemClickListener2(this));
        seasonPopup.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the movie id, video id, cover path and title from the activity into the shared fields
     * before showing, because ShareItemClickListener reads them when a cell is tapped.
     */
    public void showSharePopup(View parent) {
         movieId = activity.getMovieId();
         vid = activity.getVideoId();
         coverUrl = activity.getPath();
         movieName = activity.getTitle2();

        if (sharePopup == null) {
            sharePopup = new PopupWindow(activity);
            sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            sharePopup.setOutsideTouchable(true);
            sharePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }
        View contentView = sharePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(activity, R.layout.pop_video_player_share, null);
            sharePopup.setContentView(contentView);
        }

        TextView txtTitle = contentView.findViewById(R.id.txt_reward_tip);
        // The title comes from the "share_title_movie" preference and is refreshed on every show.
        txtTitle.setText(new PreferenceStore().withName("appConfigStore").getString("share_title_movie"));
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view_video_share);
        // The adapter check also keeps the touch listener from being added more than once.
        if (mRecyclerView.getAdapter() == null) {
            // Order matters: ShareItemClickListener looks up this list by cell position and logs
            // position + 1.
            List<SHARE_MEDIA> items = new ArrayList<>();
            items.add(SHARE_MEDIA.WEIXIN);
            items.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            items.add(SHARE_MEDIA.QQ);
            items.add(SHARE_MEDIA.QZONE);
            items.add(SHARE_MEDIA.SINA);
            mRecyclerView.setAdapter(new ShareMediaAdapter(activity, items));
            mRecyclerView.addOnItemTouchListener(new ShareItemClickListener(this,items));
        }
        sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * The player's own settings: skip head and tail, and go on to the next episode. They are the
     * same "VideoPlayerSetting" switches as in the settings screen and apply at once.
     */
    public void showSettingPopup(View parent) {
        if (settingPopup == null) {
            settingPopup = new PopupWindow(activity);
            settingPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            settingPopup.setHeight(DensityUtils.getScreenHeight(activity));
            settingPopup.setClippingEnabled(false);
            settingPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            settingPopup.setOutsideTouchable(true);
            settingPopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = settingPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(activity, R.layout.pop_video_player_setting, null);
            settingPopup.setContentView(contentView);
        }
        CompoundButton cboxSkip = contentView.findViewById(R.id.cbox_player_skip);
        CompoundButton cboxCont = contentView.findViewById(R.id.cbox_player_cont);
        // Both switches default to true when nothing is stored.
        PreferenceStore setting = new PreferenceStore(activity).withName("VideoPlayerSetting");
        // The listeners are set after the stored states, so showing the popup writes nothing.
        cboxSkip.setOnCheckedChangeListener(null);
        cboxCont.setOnCheckedChangeListener(null);
        cboxSkip.setChecked(setting.getBoolean("player_setting_skip", true));
        cboxCont.setChecked(setting.getBoolean("player_setting_continue", true));
        cboxSkip.setOnCheckedChangeListener(new PlayerSettingCheckListener(this, "player_setting_skip"));
        cboxCont.setOnCheckedChangeListener(new PlayerSettingCheckListener(this, "player_setting_continue"));
        settingPopup.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
    }

    /**
     * Empty; calling it has no effect.
     */
    public void onPopupDismiss(View v) {
    }
}
