/*
 * ButterKnife view binder for BindEmailFragment. The constructor looks up each bound id in the
 * source view and assigns the result to the matching field on the target. unbind sets those fields
 * back to null and can succeed only once per binder.
 */
package com.belvoro.player.fragment.email;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class BindEmailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private BindEmailFragment target;

    @UiThread
    public BindEmailFragment_ViewBinding(BindEmailFragment target2, View source) {
        this.target = target2;
        // Each lookup requires the view to exist with the given type; the quoted field name
        // identifies which binding failed in the error.
        target2.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target2.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
        target2.imgCleanEmail = Utils.findRequiredViewAsType(source, R.id.img_clean_email, "field 'imgCleanEmail'", ImageView.class);
        target2.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target2.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        target2.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
        target2.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        target2.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindEmailFragment target2 = this.target;
        if (target2 != null) {
            // Clearing target first is what makes a second unbind reach the exception below.
            this.target = null;
            target2.titleView = null;
            target2.editEmail = null;
            target2.imgCleanEmail = null;
            target2.editCode = null;
            target2.txtPostCode = null;
            target2.linearCode = null;
            target2.txtErrorTip = null;
            target2.btnConfirm = null;
            return;
        }
        // Reached only when unbind is called on an already-released binder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
