/*
 * Binds the title bar and recycler view of RentCouponsActivity by id, and nulls them again in
 * unbind, which may be called only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class RentCouponsActivity_ViewBinding implements Unbinder {
  private RentCouponsActivity target_i;

  @UiThread
  public RentCouponsActivity_ViewBinding(RentCouponsActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentCouponsActivity_ViewBinding(RentCouponsActivity target, View source) {
    target_i = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCouponsActivity target = this.target_i;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target_i = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
