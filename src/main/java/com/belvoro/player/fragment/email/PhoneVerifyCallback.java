/*
 * Reply observer for the SMS code check. On success it replaces the container with a new email
 * binding screen, on the back stack. On an API error it runs the base handling and then shows the
 * server message in the fragment's error tip.
 */
package com.belvoro.player.fragment.email;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

class PhoneVerifyCallback extends BaseObserver<StatusModel> {

    final PhoneVerifyFragment fragment;

    PhoneVerifyCallback(PhoneVerifyFragment fragment, LoadingView loadingView, boolean showDialog, boolean autoDismiss) {
        super(loadingView, showDialog, autoDismiss);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        //验证成功进度绑定邮箱页面
        FragmentUtils.replace(fragment.getFragmentManager(), BindEmailFragment.newInstance(), R.id.container,
                true);
    }

    @Override
    protected void onApiError(ApiException e) {
        // The base handling runs first, then the message is placed in the tip.
        super.onApiError(e);
        KeyboardUtils.showErrorTip(e.getMsg(), fragment.txtErrorTip);
    }
}
