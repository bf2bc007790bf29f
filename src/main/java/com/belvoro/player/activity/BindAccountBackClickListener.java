/*
 * Click handler that sends any tap on its view to the bind-account screen's onBackPressed, so it
 * acts like the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class BindAccountBackClickListener implements View.OnClickListener {

    final BindThirdAccountActivity activity;

    BindAccountBackClickListener(BindThirdAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
