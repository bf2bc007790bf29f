/*
 * Submits the address only when the activity's input check passes; a failed check leaves the form
 * as it is and sends nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class BlankAddressSaveListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    BlankAddressSaveListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.checkInput()) {
            this.activity.submitAddress();
        }
    }
}
