/*
 * Turns the ratio popup's choice into the player's show type, then dismisses the popup if it
 * exists. Long presses do nothing.
 */
package com.belvoro.player.widget.media;

import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.widget.SelectableViewGroup;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * The ratio popup's choice: the default option keeps the video's ratio, the other fills the
 * screen; the popup then closes. The index is the chosen view's id.
 */
class RatioSelectListener implements SelectableViewGroup.SelectionListener<TextView> {
    final DefaultVideoPlayer player;

    RatioSelectListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSelected(int index, TextView selectedView) {
        // index is compared with a view id, not a list position. txt_ratio_default gives
        // SCREEN_TYPE_DEFAULT; every other id, including any option added later, gives
        // SCREEN_TYPE_FULL.
        player.setShowType(index == R.id.txt_ratio_default ? GSYVideoType.SCREEN_TYPE_DEFAULT : GSYVideoType.SCREEN_TYPE_FULL);
        if (player.ratioPopup != null) {
            player.ratioPopup.dismiss();
        }
    }

    /**
     * Long selection is ignored.
     */
    @Override
    public void onLongSelected(int index, TextView selelctedView) {
    }
}
