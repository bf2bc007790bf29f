/*
 * Fills the other-info form once the saved details arrive: the three choice fields are mapped from
 * saved positions to option texts, the birthday is set when present, and the hobby text is always
 * set.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.UserOtherInfoModel;

import java.util.List;

/**
 * Fills the other-info form from the saved details.
 */
class OtherInfoCallback extends BaseObserver<UserOtherInfoModel> {
    final BlankOtherInfoActivity activity;

    OtherInfoCallback(BlankOtherInfoActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserOtherInfoModel model) {
        // Choices come back as the 1-based positions submitInfo sends; 0 (nothing saved) keeps
        // the first option the form shows.
        showOption(this.activity.txtSex, this.activity.sexOptions, model.getSex());
        showOption(this.activity.txtEdu, this.activity.eduOptions, model.getEducate());
        showOption(this.activity.txtProfession, this.activity.professionOptions, model.getProfession());
        // An empty birthday leaves whatever the field already shows.
        if (!TextUtils.isEmpty(model.getBirth())) {
            this.activity.txtBirthday.setText(model.getBirth());
        }
        // Set even when null or empty, so an earlier value in the field is replaced.
        this.activity.editHabit.setText(model.getHobbit());
    }

    /**
     * Shows the option at a 1-based position; for example, 2 with options [a, b, c] shows b.
     */
    private static void showOption(TextView view, List<String> options, int position) {
        // Zero, negative or too large positions leave the field as it was, so a stale list size
        // cannot throw.
        if (position > 0 && position <= options.size()) {
            view.setText(options.get(position - 1));
        }
    }
}
