/*
 * Connects MineCollectActivity's annotated view fields to the views of its layout and later
 * releases them. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id under the given root and fails if a view is missing or has the wrong type.
 * unbind clears the target and every bound field so the activity stops holding those views.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
    this.target = target;

    // The text passed with each lookup names the field in the error raised when the view is absent
    // or its class does not match.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearSelect = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'linearSelect'", LinearLayout.class);
    target.linearDel = Utils.findRequiredViewAsType(source, R.id.linear_del, "field 'linearDel'", LinearLayout.class);
    target.linearSelectDone = Utils.findRequiredViewAsType(source, R.id.linear_select_done, "field 'linearSelectDone'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", ConstraintLayout.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.linearSelect = null;
    target.linearDel = null;
    target.linearSelectDone = null;
    target.linearBottom = null;
    target.txtSelect = null;
    target.txtDel = null;
  }
}
