/*
 * Binds BindThirdAccountFragment's view fields. The constructor looks up each view by id in source
 * and stores it on the target, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has a different type, and
 * names the quoted field in the message.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class BindThirdAccountFragment_ViewBinding implements Unbinder {
  private BindThirdAccountFragment target;

  @UiThread
  public BindThirdAccountFragment_ViewBinding(BindThirdAccountFragment target, View source) {
    this.target = target;

    // These ids must match the @BindView ids declared on the fragment's fields.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgThirdLogo = Utils.findRequiredViewAsType(source, R.id.img_third_logo, "field 'imgThirdLogo'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdAccountFragment target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so nothing may use them once unbind has run.
    target.titleView = null;
    target.imgThirdLogo = null;
    target.editPhone = null;
    target.imgCleanPhone = null;
    target.editCode = null;
    target.txtPostCode = null;
    target.txtErrorTip = null;
    target.btnNext = null;
  }
}
