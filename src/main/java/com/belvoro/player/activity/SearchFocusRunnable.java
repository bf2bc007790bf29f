/*
 * Puts focus on the search box and asks the input method manager to show the soft keyboard for it;
 * if the service is unavailable, only the focus change happens.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchFocusRunnable implements Runnable {

    final SearchMovieActivity activity;

    SearchFocusRunnable(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.editSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.editSearch, 0);
        }
    }

}
