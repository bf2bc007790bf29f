/*
 * Submit button handler for the grading popup: it holds the popup and its rating and comment views
 * created together in showGradeDialog, and forwards the row position with the chosen values to
 * submitGrade.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

class GradeSubmitClickListener implements View.OnClickListener {
    final WatchRecordRecycleAdapter owner;
    final PopupWindow window;
    final RatingBar ratingBar;
    final EditText editText;
    final int position;
    GradeSubmitClickListener(WatchRecordRecycleAdapter owner, PopupWindow window, RatingBar ratingBar, EditText editText, int position) {
        this.owner = owner;
        this.window = window;
        this.ratingBar = ratingBar;
        this.editText = editText;
        this.position = position;

    }
    @Override
    public void onClick(View v) {
        // The popup closes before the request is sent, whatever its result.
        window.dismiss();
        float rank = ratingBar.getRating();
        String content = editText.getText().toString();
        owner.submitGrade(position, rank, content);
    }
}
