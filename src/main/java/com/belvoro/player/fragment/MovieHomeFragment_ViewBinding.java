/*
 * Binds MovieHomeFragment's title bar, list and refresh layout from its root view, and wires
 * clicks on the search area to onRlSearchClicked() through RlSearchClickListener. unbind()
 * reverses this once: it clears the fragment fields and the click listener, and a second call
 * throws IllegalStateException.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieHomeFragment_ViewBinding implements Unbinder {
  private MovieHomeFragment target;

  /**
   * Kept so unbind() can remove the listener from the same view.
   */
  private View viewRlSearch;

  @UiThread
  public MovieHomeFragment_ViewBinding(final MovieHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onRlSearchClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new RlSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHomeFragment target = this.target;
    // target doubles as the bound flag and is nulled right after this check, so only the first
    // unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
