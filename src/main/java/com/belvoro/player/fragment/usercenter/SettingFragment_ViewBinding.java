/*
 * Binds SettingFragment's views by id and wires two click targets. One is the clean-cache item,
 * which is also stored in the linearCleanCache field; the other is the logout button, which gets a
 * listener but no field. Each listener is given this binding and the fragment. unbind clears every
 * field and both listeners and may be called once. cboxFingerprint is bound but gets no listener
 * here.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Both click views are kept apart from the fragment fields so unbind can still detach their
   * listeners, including the logout button, which has no field.
   */
  private View cleanCacheView;

  private View logoutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.cboxPlayerSkip = Utils.findRequiredViewAsType(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
    target.cboxFingerprint = Utils.findRequiredViewAsType(source, R.id.cbox_fingerprint, "field 'cboxFingerprint'", SwitchButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_clean_cache, "field 'linearCleanCache' and method 'onLinearCleanCacheClicked'");
    target.linearCleanCache = Utils.castView(view, R.id.linear_clean_cache, "field 'linearCleanCache'", LinearItemView.class);
    cleanCacheView = view;
    view.setOnClickListener(new SettingCleanCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onBtnLoginOutClicked'");
    logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A repeated call throws instead of clearing a binding a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cboxPlayerSkip = null;
    target.cboxFingerprint = null;
    target.linearCleanCache = null;

    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
