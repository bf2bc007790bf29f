/*
 * Binds InitActivity's image and skip label and attaches the skip click handler; unbind clears the
 * fields and removes the listener.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  private View skipView;

  @UiThread
  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitActivity_ViewBinding(final InitActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The skip view is fetched once, cast for the field, kept in skipView and given a click
    // handler built from this binding and the target.
    View view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new InitViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InitActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtSkip = null;

    // The listener is removed through skipView, the only reference left once the field is nulled.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
