/*
 * Opens the clear-all confirmation dialog of the system messages when the title bar's clear button
 * is tapped.
 */
package com.belvoro.player.fragment.message;

import android.view.View;

class SystemClearClickListener implements View.OnClickListener {
    final SystemMsgFragment fragment;

    SystemClearClickListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showClearDialog();
    }
}
