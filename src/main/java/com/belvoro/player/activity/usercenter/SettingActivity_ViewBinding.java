/*
 * Binds each annotated view field of the settings activity to the view with the matching id, and
 * clears every field on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root. A missing view or a view of the wrong type fails
 * at bind time in Utils.findRequiredViewAsType, and the error names the quoted field.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until the first unbind. Unbind sets it to null, which is
   * how a second call is detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup takes the view id, a field description for error messages and the expected
    // class. The lookups are independent of each other, so their order has no effect.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.cboxPlayerSkip = Utils.findRequiredViewAsType(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
    target.linearPlayerSkip = Utils.findRequiredViewAsType(source, R.id.linear_player_skip, "field 'linearPlayerSkip'", LinearLayout.class);
    target.cboxPlayerCont = Utils.findRequiredViewAsType(source, R.id.cbox_player_cont, "field 'cboxPlayerCont'", SwitchButton.class);
    target.linearPlayerCont = Utils.findRequiredViewAsType(source, R.id.linear_player_cont, "field 'linearPlayerCont'", LinearLayout.class);
    target.cboxWifiPlayer = Utils.findRequiredViewAsType(source, R.id.cbox_wifi_player, "field 'cboxWifiPlayer'", SwitchButton.class);
    target.linearWifiPlayer = Utils.findRequiredViewAsType(source, R.id.linear_wifi_player, "field 'linearWifiPlayer'", LinearLayout.class);
    target.cboxNotification = Utils.findRequiredViewAsType(source, R.id.cbox_notification, "field 'cboxNotification'", SwitchButton.class);
    target.linearNotification = Utils.findRequiredViewAsType(source, R.id.linear_notification, "field 'linearNotification'", LinearLayout.class);
    target.cboxFingerprint = Utils.findRequiredViewAsType(source, R.id.cbox_fingerprint, "field 'cboxFingerprint'", SwitchButton.class);
    target.linearFingerprint = Utils.findRequiredViewAsType(source, R.id.linear_fingerprint, "field 'linearFingerprint'", LinearLayout.class);
    target.linearDevices = Utils.findRequiredViewAsType(source, R.id.linear_devices, "field 'linearDevices'", LinearItemView.class);
    target.linearCleanCache = Utils.findRequiredViewAsType(source, R.id.linear_clean_cache, "field 'linearCleanCache'", LinearItemView.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.titleView = null;
    target.cboxPlayerSkip = null;
    target.linearPlayerSkip = null;
    target.cboxPlayerCont = null;
    target.linearPlayerCont = null;
    target.cboxWifiPlayer = null;
    target.linearWifiPlayer = null;
    target.cboxNotification = null;
    target.linearNotification = null;
    target.cboxFingerprint = null;
    target.linearFingerprint = null;
    target.linearDevices = null;
    target.linearCleanCache = null;
    target.btnLoginOut = null;
  }
}
