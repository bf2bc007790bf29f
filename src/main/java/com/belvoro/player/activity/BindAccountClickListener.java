/*
 * Click handler that submits the account binding only when the screen reports its input as valid;
 * on invalid input the tap does nothing here.
 */
package com.belvoro.player.activity;

import android.view.View;

class BindAccountClickListener implements View.OnClickListener {

    final BindThirdAccountActivity activity;

    BindAccountClickListener(BindThirdAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isInputValid()) {
            activity.submitBind();
        }
    }

}
