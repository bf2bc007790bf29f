/*
 * Fills the fragment's title bar, cache count and list fields by view id, failing if a required
 * view is absent or has another type. unbind sets those fields to null and clears its target, so a
 * second unbind throws IllegalStateException.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.EditTitleView;

public class CacheTaskFragment_ViewBinding implements Unbinder {
    private CacheTaskFragment target;

    @UiThread
    public CacheTaskFragment_ViewBinding(CacheTaskFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditTitleView.class);
        target.txtCacheCount = Utils.findRequiredViewAsType(source, R.id.txt_cache_count, "field 'txtCacheCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.txtCacheCount = null;
        target.recyclerView = null;
    }
}
