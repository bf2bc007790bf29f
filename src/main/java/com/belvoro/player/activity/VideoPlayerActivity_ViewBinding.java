/*
 * Binds VideoPlayerActivity's views. The constructor finds the player, loading view, setting,
 * season, next and share controls, the expiry text and the network error overlay by id, writes
 * them into the activity's fields, and gives each of the four buttons its own click listener. The
 * button views are also kept here so unbind can detach them. unbind nulls the activity fields
 * first, then removes and drops the listeners; a second call throws.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.DefaultVideoPlayer;

/**
 * Binds the player screen's views and its four buttons (setting, choose season, next, share).
 * Not final: the offline player's binding adds the cast button on top.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the already-unbound flag.
     */
    private VideoPlayerActivity target;

    /**
     * These four are kept only so unbind can remove their click listeners, because the activity's
     * own fields are nulled before that step.
     */
    private View settingView;
    private View chooseSeasonView;
    private View nextView;
    private View shareView;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each button: the view is found as a plain View, cast
        // for the field, saved here, then given its listener, so each button is looked up only
        // once.
        View view;
        target.player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'player'", DefaultVideoPlayer.class);
        // The loading indicator is looked up without a type cast, so the field accepts any View.
        target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingProgressBar'");
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onImgSettingClick'");
        target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
        settingView = view;
        // Each listener is constructed with both this binding and the target activity.
        view.setOnClickListener(new ImgSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_choose_season, "field 'chooseSeason' and method 'onChooseSeasonClick'");
        target.chooseSeason = Utils.castView(view, R.id.txt_choose_season, "field 'chooseSeason'", TextView.class);
        chooseSeasonView = view;
        view.setOnClickListener(new ChooseSeasonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
        // The expiry text and the error overlay views below get no listeners here.
        target.txtExpire = Utils.findRequiredViewAsType(source, R.id.txt_expire, "field 'txtExpire'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'imgShare' and method 'onShareClick'");
        target.imgShare = Utils.castView(view, R.id.share, "field 'imgShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new VideoShareClickListener(this, target));
        target.imgNetError = Utils.findRequiredViewAsType(source, R.id.img_net_error, "field 'imgNetError'", ImageView.class);
        target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        target.btnErrorConfirm = Utils.findRequiredViewAsType(source, R.id.btn_error_confirm, "field 'btnErrorConfirm'", Button.class);
        target.llErrorTips = Utils.findRequiredViewAsType(source, R.id.ll_error_tips, "field 'llErrorTips'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
        target.mLoadingProgressBar = null;
        target.imgSetting = null;
        target.chooseSeason = null;
        target.next = null;
        target.txtExpire = null;
        target.imgShare = null;
        target.imgNetError = null;
        target.txtErrorTip = null;
        target.btnErrorConfirm = null;
        target.llErrorTips = null;

        // Detaching the listeners releases the views' hold on listener objects that were built
        // with this binding and the activity.
        settingView.setOnClickListener(null);
        settingView = null;
        chooseSeasonView.setOnClickListener(null);
        chooseSeasonView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
