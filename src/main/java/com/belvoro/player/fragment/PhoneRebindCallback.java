/*
 * After a successful rebind request, replaces the container with a SingleEditTextFragment built
 * from 1 and an empty string, and adds the swap to the back stack. Errors appear in the inline
 * tip.
 */
package com.belvoro.player.fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

class PhoneRebindCallback extends BaseObserver<StatusModel> {
    final PhoneRebindClickListener outer;

    PhoneRebindCallback(PhoneRebindClickListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        FragmentUtils.replace(outer.fragment.getFragmentManager(),
                SingleEditTextFragment.newInstance(1, ""),
                R.id.container, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Only the tip shows the message, because the base onApiError is not invoked here.
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }
}
