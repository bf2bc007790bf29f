/*
 * Opens the clear-all confirmation dialog of the recommended messages when the title bar's clear
 * button is tapped.
 */
package com.belvoro.player.fragment.message;

import android.view.View;

class RecommendClearClickListener implements View.OnClickListener {
    final RecommendMsgFragment fragment;

    RecommendClearClickListener(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showClearDialog();
    }
}
