/*
 * Opens phone-code verification for the last logged-in user. It hosts an AuthPhoneCodeFragment
 * built from that user's phone and token. DeviceRemoveSubscriber starts it with a request code.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.AuthPhoneCodeFragment;
import com.belvoro.player.utils.IntentUtils;

public class PhoneVerifyActivity extends BaseActivity {
    public static void start(Context context, int requestCode) {
        IntentUtils.startActivity(context, PhoneVerifyActivity.class, new Bundle(), requestCode);
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initData() {
        // All three checks must pass before the fragment is shown: a stored user, a non-empty
        // phone and a non-empty token. The early return skips the finish below.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            String phone = user.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                String sign = user.getToken();
                if (!TextUtils.isEmpty(sign)) {
                    FragmentUtils.replace(getSupportFragmentManager(), AuthPhoneCodeFragment.newInstance(0, phone, sign), R.id.container);
                    return;
                }
            }
        }
        // Any missing piece falls through to here and closes the screen without showing anything.
        finish();
    }

    @Override
    protected void initTitleBar() {

    }

}
