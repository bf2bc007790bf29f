/*
 * Binds the member task screen's title view and six pairs of tip text and action button by id from
 * a root view into the activity's fields, and sets them back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a missing
 * view or a view of the wrong type throws with the field's name.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MemberTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null means unbind has already run.
   */
  private MemberTaskActivity target;

  @UiThread
  public MemberTaskActivity_ViewBinding(MemberTaskActivity target) {
    // The decor view contains the layout only after setContentView, so binding must come after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTaskActivity_ViewBinding(MemberTaskActivity target, View source) {
    this.target = target;

    // The field names passed here appear only in the exception message when a lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtTipSetAvatar = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_avatar, "field 'txtTipSetAvatar'", TextView.class);
    target.txtSetAvatar = Utils.findRequiredViewAsType(source, R.id.txt_set_avatar, "field 'txtSetAvatar'", TextView.class);
    target.txtTipBlankInfo = Utils.findRequiredViewAsType(source, R.id.txt_tip_blank_info, "field 'txtTipBlankInfo'", TextView.class);
    target.txtBlankInfo = Utils.findRequiredViewAsType(source, R.id.txt_blank_info, "field 'txtBlankInfo'", TextView.class);
    target.txtTipSetEmail = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_email, "field 'txtTipSetEmail'", TextView.class);
    target.txtSetEmail = Utils.findRequiredViewAsType(source, R.id.txt_set_email, "field 'txtSetEmail'", TextView.class);
    target.txtTipSetAddress = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_address, "field 'txtTipSetAddress'", TextView.class);
    target.txtSetAddress = Utils.findRequiredViewAsType(source, R.id.txt_set_address, "field 'txtSetAddress'", TextView.class);
    target.txtTipSetWechat = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_wechat, "field 'txtTipSetWechat'", TextView.class);
    target.txtSetWechat = Utils.findRequiredViewAsType(source, R.id.txt_set_wechat, "field 'txtSetWechat'", TextView.class);
    target.txtTipSetQq = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_qq, "field 'txtTipSetQq'", TextView.class);
    target.txtSetQq = Utils.findRequiredViewAsType(source, R.id.txt_set_qq, "field 'txtSetQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTaskActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.titleView = null;
    target.txtTipSetAvatar = null;
    target.txtSetAvatar = null;
    target.txtTipBlankInfo = null;
    target.txtBlankInfo = null;
    target.txtTipSetEmail = null;
    target.txtSetEmail = null;
    target.txtTipSetAddress = null;
    target.txtSetAddress = null;
    target.txtTipSetWechat = null;
    target.txtSetWechat = null;
    target.txtTipSetQq = null;
    target.txtSetQq = null;
  }
}
