/*
 * Runs markAllRead on SystemMsgFragment when the clear dialog's confirm listener fires, whatever
 * the button index.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;

class SystemClearConfirmListener implements DialogInterface.OnClickListener {
    final SystemMsgFragment fragment;

    SystemClearConfirmListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.markAllRead();
    }
}
