/*
 * Binds the gift card screen's views from a root view into the activity's fields by id, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws, naming the field, if the view is missing or has the wrong type.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class GiftCardExchangeUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null means the bindings have already been cleared.
   */
  private GiftCardExchangeUserActivity target;

  @UiThread
  public GiftCardExchangeUserActivity_ViewBinding(GiftCardExchangeUserActivity target) {
    // The decor view holds the layout only after setContentView, so binding must happen after that
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardExchangeUserActivity_ViewBinding(GiftCardExchangeUserActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearItemView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardExchangeUserActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.titleView = null;
    target.editInput = null;
    target.editCode = null;
    target.imgCode = null;
    target.txtErrorTip = null;
    target.btnNext = null;
    target.linearMore = null;
    target.recyclerView = null;
  }
}
