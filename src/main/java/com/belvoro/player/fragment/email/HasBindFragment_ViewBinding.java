/*
 * ButterKnife view binder for HasBindFragment. It looks up the title, email text and confirm
 * button by id and assigns them to the target fields, and unbind releases them exactly once.
 */
package com.belvoro.player.fragment.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class HasBindFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which marks the binding as released.
     */
    private HasBindFragment target;

    @UiThread
    public HasBindFragment_ViewBinding(HasBindFragment target2, View source) {
        this.target = target2;
        // Each lookup requires the view to exist with the given type; the quoted name identifies
        // the failing field.
        target2.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target2.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target2.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasBindFragment target2 = this.target;
        if (target2 != null) {
            // Nulling target first makes any repeated unbind throw.
            this.target = null;
            target2.titleView = null;
            target2.txtEmail = null;
            target2.btnConfirm = null;
            return;
        }
        // Thrown on a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
