/*
 * Binds the ten views of the refund-deposit screen into fields of RefundDepositActivity and later
 * releases them. The constructor looks up each view by id under a root view, checks its type and
 * stores it in the activity. unbind nulls those same fields and the back-reference. The calls must
 * come in that order: build once, then unbind once, because a second unbind throws.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class RefundDepositActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private RefundDepositActivity target_i;

  @UiThread
  public RefundDepositActivity_ViewBinding(RefundDepositActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDepositActivity_ViewBinding(RefundDepositActivity target, View source) {
    target_i = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtRefundDes = Utils.findRequiredViewAsType(source, R.id.txt_refund_des, "field 'txtRefundDes'", TextView.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    target.txtRefundPrice = Utils.findRequiredViewAsType(source, R.id.txt_refund_price, "field 'txtRefundPrice'", TextView.class);
    target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
    target.editIdNo = Utils.findRequiredViewAsType(source, R.id.edit_id_no, "field 'editIdNo'", EditText.class);
    target.editAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'editAccountName'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Despite its txt prefix, this field is bound as a SendValidateButton, so the layout view must
    // be that widget.
    target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDepositActivity target = this.target_i;
    // Guards against a double unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the back-reference first means the binding no longer keeps the activity reachable.
    this.target_i = null;

    // Nulling every bound field lets the views be released together with the destroyed activity's
    // layout.
    target.titleView = null;
    target.txtRefundDes = null;
    target.cbox = null;
    target.txtRefundPrice = null;
    target.editCardNo = null;
    target.editIdNo = null;
    target.editAccountName = null;
    target.editCode = null;
    target.txtPostCode = null;
    target.btnCommit = null;
  }
}
