/*
 * Binds FeedbackRecordActivity's title, tab bar, bottom bar and pager fields in the ButterKnife
 * Unbinder style. The bottom bar also gets a click listener, and unbind removes that listener
 * along with nulling the fields.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
    private FeedbackRecordActivity target;

    /**
     * Held so unbind can detach the click listener from the same view.
     */
    private View clickView;

    @UiThread
    public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // The bottom bar is looked up once, used both for the field and as the click target.
        View view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        clickView = view;
        // FeedbackRecordViewClickListener is given both this binding and the activity.
        view.setOnClickListener(new FeedbackRecordViewClickListener(this, target));
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tablayout = null;
        target.llBottom = null;
        target.viewPager = null;

        // Detaches the listener so the view no longer refers to this binding after unbind.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
