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

/**
 * Binds the activity's view fields by id and clears them again on unbind.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;
  
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity paramUserInfoActivity) {
    // With no root given, views are looked up from the window decor view.
    this(paramUserInfoActivity, paramUserInfoActivity.getWindow().getDecorView());
  }
  
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity paramUserInfoActivity, View paramView) {
    this.target = paramUserInfoActivity;
    // Each lookup throws if the view is missing or of a different type, so the layout must hold
    // all eleven ids.
    paramUserInfoActivity.titleView = Utils.findRequiredViewAsType(paramView, R.id.title_view, "field 'titleView'", TitleView.class);
    paramUserInfoActivity.imgAvatar = Utils.findRequiredViewAsType(paramView, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    paramUserInfoActivity.rlAvatar = Utils.findRequiredViewAsType(paramView, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    paramUserInfoActivity.linearNick = Utils.findRequiredViewAsType(paramView, R.id.linear_nick, "field 'linearNick'", LinearItemView.class);
    paramUserInfoActivity.linearPhone = Utils.findRequiredViewAsType(paramView, R.id.linear_phone, "field 'linearPhone'", LinearItemView.class);
    paramUserInfoActivity.llEmail = Utils.findRequiredViewAsType(paramView, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
    paramUserInfoActivity.llAddress = Utils.findRequiredViewAsType(paramView, R.id.ll_address, "field 'llAddress'", LinearItemView.class);
    paramUserInfoActivity.llOtherInfo = Utils.findRequiredViewAsType(paramView, R.id.ll_other_info, "field 'llOtherInfo'", LinearItemView.class);
    paramUserInfoActivity.linearWeibo = Utils.findRequiredViewAsType(paramView, R.id.linear_weibo, "field 'linearWeibo'", LinearItemView.class);
    paramUserInfoActivity.linearWechat = Utils.findRequiredViewAsType(paramView, R.id.linear_wechat, "field 'linearWechat'", LinearItemView.class);
    paramUserInfoActivity.linearQq = Utils.findRequiredViewAsType(paramView, R.id.linear_qq, "field 'linearQq'", LinearItemView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; target is nulled first so a second call reaches the exception.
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
    throw new IllegalStateException("Bindings already cleared.");
  }
}
