/*
 * Binds the views of RentPayFragment from an inflated layout and later releases them. The
 * constructor looks up each required view by id and assigns it to the matching fragment field. It
 * also attaches a click listener to the pay button and gives that listener both this binding and
 * the fragment. unbind reverses this by nulling every field and detaching the listener, and each
 * binding can be unbound once.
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

public class RentPayFragment_ViewBinding implements Unbinder {
  private RentPayFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's btnPay
   * field has been cleared.
   */
  private View btnPayView;

  @UiThread
  public RentPayFragment_ViewBinding(final RentPayFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.imgSymbol = Utils.findRequiredViewAsType(source, R.id.img_symbol, "field 'imgSymbol'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    View view;
    // The pay button is looked up once as a plain View so it can serve both as the btnPay field
    // and as the click source. The description names both uses, so a missing view reports each of
    // them in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new RentPayButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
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

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
