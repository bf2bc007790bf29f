/*
 * Fills MovieCategoryListActivity's titleView, refreshLayout and recyclerView, by default from its
 * window's decor view, so the content view must be set first. Utils.findRequiredViewAsType fails,
 * naming the field, on a missing or wrongly typed view. unbind clears the target before the
 * fields, so a second call throws IllegalStateException.
 */
package com.belvoro.player.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieCategoryListActivity_ViewBinding implements Unbinder {
  private MovieCategoryListActivity target;

  @UiThread
  public MovieCategoryListActivity_ViewBinding(MovieCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieCategoryListActivity_ViewBinding(MovieCategoryListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of its views, so code still using them would throw
    // NullPointerException.
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
