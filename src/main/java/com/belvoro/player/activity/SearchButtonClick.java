/*
 * Runs a search by name from the button. Taps that isFastClick rejects are ignored, and the submit
 * button is updated with false before loading.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.KeyboardUtils;

class SearchButtonClick implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchButtonClick(SearchMovieActivity a) { activity = a; }

    @Override
    public void onClick(View view) {
        if (KeyboardUtils.isFastClick()) {
            return;
        }
        activity.updateSubmitButton(false);
        activity.loadByName(activity.editSearch.getText().toString());
    }
}
