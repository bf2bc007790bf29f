package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.widget.PraisePopupWindow;

/**
 * Choice made in the praise popup: up or down is sent; closing it without a choice sends nothing.
 */
class MovieDetailTabListener implements PraisePopupWindow.OnResultListener {
    final MovieDetailInfoActivity activity;

    MovieDetailTabListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int res) {
        if (res == PraisePopupWindow.RESULT_EXIT) {
            return;
        }
        activity.requestPraise(res);
    }
}
