/*
 * Click handler for the close button of BindThirdAccountFragment; each click dismisses that dialog
 * fragment.
 */
package com.belvoro.player.fragment;

import android.view.View;

class BindBackListener implements View.OnClickListener {

    final BindThirdAccountFragment fragment;

    BindBackListener(BindThirdAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
