/*
 * Binds the feedback layout's seven views into FeedBackCommitFragment's fields and clears them on
 * unbind. Unlike the about-us binding it attaches no listeners; the fragment sets its own in
 * initListeners.
 */
package com.belvoro.player.fragment.usercenter;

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

public class FeedBackCommitFragment_ViewBinding implements Unbinder {
  private FeedBackCommitFragment target;

  @UiThread
  public FeedBackCommitFragment_ViewBinding(FeedBackCommitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and type-checks in one step, throwing with the field name if
    // the id is missing or the type differs. Every field is therefore non-null once the
    // constructor returns.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.addPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhoto'", AddPhotosView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.txtInputCount = Utils.findRequiredViewAsType(source, R.id.txt_input_count, "field 'txtInputCount'", TextView.class);
    target.txtImgCount = Utils.findRequiredViewAsType(source, R.id.txt_img_count, "field 'txtImgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackCommitFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the fragment fails with a NullPointerException
    // instead of reaching a detached view.
    target.titleView = null;
    target.editInput = null;
    target.addPhoto = null;
    target.editPhone = null;
    target.btnCommit = null;
    target.txtInputCount = null;
    target.txtImgCount = null;
  }
}
