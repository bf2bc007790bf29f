/*
 * Connects MineCacheActivity to its layout. It fills eleven view fields by id and sets click
 * listeners on the top bar, the select row and the delete row, building each listener with both
 * this binding and the activity. The three clicked views are kept in fields because unbind needs
 * them to remove those listeners after it has nulled the activity's view fields. unbind may run
 * only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MineCacheActivity_ViewBinding implements Unbinder {
  private MineCacheActivity target;

  private View rlTopView;

  private View linearSelectView;

  private View linearDelView;

  @UiThread
  public MineCacheActivity_ViewBinding(MineCacheActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCacheActivity_ViewBinding(final MineCacheActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtDownStatus = Utils.findRequiredViewAsType(source, R.id.txt_down_status, "field 'txtDownStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    // rl_top is found untyped first because it serves both as the rlTop field and as a click
    // target. castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onRlTopClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new TopBarClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // linear_select and linear_del have no field in the activity, so they are kept only here, for
    // clearing their listeners on unbind.
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    linearSelectView = view;
    view.setOnClickListener(new SelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
    linearDelView = view;
    view.setOnClickListener(new MineCacheLinearDelListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCacheActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtCacheNum = null;
    target.txtDownStatus = null;
    target.progressBar = null;
    target.txtMovieName = null;
    target.txtProgress = null;
    target.rlTop = null;
    target.recyclerView = null;
    target.txtSelect = null;
    target.txtDel = null;
    target.clBottom = null;

    // Listeners are set to null so the views stop holding listener objects that were built with
    // the binding and the activity.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    linearSelectView.setOnClickListener(null);
    linearSelectView = null;
    linearDelView.setOnClickListener(null);
    linearDelView = null;
  }
}
