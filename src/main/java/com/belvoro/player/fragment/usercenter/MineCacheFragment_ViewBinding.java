/*
 * Binds MineCacheFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's package-visible fields, and makes the top download bar clickable through
 * MineCacheRlTopListener. unbind clears every field, detaches that click listener and drops the
 * target, so a binding can be released only once. The fragment itself sets up the title bar's
 * click handling, not this class.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.EditTitleView;

public class MineCacheFragment_ViewBinding implements Unbinder {
  private MineCacheFragment target;

  private View rlTopView;

  @UiThread
  public MineCacheFragment_ViewBinding(final MineCacheFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type. The quoted
    // string names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditTitleView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtDownStatus = Utils.findRequiredViewAsType(source, R.id.txt_down_status, "field 'txtDownStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    // rlTop is both a field and a click target, so the raw view is kept in rlTopView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onRlTopClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new MineCacheRlTopListener(this,target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCacheFragment target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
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

    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
