package com.belvoro.player.activity.usercenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.belvoro.player.utils.KeyboardUtils;

import java.util.Locale;

/**
 * Opens a date picker for the birthday and writes the chosen date as yyyy-MM-dd.
 */
class BirthdayClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    final BlankOtherInfoActivity activity;

    BirthdayClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this.activity.activity);
        new DatePickerDialog(this.activity.activity, this, 1990, 0, 1).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.activity.txtBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
