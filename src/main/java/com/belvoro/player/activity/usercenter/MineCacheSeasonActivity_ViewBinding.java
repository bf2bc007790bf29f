/*
 * Binds MineCacheSeasonActivity's title bar, list, two labels and bottom bar by id. It also wires
 * the select and delete rows to click listener objects built with both the binding and the
 * activity. Those two rows have no field in the activity, so selectView and delView hold them
 * until unbind clears their listeners. unbind nulls the five view fields first and throws if
 * called a second time.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MineCacheSeasonActivity_ViewBinding implements Unbinder {
  private MineCacheSeasonActivity target;

  private View selectView;

  private View delView;

  @UiThread
  public MineCacheSeasonActivity_ViewBinding(MineCacheSeasonActivity target) {
    // The activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCacheSeasonActivity_ViewBinding(final MineCacheSeasonActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // The rows are found untyped because only their clicks matter; a missing id fails here.
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    selectView = view;
    view.setOnClickListener(new MineCacheSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
    delView = view;
    view.setOnClickListener(new MineCacheDeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCacheSeasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.txtSelect = null;
    target.txtDel = null;
    target.clBottom = null;

    selectView.setOnClickListener(null);
    selectView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
