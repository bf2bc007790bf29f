/*
 * Writes the chosen profession option into the activity's text field; only the first wheel index
 * is used, because the picker was given a single list.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class BlankOtherInfoProfessionPickerListener implements OnOptionsSelectListener {
    final BlankOtherInfoProfessionClickListener listener;

    BlankOtherInfoProfessionPickerListener(BlankOtherInfoProfessionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        this.listener.activity.txtProfession.setText(this.listener.activity.professionOptions.get(options1));
    }
}
