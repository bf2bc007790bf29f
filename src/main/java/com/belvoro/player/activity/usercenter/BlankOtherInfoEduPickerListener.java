/*
 * Writes the chosen education option into the activity's text field; only the first wheel index is
 * used, because the picker was given a single list.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class BlankOtherInfoEduPickerListener implements OnOptionsSelectListener {
    final BlankOtherInfoEduClickListener listener;

    BlankOtherInfoEduPickerListener(BlankOtherInfoEduClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        this.listener.activity.txtEdu.setText(this.listener.activity.eduOptions.get(options1));
    }
}
