package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * Click handler that opens the city picker for the address form.
 */
class BlankAddressPickerListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    BlankAddressPickerListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hide the soft keyboard first so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this.activity.activity);
        // 新建选择窗口
        this.activity.cityPicker = new OptionsPickerBuilder(this.activity.activity, new CityPickedListener(this))
                .c(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                .h(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF))
                .k(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                .b(ContextCompat.getColor(this.activity.activity, R.color.c_151515))
                .e(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A))
                .i(ContextCompat.getColor(this.activity.activity, R.color.white))
                .i(ContextCompat.getColor(this.activity.activity, R.color.white))
                .a();

        // A new picker is built on every click, so it always shows the current cities list, which
        // the address load replaces per province.
        this.activity.cityPicker.a(this.activity.cities);
        this.activity.cityPicker.l();
    }
}
