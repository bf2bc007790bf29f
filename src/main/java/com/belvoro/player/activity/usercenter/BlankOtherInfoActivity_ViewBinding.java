/*
 * Binds each @BindView field of BlankOtherInfoActivity by looking up its view id under a root
 * view. unbind nulls those fields again. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set when it runs.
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
import com.belvoro.player.widget.TitleView;

public class BlankOtherInfoActivity_ViewBinding implements Unbinder {
    private BlankOtherInfoActivity activity;

    @UiThread
    public BlankOtherInfoActivity_ViewBinding(BlankOtherInfoActivity activity) {
        // Falls through to the two-argument constructor.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BlankOtherInfoActivity_ViewBinding(BlankOtherInfoActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
        activity.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
        activity.txtEdu = Utils.findRequiredViewAsType(source, R.id.txt_edu, "field 'txtEdu'", TextView.class);
        activity.txtProfession = Utils.findRequiredViewAsType(source, R.id.txt_profession, "field 'txtProfession'", TextView.class);
        activity.editHabit = Utils.findRequiredViewAsType(source, R.id.edit_habit, "field 'editHabit'", EditText.class);
        activity.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // activity is nulled before the fields are cleared, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        BlankOtherInfoActivity temp = activity;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        temp.titleView = null;
        temp.txtSex = null;
        temp.txtBirthday = null;
        temp.txtEdu = null;
        temp.txtProfession = null;
        temp.editHabit = null;
        temp.btnCommit = null;
    }
}
