/*
 * Hosts AuthPhoneCodeFragment in the frame container, using the phone and token of the last
 * logged-in user from DatabaseManager. If there is no such user, or either value is empty, the
 * screen finishes straight away. Callers start it for a result with their own request code.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.AuthPhoneCodeFragment;
import com.belvoro.player.utils.IntentUtils;

/**
 * 指纹开关验证 中转页
 */
public class FingerprintSwitchVerifyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        //通过Fragment来加载数据
        return R.layout.frame_container;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {
        UserEntity entity = DatabaseManager.getLastLoginUser();
        String phone = null, sessionCheck = null;
        if(entity != null) {
            phone = entity.getPhone();
            if(!TextUtils.isEmpty(phone)) {
                // The token is read only when a phone exists; otherwise it stays null and the
                // screen closes.
                sessionCheck = entity.getToken();
            }
        }

        if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(sessionCheck)) {
            // Passes mode 4 with the phone and token, and replace puts the fragment into
            // R.id.container.
            com.blankj.utilcode.util.FragmentUtils.replace(getSupportFragmentManager(),
                    AuthPhoneCodeFragment.newInstance(4, phone, sessionCheck), R.id.container);
        } else {
            // Finishes without calling setResult, so the caller gets RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void initTitleBar() {

    }

    //**********************************************************/
    //***************      启动器     *************************/
    //**********************************************************/

    public static void start(Context context, int requestCode) {
        IntentUtils.startActivity(context, FingerprintSwitchVerifyActivity.class, new Bundle(), requestCode);
    }
}
