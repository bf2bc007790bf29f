/*
 * Recolors the title bar's right-hand text as the code is typed, to signal when the full code has
 * been entered.
 */
package com.belvoro.player.fragment;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.widget.editcodeview.EditCodeListener;

class CodeInputWatcher implements EditCodeListener {
    final AuthPhoneCodeFragment fragment;

    CodeInputWatcher(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String s) {
        // The check is enabled only when the typed length equals the code length. For example, 4
        // of 4 characters picks the highlight color, while 3 of 4 keeps the dimmed one.
        boolean enable = fragment.editCode.getCodeLength() == s.length();
        fragment.titleView.txtRight.setTextColor(ContextCompat.getColor(fragment.context,
                enable ? R.color.c_26E4BF : R.color.c_99FFFFFF));
    }
}
