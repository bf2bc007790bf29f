/*
 * Binds the profile screen's views to the activity's fields by looking up each id in a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the root. Every lookup is required, so a layout that lacks one of these ids, or holds a
 * view of another type there, fails at bind time instead of later.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a second unbind then throws.
   */
  private UserInfoActivity target;
  
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view only holds these views after the content view is set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.linearNick = Utils.findRequiredViewAsType(source, R.id.linear_nick, "field 'linearNick'", LinearItemView.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearItemView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearItemView.class);
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearItemView.class);
    target.linearWeibo = Utils.findRequiredViewAsType(source, R.id.linear_weibo, "field 'linearWeibo'", LinearItemView.class);
    target.linearWechat = Utils.findRequiredViewAsType(source, R.id.linear_wechat, "field 'linearWechat'", LinearItemView.class);
    target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", LinearItemView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first makes unbind work only once.
    UserInfoActivity userInfoActivity = this.target;
    if (userInfoActivity != null) {
      this.target = null;
      userInfoActivity.titleView = null;
      userInfoActivity.imgAvatar = null;
      userInfoActivity.rlAvatar = null;
      userInfoActivity.linearNick = null;
      userInfoActivity.linearPhone = null;
      userInfoActivity.llEmail = null;
      userInfoActivity.llAddress = null;
      userInfoActivity.llOtherInfo = null;
      userInfoActivity.linearWeibo = null;
      userInfoActivity.linearWechat = null;
      userInfoActivity.linearQq = null;
      return;
    } 
    // Reached when unbind is called again after the bindings were already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
