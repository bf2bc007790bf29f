/*
 * Wires each switch and row to its own listener, then fills the switches from stored values. The
 * player switches read the "VideoPlayerSetting" preference store, and the notification switch
 * reflects ToolsInitializer. The cache size is computed on an io thread and delivered on the main
 * thread. The fingerprint row appears only when biometrics are available, and its switch turns on
 * after another screen returns success for request code 20.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.manager.ToolsInitializer;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.biometrics.BiometricHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.linear_player_skip)
    LinearLayout linearPlayerSkip;
    @BindView(R.id.cbox_player_cont)
    SwitchButton cboxPlayerCont;
    @BindView(R.id.linear_player_cont)
    LinearLayout linearPlayerCont;
    @BindView(R.id.cbox_wifi_player)
    SwitchButton cboxWifiPlayer;
    @BindView(R.id.linear_wifi_player)
    LinearLayout linearWifiPlayer;
    @BindView(R.id.cbox_notification)
    SwitchButton cboxNotification;
    @BindView(R.id.linear_notification)
    LinearLayout linearNotification;
    @BindView(R.id.cbox_fingerprint)
    SwitchButton cboxFingerprint;
    @BindView(R.id.linear_fingerprint)
    LinearLayout linearFingerprint;
    @BindView(R.id.linear_devices)
    LinearItemView linearDevices;
    @BindView(R.id.linear_clean_cache)
    LinearItemView linearCleanCache;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    PreferenceStore prefs;


    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        // Makes the title bar's right view visible; nothing here sets its content or its click
        // handler.
        titleView.rightView.setVisibility(View.VISIBLE);
        btnLoginOut.setOnClickListener(new SettingLogoutListener(this));
        linearDevices.setOnClickListener(new SettingDevicesClickListener(this));
        linearCleanCache.setOnClickListener(new CacheClearClickListener(this));
        cboxWifiPlayer.setOnCheckedChangeListener(new MobilePlayerCheckListener(this));
        cboxNotification.setOnCheckedChangeListener(new SettingSwitchListener(this));
        cboxPlayerSkip.setOnCheckedChangeListener(new SettingSkipCheckedListener(this));
        cboxPlayerCont.setOnCheckedChangeListener(new SettingContinueCheckedListener(this));
        // Fingerprint uses a click listener on the whole row rather than a checked-change listener
        // on its switch, so the switch state is set elsewhere, for example in onActivityResult.
        linearFingerprint.setOnClickListener(new FingerprintSwitchClickListener(this));

    }

    @Override
    protected void initData() {
        // The cache size is measured on an io thread and shown on the main thread. The
        // subscription is handed to addDisposable rather than left unreferenced.
        addDisposable(io.reactivex.Observable.create(new CacheSizeSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new CacheSizeConsumer(this),new SettingErrorConsumer(this)));
        cboxNotification.setChecked(ToolsInitializer.isNotificationEnabled());
        prefs = new PreferenceStore();
        prefs.withName("VideoPlayerSetting");
        // Defaults apply when a key was never written: the mobile alert, skip and continue
        // switches default to on, and fingerprint defaults to off.
        cboxWifiPlayer.setChecked(prefs.getBoolean("mobile_player_alter", true));
        cboxPlayerSkip.setChecked(prefs.getBoolean("player_setting_skip", true));
        cboxPlayerCont.setChecked(prefs.getBoolean("player_setting_continue",true));
        // On devices without biometrics the row is hidden and the stored fingerprint flag is never
        // read.
        if (BiometricHelper.isAvailable(activity)) {
            linearFingerprint.setVisibility(View.VISIBLE);
            cboxFingerprint.setChecked(prefs.getBoolean("SETTING_FINGERPRINT_SWITCH_v1", false));
        } else {
            linearFingerprint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // initData normally creates prefs. This guard covers a result that arrives while the
            // field is still null, and builds the store with the activity context.
            if (prefs == null) {
                prefs = new PreferenceStore(activity).withName("VideoPlayerSetting");
            }
            // Only a RESULT_OK for request 20 writes the flag. A cancelled result leaves both the
            // stored value and the switch unchanged.
            prefs.put("SETTING_FINGERPRINT_SWITCH_v1", true);
            cboxFingerprint.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }


    public static void start(Context context) {
        IntentUtils.startActivity(context, SettingActivity.class, new Bundle());
    }
}
