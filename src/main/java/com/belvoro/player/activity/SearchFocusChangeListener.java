/*
 * Shows the keyword list only while the field is focused and holds non-blank text; losing focus
 * always hides it.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchMovieActivity activity;
    SearchFocusChangeListener(SearchMovieActivity a) { activity = a; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.recyclerViewKey.setVisibility(hasFocus && !TextUtils.isEmpty(activity.editSearch.getText().toString().trim()) ? View.VISIBLE : View.GONE);
    }
}
