/*
 * Back-button handler for SearchMovieActivity that hides the soft keyboard through the activity's
 * activity field and then finishes the screen.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.KeyboardUtils;

class SearchBackClickListener implements View.OnClickListener {
    final SearchMovieActivity activity;

    SearchBackClickListener(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(activity.activity);
        activity.finish();
    }
}
