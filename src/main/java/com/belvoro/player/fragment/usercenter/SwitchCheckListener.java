/*
 * Forwards each checked-state change of a compound button to
 * WatchRecordFragment.onBtnSwitchChange.
 */
package com.belvoro.player.fragment.usercenter;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WatchRecordFragment_ViewBinding binding;
    final WatchRecordFragment fragment;

    SwitchCheckListener(WatchRecordFragment_ViewBinding binding, WatchRecordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is passed on; the button itself is not.
        fragment.onBtnSwitchChange(isChecked);
    }
}
