/*
 * Binds the title bar, the list and the refresh layout of the recommended-messages fragment from
 * the inflated view, and nulls them on unbind.
 */
package com.belvoro.player.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendMsgFragment_ViewBinding implements Unbinder {
    private RecommendMsgFragment target;

    @UiThread
    public RecommendMsgFragment_ViewBinding(RecommendMsgFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Each lookup throws with the quoted field name if the view is missing or has the wrong
        // type, so the layout needs all three ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendMsgFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
