/*
 * Binds DevicesManagerActivity's title view and recycler view in the ButterKnife Unbinder style.
 * The one-argument constructor binds against the window's decor view, and unbind clears both
 * fields and the stored target.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class DevicesManagerActivity_ViewBinding implements Unbinder {
    private DevicesManagerActivity target;

    @UiThread
    public DevicesManagerActivity_ViewBinding(DevicesManagerActivity target) {
        // Looks up views in the whole window, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesManagerActivity_ViewBinding(DevicesManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with this field description if the id is absent or the view
        // has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesManagerActivity target = this.target;
        // A second unbind throws; clearing target first makes any repeat call detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
