/*
 * Toggles fingerprint login from the settings screen. Turning it off writes false to the stored
 * flag and unchecks the box immediately. Turning it on only shows a confirm dialog, and the
 * dialog's buttons are handled by FingerprintConfirmListener and NoOpDialogClickListener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.utils.PreferenceStore;

class FingerprintSwitchClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FingerprintSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Creates the "VideoPlayerSetting" store on the first click if the activity has not made
        // one yet.
        if (null == activity.prefs) {
            activity.prefs = new PreferenceStore(activity.activity).withName("VideoPlayerSetting");
        }
        // A missing flag reads as false, which leads to the dialog branch.
        if (activity.prefs.getBoolean("SETTING_FINGERPRINT_SWITCH_v1", false)) {
            activity.prefs.put("SETTING_FINGERPRINT_SWITCH_v1", false);
            activity.cboxFingerprint.setChecked(false);
        } else {
            new AlertDialog.Builder(activity.activity).setTitle("指纹登录").setMessage("开启指纹登录")
                    .setPositiveButton(R.string.confirm, new FingerprintConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new NoOpDialogClickListener(this)).show();
        }
    }
}
