/*
 * Fills UserCenterFragment's sixteen view fields from its layout and attaches two click listeners,
 * one for the portrait and one for the top area, which call back into the fragment. The two
 * clicked views are also kept here so unbind can detach their listeners; the top area is not
 * stored on the fragment at all. The constructor must run before the fragment uses its fields.
 * unbind nulls the fields, detaches both listeners and throws if it is called a second time.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

/**
 * Binds UserCenterFragment's header, rows and badges, and the portrait and top-area clicks.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  /**
   * This is kept only to remove its click listener in unbind; it is the same view the fragment
   * holds as imgPortrait.
   */
  private View viewImgPortrait;

  /**
   * The top area has no field on the fragment, so this is the binding's only reference for
   * detaching its listener.
   */
  private View viewRlTop;

  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The portrait is looked up once and used both as the imgPortrait field and as a click source,
    // so the error description names both uses.
    view = Utils.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait' and method 'onImgPortraitClicked'");
    target.imgPortrait = Utils.castView(view, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    viewImgPortrait = view;
    view.setOnClickListener(new UserPortraitClickListener(this, target));
    // rl_top is needed only for its click, so it is found as a plain View with no type cast.
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onRlTopClicked'");
    viewRlTop = view;
    view.setOnClickListener(new UserTopClickListener(this, target));
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.txtVip = Utils.findRequiredViewAsType(source, R.id.txt_vip, "field 'txtVip'", TextView.class);
    target.llPushMovie = Utils.findRequiredViewAsType(source, R.id.ll_push_movie, "field 'llPushMovie'", ViewGroup.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", ViewGroup.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", ViewGroup.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", ViewGroup.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", ViewGroup.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", ViewGroup.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", ViewGroup.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", ViewGroup.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", ViewGroup.class);
    target.txtUnreadPushMovie = Utils.findRequiredViewAsType(source, R.id.txt_unread_push_movie, "field 'txtUnreadPushMovie'", TextView.class);
    target.txtUnreadMessage = Utils.findRequiredViewAsType(source, R.id.txt_unread_message, "field 'txtUnreadMessage'", TextView.class);
    target.txtUnread = Utils.findRequiredViewAsType(source, R.id.txt_unread, "field 'txtUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.txtNick = null;
    target.imgVip = null;
    target.txtVip = null;
    target.llPushMovie = null;
    target.llMessage = null;
    target.llRecord = null;
    target.llRecharge = null;
    target.llCoupons = null;
    target.llCollection = null;
    target.llComment = null;
    target.llSetting = null;
    target.llAbout = null;
    target.txtUnreadPushMovie = null;
    target.txtUnreadMessage = null;
    target.txtUnread = null;

    // The listeners are detached after the fields are nulled. They still hold the fragment, so
    // leaving them on the views would keep the fragment reachable from the views.
    viewImgPortrait.setOnClickListener(null);
    viewImgPortrait = null;
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
  }
}
