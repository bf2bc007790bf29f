/*
 * Binds HomeActivity's eight annotated view fields: the constructors look up each view by id and
 * assign it, and unbind clears them again.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TabMenu;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root view, the search covers the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout mismatches show up at bind time.
    target.tabMovie = Utils.findRequiredViewAsType(source, R.id.tab_movie, "field 'tabMovie'", TabMenu.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabMenu.class);
    target.tabDownload = Utils.findRequiredViewAsType(source, R.id.tab_download, "field 'tabDownload'", TabMenu.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", TabMenu.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabMenu.class);
    target.imgHomeTabBarVip = Utils.findRequiredViewAsType(source, R.id.img_home_tab_bar_vip, "field 'imgHomeTabBarVip'", ImageView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtUnreadNum = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'txtUnreadNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that this check
    // holds for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMovie = null;
    target.tabCategory = null;
    target.tabDownload = null;
    target.tabFind = null;
    target.tabMine = null;
    target.imgHomeTabBarVip = null;
    target.txtCacheNum = null;
    target.txtUnreadNum = null;
  }
}
