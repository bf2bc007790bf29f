/*
 * Opens the city picker when its view is clicked. It hides the soft keyboard, then builds an
 * options picker with the app's colours and a CityPickedListener for the selection. It fills the
 * picker with the activity's current city list.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

class BlankAddressPickerListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    BlankAddressPickerListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this.activity.activity);
        // 新建选择窗口
        this.activity.cityPicker = new OptionsPickerBuilder(this.activity.activity, new CityPickedListener(this))
                .setCancelColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                .setSubmitColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                .setTextColorOut(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                .setTextColorCenter(ContextCompat.getColor(this.activity.activity, R.color.c_151515))
                .setTitleColor(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                .setBgColor(ContextCompat.getColor(this.activity.activity, R.color.white))
                .setBgColor(ContextCompat.getColor(this.activity.activity, R.color.white))
                .build();

        // The picker lists whatever cities the activity holds at click time;
        // BlankAddressLoadCallback replaces that list for the saved province.
        this.activity.cityPicker.setPicker(this.activity.cities);
        this.activity.cityPicker.show();
    }
}
