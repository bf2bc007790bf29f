/*
 * Finds the feedback form's views in the given root and stores them in FeedbackActivity's fields;
 * unbind later clears those fields. Each lookup must succeed, so a layout missing an id or holding
 * the wrong view type fails as soon as binding starts.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AddPhotosView;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the feedback form views of FeedbackActivity; its listeners are attached in code.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen; null once unbind has run, which marks the binding as spent.
   */
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every view in the layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.txtInputCount = Utils.findRequiredViewAsType(source, R.id.txt_input_count, "field 'txtInputCount'", TextView.class);
    target.addPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhoto'", AddPhotosView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.txtImgCount = Utils.findRequiredViewAsType(source, R.id.txt_img_count, "field 'txtImgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping the view references lets the views be collected with the screen.
    target.titleView = null;
    target.editInput = null;
    target.txtInputCount = null;
    target.addPhoto = null;
    target.editPhone = null;
    target.btnCommit = null;
    target.txtImgCount = null;
  }
}
