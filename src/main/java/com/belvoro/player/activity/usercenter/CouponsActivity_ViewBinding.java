/*
 * Binds the title bar, tab layout and pager of CouponsActivity by view id under a root view, which
 * defaults to the window's decor view. unbind nulls them, and calling it a second time throws
 * IllegalStateException because activity has already been cleared.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity activity;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if its id is missing or holds another view type.
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the field can be nulled before the views are cleared.
        CouponsActivity temp = activity;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        temp.titleView = null;
        temp.tablayout = null;
        temp.viewPager = null;


    }
}
