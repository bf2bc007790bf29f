/*
 * Binds WatchRecordFragment's title bar, record-type switch, filter bar, list and refresh layout
 * from the source view, and routes the switch's checked changes through SwitchCheckListener to the
 * fragment.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.EditTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WatchRecordFragment_ViewBinding implements Unbinder {
  private WatchRecordFragment target;

  private View view2131296349;

  @UiThread
  public WatchRecordFragment_ViewBinding(final WatchRecordFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditTitleView.class);
    // findRequiredView throws if the id is missing from source; the switch is kept in
    // view2131296349 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onBtnSwitchChange'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    view2131296349 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SwitchCheckListener(this, target));
    target.llTopFilter = Utils.findRequiredViewAsType(source, R.id.ll_top_filter, "field 'llTopFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchRecordFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its code must not use them until bound
    // again.
    target.titleView = null;
    target.btnSwitch = null;
    target.llTopFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    ((CompoundButton) view2131296349).setOnCheckedChangeListener(null);
    view2131296349 = null;
  }
}
