/*
 * Binds SingleEditTextActivity's views: the constructor looks up the title bar, the edit field and
 * the clear icon by id and stores them in the activity's fields. unbind nulls those fields again
 * so the activity stops referring to the views.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the single-field editor's views to the activity's fields and clears them on unbind.
 */
public class SingleEditTextActivity_ViewBinding implements Unbinder {
    private SingleEditTextActivity target;

    @UiThread
    public SingleEditTextActivity_ViewBinding(SingleEditTextActivity target) {
        // With no explicit root, the lookup runs over the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleEditTextActivity_ViewBinding(SingleEditTextActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleEditTextActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.editValue = null;
        target.imgCleanValue = null;
    }
}
