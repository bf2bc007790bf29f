/*
 * When the feedback dialog closes, reports a result to the target fragment if one was set, and
 * then pops the back stack.
 */
package com.belvoro.player.fragment.usercenter;

import android.content.DialogInterface;

/**
 * Dialog关闭后通知目标Fragment并返回
 */
class FeedBackDialogDismissListener implements DialogInterface.OnDismissListener {
    final FeedBackCommitFragment fragment;

    FeedBackDialogDismissListener(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.fragment.getTargetFragment() != null) {
            // -1 is Activity.RESULT_OK. The request code is the one set with the target fragment,
            // and no data Intent is sent.
            this.fragment.getTargetFragment().onActivityResult(this.fragment.getTargetRequestCode(), -1, null);
        }
        this.fragment.getFragmentManager().popBackStack();
    }
}
