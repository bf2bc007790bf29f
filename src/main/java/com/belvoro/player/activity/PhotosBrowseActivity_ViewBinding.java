/*
 * Fills the photo browser's three bound fields from a root view and sets them to null on unbind,
 * which may run only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.HackyViewPager;

/**
 * Binds the photo browser's pager, back arrow and "i/n" index.
 */
public class PhotosBrowseActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private PhotosBrowseActivity target;

    /**
     * Uses the decor view as the root, so the content view must already be set.
     */
    @UiThread
    public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class fails with an IllegalStateException naming the
        // field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    }

    /**
     * A second call throws rather than clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PhotosBrowseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imgLeft = null;
        target.txtIndex = null;
    }
}
