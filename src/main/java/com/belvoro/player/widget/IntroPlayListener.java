/*
 * On click, closes the intro popup and then calls switchToRelation on the player activity.
 */
package com.belvoro.player.widget;

import android.view.View;

class IntroPlayListener implements View.OnClickListener {

    final VideoPlayerPopupManager owner;

    IntroPlayListener(VideoPlayerPopupManager popupManager) {
        owner = popupManager;
    }

    @Override
    public void onClick(View v) {
        owner.introPopup.dismiss();
        owner.activity.switchToRelation();
    }

}
