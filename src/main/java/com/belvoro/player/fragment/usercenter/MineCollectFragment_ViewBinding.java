/*
 * Binds MineCollectFragment's three view fields from the inflated layout and clears them on
 * unbind. Each lookup fails with the given field description if the view is missing or has the
 * wrong type.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.EditTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCollectFragment_ViewBinding implements Unbinder {
  private MineCollectFragment target;

  @UiThread
  public MineCollectFragment_ViewBinding(MineCollectFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditTitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
