/*
 * Binds UserMovieTypeActivity's annotated fields to views in its layout and wires click listeners
 * on the next, left, right and skip views. The constructor fills the target's fields and keeps
 * each clicked view, so that unbind can later detach its listener. unbind may run only once; it
 * clears every field it set, then removes the listeners.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class UserMovieTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null marks bindings that are already cleared.
   */
  private UserMovieTypeActivity target;

  private View btnNextView;

  private View icLeftView;

  private View icRightView;

  private View txtSkipView;

  @UiThread
  public UserMovieTypeActivity_ViewBinding(UserMovieTypeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMovieTypeActivity_ViewBinding(final UserMovieTypeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // btn_next is looked up once and used both as the btnNext field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new NextButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ic_left, "method 'onIcLeftClicked'");
    icLeftView = view;
    view.setOnClickListener(new IcLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ic_right, "method 'onIcRightClicked'");
    icRightView = view;
    view.setOnClickListener(new IcRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onTxtSkipClicked'");
    txtSkipView = view;
    view.setOnClickListener(new SkipClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMovieTypeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtCount = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    icLeftView.setOnClickListener(null);
    icLeftView = null;
    icRightView.setOnClickListener(null);
    icRightView = null;
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
  }
}
