/*
 * Fills the article page's seven bound fields from a root view and sets them back to null on
 * unbind, which may run only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

/**
 * Looks up the article page's bar, WebView and bottom bar, and clears them again on unbind.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, marking the bindings as cleared.
   */
  private ArticleDetailActivity target;

  /**
   * Binds against the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails with an IllegalStateException naming the
    // field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", View.class);
    target.imgHide = Utils.findRequiredViewAsType(source, R.id.img_hide, "field 'imgHide'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgSuspend = Utils.findRequiredViewAsType(source, R.id.img_suspend, "field 'imgSuspend'", ImageView.class);
  }

  /**
   * After this runs, webView and the other fields read as null. Anything that uses them in
   * ArticleDetailActivity.onDestroy must therefore come before super.onDestroy.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.progressBar = null;
    target.webView = null;
    target.llBottom = null;
    target.imgHide = null;
    target.recyclerView = null;
    target.imgSuspend = null;
  }
}
