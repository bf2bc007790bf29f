package com.belvoro.player.fragment.usercenter;

import android.view.View;

/*
 关闭对话框并确认包租
 */
class RentConfirmClickListener implements View.OnClickListener {
    final RentPayFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;

    RentConfirmClickListener(RentPayFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the plans are loaded again, so it cannot be tapped twice.
        dialog.dismiss();
        fragment.loadPayInfo();
    }
}
