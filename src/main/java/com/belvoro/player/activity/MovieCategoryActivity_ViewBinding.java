/*
 * Fills MovieCategoryActivity's titleView and recyclerView, by default from its window's decor
 * view. Utils.findRequiredViewAsType fails, naming the field, when a view is missing or has
 * another type. unbind may run only once, because it clears the target before nulling the fields.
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

public class MovieCategoryActivity_ViewBinding implements Unbinder {
  private MovieCategoryActivity target;

  @UiThread
  public MovieCategoryActivity_ViewBinding(MovieCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieCategoryActivity_ViewBinding(MovieCategoryActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCategoryActivity target = this.target;
    // Reached on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
