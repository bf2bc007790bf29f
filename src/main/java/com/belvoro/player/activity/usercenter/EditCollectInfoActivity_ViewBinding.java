/*
 * Binds EditCollectInfoActivity's title, input, tip label and clear icon fields in the ButterKnife
 * Unbinder style. The one-argument constructor searches the window's decor view, and unbind nulls
 * all four fields.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class EditCollectInfoActivity_ViewBinding implements Unbinder {
    private EditCollectInfoActivity target;

    @UiThread
    public EditCollectInfoActivity_ViewBinding(EditCollectInfoActivity target) {
        // Binds against the whole window, so the content layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCollectInfoActivity_ViewBinding(EditCollectInfoActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        target.txtValueTip = Utils.findRequiredViewAsType(source, R.id.txt_value_tip, "field 'txtValueTip'", TextView.class);
        // Each lookup fails with the quoted field name if the id is missing or has the wrong view
        // type.
        target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCollectInfoActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.editValue = null;
        target.txtValueTip = null;
        target.imgCleanValue = null;
    }
}
