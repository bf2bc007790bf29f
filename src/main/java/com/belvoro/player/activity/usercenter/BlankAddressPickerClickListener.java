/*
 * Shows a province picker for the address form. It hides the soft keyboard, then builds the picker
 * lazily on the first tap and stores it on BlankAddressActivity, so later taps reuse it. Picks are
 * handled by ProvincePickedListener, which reaches the activity through this listener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

class BlankAddressPickerClickListener implements View.OnClickListener {
    final BlankAddressActivity blankAddressActivity;

    BlankAddressPickerClickListener(BlankAddressActivity blankAddressActivity) {
        this.blankAddressActivity = blankAddressActivity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(blankAddressActivity.activity);
        // The province list is bound only when the picker is first built; later taps show the same
        // picker without reading provinces again.
        if (blankAddressActivity.provincePicker == null) {
            // Cancel and submit share one colour, and the outer text and the title share another.
            blankAddressActivity.provincePicker = new OptionsPickerBuilder(blankAddressActivity.activity, new ProvincePickedListener(this))
                    .setCancelColor(ContextCompat.getColor(blankAddressActivity.activity, R.color.c_26E4BF))
                    .setSubmitColor(ContextCompat.getColor(blankAddressActivity.activity, R.color.c_26E4BF))
                    .setTextColorOut(ContextCompat.getColor(blankAddressActivity.activity, R.color.c_2A2A2A))
                    .setTextColorCenter(ContextCompat.getColor(blankAddressActivity.activity, R.color.c_151515))
                    .setTitleColor(ContextCompat.getColor(blankAddressActivity.activity, R.color.c_2A2A2A))
                    .setBgColor(ContextCompat.getColor(blankAddressActivity.activity, R.color.white))
                    .setBgColor(ContextCompat.getColor(blankAddressActivity.activity, R.color.white))
                    .build();
            blankAddressActivity.provincePicker.setPicker(blankAddressActivity.provinces);
        }
        blankAddressActivity.provincePicker.show();
    }
}
