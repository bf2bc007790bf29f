/*
 * Fills the search screen's thirteen bound fields from a root view and sets them to null on
 * unbind. After that, SearchMovieActivity's views may no longer be touched. The lookups follow the
 * order of the field declarations, and unbind clears the fields in the same order.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

/**
 * Looks up the search screen's box, buttons and lists, and clears them again on unbind.
 */
public class SearchMovieActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind sets it to null, so a second call throws.
   */
  private SearchMovieActivity target;

  /**
   * The decor view root means setContentView must already have run, and BaseActivity binds right
   * after it.
   */
  @UiThread
  public SearchMovieActivity_ViewBinding(SearchMovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMovieActivity_ViewBinding(SearchMovieActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong class fails with an
    // IllegalStateException naming the field, so layout changes and field changes must go
    // together.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", View.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", View.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", View.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_result, "field 'recyclerViewResult'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recyclerViewKey = Utils.findRequiredViewAsType(source, R.id.recycler_view_key, "field 'recyclerViewKey'", RecyclerView.class);
  }

  /**
   * Runs from BaseActivity.onDestroy after pending requests are cleared. A later callback that
   * touched these fields would find them null, which is why that clearing comes first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.editSearch = null;
    target.txtSearch = null;
    target.llDefault = null;
    target.llHistory = null;
    target.imgClear = null;
    target.recyclerViewHistory = null;
    target.recyclerViewHot = null;
    target.llResult = null;
    target.recyclerViewResult = null;
    target.recyclerViewRecommend = null;
    target.btnSubmit = null;
    target.recyclerViewKey = null;
  }
}
