/*
 * Wires FeedRecordFragment's RecyclerView and the ll_bottom click target from the inflated view,
 * and undoes both on unbind.
 */
package com.belvoro.player.fragment.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class FeedRecordFragment_ViewBinding implements Unbinder {
    private FeedRecordFragment target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View bottomView;

    @UiThread
    public FeedRecordFragment_ViewBinding(final FeedRecordFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
        bottomView = view;
        // Clicks go through FeedWriteClickListener, which calls onViewClicked on the fragment.
        view.setOnClickListener(new FeedWriteClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops its references to this binding and to the fragment.
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
