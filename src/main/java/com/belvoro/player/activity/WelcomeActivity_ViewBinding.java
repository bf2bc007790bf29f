/*
 * Binds WelcomeActivity's banner pager, default picture and both buttons by id into the activity's
 * fields. It also keeps the two button views so their click listeners can be removed later. Each
 * listener is built with this binding and the target. unbind nulls the activity fields, then
 * detaches and drops the button listeners; a second call throws.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

/**
 * Binds the welcome banner, the default picture and the login and try buttons, whose clicks go to
 * onBtnLoginClicked and onBtnTryClicked.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Held only for unbind, because the button's listener could not be reached once the activity
   * field is nulled.
   */
  private View loginView;

  private View tryView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager2.class);
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    // The view is found once as a plain View, cast for the field, and reused for the listener, so
    // the field and the listener refer to the same view.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new WelcomeLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onBtnTryClicked'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", TextView.class);
    tryView = view;
    view.setOnClickListener(new WelcomeTryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.imgDefault = null;
    target.btnLogin = null;
    target.btnTry = null;

    loginView.setOnClickListener(null);
    loginView = null;
    tryView.setOnClickListener(null);
    tryView = null;
  }
}
