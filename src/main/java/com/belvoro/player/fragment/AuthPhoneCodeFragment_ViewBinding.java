/*
 * Connects the phone-code screen's seven views to the fields of AuthPhoneCodeFragment when the
 * view is created, and nulls them again in unbind so the fragment no longer holds the view tree.
 * The constructor fills every field in one pass from the root view. unbind must come after the
 * constructor and may run only once.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

/**
 * Binds the code screen's views to the fragment's fields and clears them on unbind.
 */
public class AuthPhoneCodeFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields are filled. It becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private AuthPhoneCodeFragment target;

    @UiThread
    public AuthPhoneCodeFragment_ViewBinding(AuthPhoneCodeFragment target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout change fails at bind time instead of leaving a null for later.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditCodeView.class);
        target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        target.txtUnactivate = Utils.findRequiredViewAsType(source, R.id.txt_un_activate, "field 'txtUnactivate'", TextView.class);
        target.txtSendTip = Utils.findRequiredViewAsType(source, R.id.txt_send_tip, "field 'txtSendTip'", TextView.class);
        target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthPhoneCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any further unbind call throw instead of
        // nulling the fields twice.
        this.target = null;
        target.titleView = null;
        target.txtPhone = null;
        target.editCode = null;
        target.txtPostCode = null;
        target.txtUnactivate = null;
        target.txtSendTip = null;
        target.txtErrorTip = null;
    }
}
