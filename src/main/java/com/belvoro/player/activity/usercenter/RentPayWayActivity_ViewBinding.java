/*
 * Binds the seven views of RentPayWayActivity: title bar, payment-method view, pay button and the
 * duration, amount, coupon and total texts. The constructor finds each one by id under a root
 * view, and unbind clears them. The order is build first, then unbind once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayWayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private RentPayWayActivity target_i;

  @UiThread
  public RentPayWayActivity_ViewBinding(RentPayWayActivity target) {
    // The decor view is the search root, so this constructor needs the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentPayWayActivity_ViewBinding(RentPayWayActivity target, View source) {
    target_i = target;

    // A required lookup throws when the id is absent or the view's type does not match.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.txtDur = Utils.findRequiredViewAsType(source, R.id.txt_dur, "field 'txtDur'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtCoupons = Utils.findRequiredViewAsType(source, R.id.txt_coupons, "field 'txtCoupons'", TextView.class);
    // txtCoun is the amount-due text that initData fills from countText.
    target.txtCoun = Utils.findRequiredViewAsType(source, R.id.txt_coun, "field 'txtCoun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayWayActivity target = this.target_i;
    // Rejects a second unbind rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target_i = null;

    // Each field assigned in the constructor is reset to null so the activity no longer keeps its
    // views.
    target.titleView = null;
    target.payWayView = null;
    target.btnPay = null;
    target.txtDur = null;
    target.txtAmount = null;
    target.txtCoupons = null;
    target.txtCoun = null;
  }
}
