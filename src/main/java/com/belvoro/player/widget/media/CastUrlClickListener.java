/*
 * On click, dismisses the player's castPopup if there is one, then starts WebViewActivity with the
 * URL given at construction, using the player's context.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.WebViewActivity;

/**
 * The help link under the device list: closes the popup and opens the cast help page in the app.
 */
class CastUrlClickListener implements View.OnClickListener {
    final CustomerPlayer player;
    final String url;

    CastUrlClickListener(CustomerPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // castPopup may be null; the check lets the page open either way.
        if (player.castPopup != null) {
            player.castPopup.dismiss();
        }
        WebViewActivity.start(player.getContext(), url);
    }
}
