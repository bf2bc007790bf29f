/*
 * Mirrors the selection of PayWayView's selectable group onto its two radio buttons. The button
 * whose row id matches is checked and the other is cleared.
 */
package com.belvoro.player.widget;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.belvoro.player.R;

class PayWayCheckListener implements SelectableViewGroup.SelectionListener<RelativeLayout> {
    final PayWayView payWayView;

    PayWayCheckListener(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    public void onSelected(int selectedIndex, RelativeLayout selectedView) {
        // The reported index is compared with layout ids. Any other value unchecks both buttons.
        payWayView.alipayCheck.setChecked(selectedIndex == R.id.relative_alipay);
        payWayView.wechatCheck.setChecked(selectedIndex == R.id.relative_wechat);
    }

    /**
     * Long selection is ignored.
     */
    @Override
    public void onLongSelected(int selectedIndex, @Nullable RelativeLayout selectedView) {

    }
}
