/*
 * Binds RentPayDialogFragment's view fields from the inflated layout and wires the pay button's
 * click listener, then reverses both in unbind. Each lookup fails with its field description if
 * the view is missing or has the wrong type. unbind may run only once: it nulls target and throws
 * on a second call.
 */
package com.belvoro.player.fragment.usercenter;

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
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayDialogFragment_ViewBinding implements Unbinder {
  private RentPayDialogFragment target;

  /**
   * Kept so unbind can remove the pay button's click listener after the field itself is cleared.
   */
  private View btnView;

  @UiThread
  public RentPayDialogFragment_ViewBinding(RentPayDialogFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.imgSymbol = Utils.findRequiredViewAsType(source, R.id.img_symbol, "field 'imgSymbol'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    View view;
    // The description names both the field and the method, so a missing button reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnView = view;
    // The listener gets both the binding and the fragment.
    view.setOnClickListener(new RentPayDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imgPortrait = null;
    target.imgSymbol = null;
    target.txtName = null;
    target.txtMonthlyRent = null;
    target.recyclerView = null;
    target.payWayView = null;
    target.btnPay = null;

    // Detaching the listener keeps a later click from reaching the unbound fragment.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
