/*
 * Submits the search field's text, or its hint when the text is blank.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.KeyboardUtils;

class SearchSubmitClick implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchSubmitClick(SearchMovieActivity a) { activity = a; }

    @Override
    public void onClick(View view) {
        String keyword;
        // Blank means empty after trim, yet non-blank text is sent untrimmed, so "  abc " goes out
        // with its spaces. With blank text and no hint, nothing happens.
        if (TextUtils.isEmpty(activity.editSearch.getText().toString().trim())) {
            if (TextUtils.isEmpty(activity.editSearch.getHint())) {
                return;
            }
            keyword = activity.editSearch.getHint().toString();
        } else {
            keyword = activity.editSearch.getText().toString();
        }
        KeyboardUtils.hideKeyboard(activity.activity);
        activity.editSearch.clearFocus();
        activity.updateVisibility(false);
        activity.submitSearch(keyword);
    }
}
