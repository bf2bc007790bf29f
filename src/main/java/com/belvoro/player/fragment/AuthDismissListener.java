/*
 * Finishes the host activity of an AuthPhoneCodeFragment when the dialog this listener is attached
 * to is dismissed.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class AuthDismissListener implements DialogInterface.OnDismissListener {
    final AuthPhoneCodeFragment fragment;

    AuthDismissListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.getActivity().finish();
    }
}
