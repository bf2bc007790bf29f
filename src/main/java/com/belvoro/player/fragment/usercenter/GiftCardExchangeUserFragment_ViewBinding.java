/*
 * Connects GiftCardExchangeUserFragment to its inflated layout. The constructor looks up the four
 * views by id, stores them in the fragment's fields, and wires the captcha image and the Next
 * button to listener objects that call back into the fragment. unbind reverses this: it nulls the
 * fields and detaches both click listeners. The two View references are kept here so that unbind
 * can reach them.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class GiftCardExchangeUserFragment_ViewBinding implements Unbinder {
  private GiftCardExchangeUserFragment target;

  private View imgCodeView;
  private View nextButtonView;

  @UiThread
  public GiftCardExchangeUserFragment_ViewBinding(final GiftCardExchangeUserFragment target, View source) {
    this.target = target;

    View view;
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The captcha image is looked up once as a plain View. That view gets the click listener and
    // is then cast for the field, so both uses share one lookup.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onImgCodeClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new GiftCardImgCodeClickListener(this,target));
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new GiftCardNextClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardExchangeUserFragment target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;
    target.editCode = null;
    target.imgCode = null;
    target.txtErrorTip = null;

    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
