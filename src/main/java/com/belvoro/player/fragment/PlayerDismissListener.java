/*
 * Resumes the fragment's video when the share dialog closes, provided the fragment holds a player.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.widget.ShareDialog;

class PlayerDismissListener implements ShareDialog.DismissListener {
    final InsightFragment fragment;

    PlayerDismissListener(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.player != null) {
            fragment.player.getPlayer().onVideoResume();
        }
    }
}
