/*
 * Binds the eight views of RentPayActivity: title bar, pay button, plan list, coupon row,
 * payment-method view, portrait, name and monthly-rent text. The constructor looks each one up by
 * id and stores it in the activity, and unbind nulls the same fields. unbind must run at most
 * once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. The parameters below shadow this field, so the
   * assignment uses this.
   */
  private RentPayActivity target_i;

  @UiThread
  public RentPayActivity_ViewBinding(RentPayActivity target_i) {
    // Uses the window's decor view as the search root, which requires the layout to be set first.
    this(target_i, target_i.getWindow().getDecorView());
  }

  @UiThread
  public RentPayActivity_ViewBinding(RentPayActivity target_i, View source_i) {
    this.target_i = target_i;
    // A missing id or a view of another type throws at once, naming the field in the message.
    target_i.titleView = Utils.findRequiredViewAsType(source_i, R.id.title_view, "field 'titleView'", TitleView.class);
    target_i.btnPay = Utils.findRequiredViewAsType(source_i, R.id.btn_pay, "field 'btnPay'", Button.class);
    target_i.recyclerView = Utils.findRequiredViewAsType(source_i, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target_i.llCoupons = Utils.findRequiredViewAsType(source_i, R.id.ll_coupons, "field 'llCoupons'", LinearItemView.class);
    target_i.payWayView = Utils.findRequiredViewAsType(source_i, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    target_i.imgPortrait = Utils.findRequiredViewAsType(source_i, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target_i.txtName = Utils.findRequiredViewAsType(source_i, R.id.txt_name, "field 'txtName'", TextView.class);
    target_i.txtMonthlyRent = Utils.findRequiredViewAsType(source_i, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayActivity target_i = this.target_i;
    // Calling unbind a second time fails here instead of passing unnoticed.
    if (target_i == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the reference before the fields leaves the binding holding nothing once unbind
    // finishes.
    this.target_i = null;

    // Every field set by the constructor is nulled, so the destroyed activity no longer keeps its
    // views.
    target_i.titleView = null;
    target_i.btnPay = null;
    target_i.recyclerView = null;
    target_i.llCoupons = null;
    target_i.payWayView = null;
    target_i.imgPortrait = null;
    target_i.txtName = null;
    target_i.txtMonthlyRent = null;
  }
}
