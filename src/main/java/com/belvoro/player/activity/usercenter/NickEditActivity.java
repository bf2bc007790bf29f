/*
 * Hosts nickname editing. It loads the last logged-in user from the local database and fills the
 * container with a SingleEditTextFragment seeded with that user's current nick.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.utils.IntentUtils;

public class NickEditActivity extends BaseActivity {
    public static void start(Context context, int requestCode) {
        IntentUtils.startActivity(context, NickEditActivity.class, new Bundle(), requestCode);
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
        // The nick shown comes from the local record, not from a server request.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            FragmentUtils.replace(getSupportFragmentManager(), SingleEditTextFragment.newInstance(0, user.getNick()),R.id
                    .container);
        } else {
            // With no stored user there is no nick to seed, so the screen closes at once.
            finish();
        }
    }

    @Override
    protected void initTitleBar() {

    }

}
