/*
 * Result observer for the request that emails a verification code. On success it writes a fixed
 * sent-confirmation string into the bind fragment's error tip, reached through the owning
 * listener.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class EmailCodeCallback extends BaseObserver<StatusModel> {

    private final EmailSendListener owner;

    EmailCodeCallback(EmailSendListener owner, LoadingView loadingView, boolean showDialog, boolean autoDismiss) {
        super(loadingView, showDialog, autoDismiss);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // Forcing the tip visible ensures the confirmation shows even if the tip was hidden
        // before.
        owner.fragment.txtErrorTip.setVisibility(View.VISIBLE);
        owner.fragment.txtErrorTip.setText(R.string.send_email_succ);
    }
}
