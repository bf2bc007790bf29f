/*
 * Binds the player settings activity's annotated view fields to views by id, and clears them on
 * unbind. Without an explicit root the window's decor view is searched. Any missing or mistyped
 * view fails at bind time, and the message names the field.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class SettingPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind, which marks the bindings as cleared.
   */
  private SettingPlayerActivity target;

  @UiThread
  public SettingPlayerActivity_ViewBinding(SettingPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPlayerActivity_ViewBinding(SettingPlayerActivity target, View source) {
    this.target = target;

    // All eight fields are required lookups, so the layout must contain every one of these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.linearLanguage = Utils.findRequiredViewAsType(source, R.id.linear_language, "field 'linearLanguage'", LinearItemView.class);
    target.linearDensity = Utils.findRequiredViewAsType(source, R.id.linear_density, "field 'linearDensity'", LinearItemView.class);
    target.linearSubtitle = Utils.findRequiredViewAsType(source, R.id.linear_subtitle, "field 'linearSubtitle'", LinearItemView.class);
    target.cboxPlayerSkip = Utils.findRequiredViewAsType(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
    target.linearPlayerSkip = Utils.findRequiredViewAsType(source, R.id.linear_player_skip, "field 'linearPlayerSkip'", LinearLayout.class);
    target.cboxPlayerCont = Utils.findRequiredViewAsType(source, R.id.cbox_player_cont, "field 'cboxPlayerCont'", SwitchButton.class);
    target.linearPlayerCont = Utils.findRequiredViewAsType(source, R.id.linear_player_cont, "field 'linearPlayerCont'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPlayerActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields bound above, so the activity holds no view references after
    // unbinding.
    target.titleView = null;
    target.linearLanguage = null;
    target.linearDensity = null;
    target.linearSubtitle = null;
    target.cboxPlayerSkip = null;
    target.linearPlayerSkip = null;
    target.cboxPlayerCont = null;
    target.linearPlayerCont = null;
  }
}
