/*
 * Drives the settings screen. initData works out the cache size on the io scheduler and shows it
 * on the main thread. It then opens the VideoPlayerSetting preference store and sets the skip
 * switch from player_setting_skip, which defaults to true. The logout button asks for confirmation
 * before SettingLogoutDialogListener runs. Each Rx subscription started here is registered through
 * addDisposable.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

/**
 * 设置页面
 */
public class SettingFragment extends BaseFragment2 {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.cbox_fingerprint)
    SwitchButton cboxFingerprint;
    @BindView(R.id.linear_clean_cache)
    LinearItemView linearCleanCache;

    /**
     * Assigned in initData, where it is named before its first read.
     */
    PreferenceStore preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_setting;
    }

    @Override
    protected void readArguments() {
    }

    @Override
    protected void initData() {
        // The size is computed on the io thread and shown on the main thread. Supplying an error
        // consumer keeps a failed size lookup from throwing OnErrorNotImplementedException.
        addDisposable(io.reactivex.Observable.create(new SettingCacheSizeSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SettingCacheSizeConsumer(this), new SettingIgnoreErrorConsumer(this)));
        preferences = new PreferenceStore();
        // withName has to come before getBoolean, so the skip flag is read from the named store.
        preferences.withName("VideoPlayerSetting");
        cboxPlayerSkip.setChecked(preferences.getBoolean("player_setting_skip", true));
    }

    @Override
    protected void initListeners() {
        cboxPlayerSkip.setOnCheckedChangeListener(new SettingSkipCheckedListener(this));
    }

    @OnClick(R.id.btn_login_out)
    public void onBtnLoginOutClicked() {
        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(R.string.login_out_tip)
                .setPositiveButton(R.string.confirm, new SettingLogoutDialogListener(this))
                .setNegativeButton(R.string.cancel, new NoOpDialogClickListener(this))
                .show();
    }

    @OnClick(R.id.linear_clean_cache)
    public void onLinearCleanCacheClicked() {
        // Cleaning runs in this order on the io thread: Glide's disk cache, the external cache,
        // the internal cache; then the done or error consumer on the main thread. The whole chain
        // is tracked as one disposable.
        addDisposable(io.reactivex.Observable.create(new GlideCacheClearer(this))
                .doOnNext(new SettingLoadingShowConsumer(this))
                .doOnNext(new SettingLoadingHideConsumer(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SettingCacheClearedConsumer(this), new SettingIgnoreErrorConsumer2(this)));
    }
}
