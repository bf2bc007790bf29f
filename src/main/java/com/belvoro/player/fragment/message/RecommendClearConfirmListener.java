/*
 * Runs markAllRead on RecommendMsgFragment when the dialog's confirm listener fires, whatever
 * button index the dialog reports.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;

class RecommendClearConfirmListener implements DialogInterface.OnClickListener {
    final RecommendMsgFragment fragment;

    RecommendClearConfirmListener(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.markAllRead();
    }
}
