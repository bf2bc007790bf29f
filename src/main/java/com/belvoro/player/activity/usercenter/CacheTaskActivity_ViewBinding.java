/*
 * Binds the five views of CacheTaskActivity and sets click listeners on linear_select and
 * linear_del. The lookup texts name onLinearSelectClicked and onLinearDelClicked, the handlers for
 * those ids. unbind nulls the fields, removes both click listeners and drops the stored views. A
 * second unbind throws.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class CacheTaskActivity_ViewBinding implements Unbinder {
    private CacheTaskActivity activity;

    /**
     * Kept so unbind can remove the click listeners later.
     */
    private View viewLinearSelect;
    private View viewLinearDel;

    @UiThread
    public CacheTaskActivity_ViewBinding(CacheTaskActivity activity) {
        // Uses the decor view as the root, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CacheTaskActivity_ViewBinding(final CacheTaskActivity activity,
                                         View source) {
        this.activity = activity;
        View view;
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
        activity.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
        activity.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        // findRequiredView throws if the id is absent; the quoted method name goes into that
        // error.
        view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
        viewLinearSelect = view;
        view.setOnClickListener(new CacheTaskSelectClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
        viewLinearDel = view;
        view.setOnClickListener(new CacheTaskDeleteClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheTaskActivity temp = activity;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        temp.titleView = null;
        temp.recyclerView = null;
        temp.txtSelect = null;
        temp.txtDel = null;
        temp.clBottom = null;


        // Removing the listeners drops their references to the binding and the activity.
        viewLinearSelect.setOnClickListener(null);
        viewLinearSelect = null;
        viewLinearDel.setOnClickListener(null);
        viewLinearDel = null;
    }
}
