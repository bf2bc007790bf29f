/*
 * Links each view field of BindThirdAccountActivity to its view by id, and clears those fields
 * again on unbind. The constructor looks up all eight views at once, so every field is usable as
 * soon as it returns. unbind may run only once; afterwards the activity's view fields are null.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;

public class BindThirdAccountActivity_ViewBinding implements Unbinder {
    private BindThirdAccountActivity target;

    @androidx.annotation.UiThread
    public BindThirdAccountActivity_ViewBinding(BindThirdAccountActivity target) {
        // Without an explicit root, the window's decor view is searched, so this has to run after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BindThirdAccountActivity_ViewBinding(BindThirdAccountActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type. A layout mismatch therefore surfaces here rather than as a later null.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgThirdLogo = Utils.findRequiredViewAsType(source, R.id.img_third_logo, "field 'imgThirdLogo'", ImageView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BindThirdAccountActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgThirdLogo = null;
        target.editPhone = null;
        target.imgCleanPhone = null;
        target.editCode = null;
        target.txtPostCode = null;
        target.txtErrorTip = null;
        target.btnNext = null;
    }
}
