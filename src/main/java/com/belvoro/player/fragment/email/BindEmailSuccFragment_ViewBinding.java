/*
 * ButterKnife view binder for BindEmailSuccFragment. It looks up the title, info tip and confirm
 * button by id and assigns them to the target, and unbind releases them exactly once.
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

public class BindEmailSuccFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which marks the binding as released.
     */
    private BindEmailSuccFragment target;

    @UiThread
    public BindEmailSuccFragment_ViewBinding(BindEmailSuccFragment target2, View source) {
        this.target = target2;
        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used in the error message.
        target2.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target2.txtInfoTip = Utils.findRequiredViewAsType(source, R.id.txt_info_tip, "field 'txtInfoTip'", TextView.class);
        target2.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindEmailSuccFragment target2 = this.target;
        if (target2 != null) {
            // Nulling target first makes any repeated unbind throw.
            this.target = null;
            target2.titleView = null;
            target2.txtInfoTip = null;
            target2.btnConfirm = null;
            return;
        }
        // Thrown on a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
