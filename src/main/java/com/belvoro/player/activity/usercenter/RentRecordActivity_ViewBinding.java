/*
 * Finds the rent record screen's title and list views in a root view and stores them in the
 * screen's fields; unbind clears them again. Lookups throw when an id is missing or its view has
 * another type.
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

/**
 * Binds the rent record screen's title and list views, and clears them on unbind.
 */
public class RentRecordActivity_ViewBinding implements Unbinder {
  private RentRecordActivity target;

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target) {
    // The decor view is the root of the whole window, so the lookups see the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target, View source) {
    this.target = target;

    // The list view is bound here only; its adapter and layout manager are set elsewhere.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the binding from keeping the views alive after the screen goes.
    target.titleView = null;
    target.recyclerView = null;
  }
}
