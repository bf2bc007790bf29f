/*
 * Shows the sex picker on click. The first click creates the picker with the app's colours, the
 * sex options and a BlankOtherInfoSexPickerListener that writes the choice back. The picker is
 * then stored on the activity and reused on later clicks.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

class BlankOtherInfoSexClickListener implements android.view.View.OnClickListener {
    final BlankOtherInfoActivity activity;

    BlankOtherInfoSexClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden on every click, before the picker appears.
        KeyboardUtils.hideKeyboard(this.activity.activity);
        // Only the first click builds the picker and calls setPicker with the options list; later
        // clicks just show the stored instance.
        if (this.activity.sexPicker == null) {
            // 新建选择窗口
            this.activity.sexPicker = new OptionsPickerBuilder(this.activity.activity, new BlankOtherInfoSexPickerListener(this))
                    .setCancelColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                    .setSubmitColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                    .setTextColorOut(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                    .setTextColorCenter(ContextCompat.getColor(this.activity.activity, R.color.c_151515))
                    .setTitleColor(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                    .setBgColor(ContextCompat.getColor(this.activity.activity, R.color.white))
                    .setBgColor(ContextCompat.getColor(this.activity.activity, R.color.white))
                    .build();

            this.activity.sexPicker.setPicker(this.activity.sexOptions);
        }
        this.activity.sexPicker.show();
    }
}
