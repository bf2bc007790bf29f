/*
 * Binds UserInfoFragment's view fields from a source view and wires click listeners onto the
 * nickname, Weibo, WeChat and QQ rows and onto the avatar area. Each clickable view is also kept
 * in its own field so that unbind can remove its listener later. unbind then nulls the fragment's
 * fields and the kept views, and refuses to run twice.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * These five fields hold the views that get click listeners, for unbind to detach; each is set
   * once in the constructor.
   */
  private View view2131296937;

  private View view2131296936;

  private View view2131296938;

  private View view2131296939;

  private View view2131298055;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    // One lookup serves both the field and the click listener; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.linear_nick, "field 'linearNick' and method 'onLinearNickClicked'");
    target.linearNick = Utils.castView(view, R.id.linear_nick, "field 'linearNick'", LinearItemView.class);
    view2131296937 = view;
    view.setOnClickListener(new UserInfoNickClickListener(this, target));
    // The phone row is bound as a field only and gets no click listener.
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearItemView.class);
    view = Utils.findRequiredView(source, R.id.linear_weibo, "field 'linearWeibo' and method 'onLinearWeiboClicked'");
    target.linearWeibo = Utils.castView(view, R.id.linear_weibo, "field 'linearWeibo'", LinearItemView.class);
    view2131296939 = view;
    view.setOnClickListener(new WeiboClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linear_wechat, "field 'linearWechat' and method 'onLinearWechatClicked'");
    target.linearWechat = Utils.castView(view, R.id.linear_wechat, "field 'linearWechat'", LinearItemView.class);
    view2131296938 = view;
    view.setOnClickListener(new WechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linear_qq, "field 'linearQq' and method 'onLinearQqClicked'");
    target.linearQq = Utils.castView(view, R.id.linear_qq, "field 'linearQq'", LinearItemView.class);
    view2131296936 = view;
    view.setOnClickListener(new QqClickListener(this, target));
    // The avatar area is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onRlAvatarClicked'");
    view2131298055 = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // target is cleared before anything else, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imgAvatar = null;
    target.editNick = null;
    target.linearNick = null;
    target.linearPhone = null;
    target.linearWeibo = null;
    target.linearWechat = null;
    target.linearQq = null;

    // Listeners are removed in the same order they were set, and each kept view is dropped right
    // after.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
  }
}
