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

/**
 * Binds the address form's views to the activity's fields and clears them on unbind.
 */
public class BlankAddressActivity_ViewBinding implements Unbinder {
    private BlankAddressActivity activity;

    @UiThread
    public BlankAddressActivity_ViewBinding(BlankAddressActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BlankAddressActivity_ViewBinding(BlankAddressActivity activity, View source) {
        this.activity = activity;
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
        activity.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
        activity.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        activity.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlankAddressActivity temp = activity;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        temp.titleView = null;
        temp.txtProvince = null;
        temp.txtCity = null;
        temp.editAddress = null;
        temp.btnCommit = null;
    }
}
