/*
 * Binds FeedHelpFragment's RecyclerView from the inflated view and clears it again on unbind, in
 * ButterKnife's generated binding pattern.
 */
package com.belvoro.player.fragment.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class FeedHelpFragment_ViewBinding implements Unbinder {
    private FeedHelpFragment target;

    @UiThread
    public FeedHelpFragment_ViewBinding(FeedHelpFragment target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout has no recycler_view or it has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedHelpFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
