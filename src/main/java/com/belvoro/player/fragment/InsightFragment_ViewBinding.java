/*
 * Binds InsightFragment's views to its fields and sends clicks on seven views to its handler
 * methods. The constructor finds each required view by id in the source view and casts it where
 * the field is typed. It wraps each handler in a DebouncingOnClickListener that calls the target's
 * matching on...Clicked method. The binding keeps its own reference to each clickable view so that
 * unbind can remove the listeners later. unbind clears the target's fields and the listeners, and
 * it throws if called a second time.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;

public class InsightFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private InsightFragment target;

  /**
   * Clickable views are held here because rlSearch through llShare have no field on the target,
   * and unbind still needs every one of them to remove its listener.
   */
  private View icLeft;

  private View icRight;

  private View rlSearch;

  private View btnPlay;

  private View llCollect;

  private View llDetail;

  private View llShare;

  /**
   * Each lookup throws if a required id is missing from the source view, so a layout without one
   * of these views fails here at bind time.
   */
  @UiThread
  public InsightFragment_ViewBinding(final InsightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or not of the given class; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", LottieAnimationView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        // icLeft is both a target field and a click source, so the view is looked up once, cast
        // for the field and kept locally for unbind.
        view = Utils.findRequiredView(source, R.id.ic_left, "field 'icLeft' and method 'onIcLeftClicked'");
        target.icLeft =
        Utils.castView(view,
        R.id.ic_left, "field 'icLeft'", ImageView.class);
        icLeft = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset is posted back
        // to the main thread, so a fast double tap calls onIcLeftClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onIcLeftClicked();
          }
        });
        view = Utils.findRequiredView(source, R.id.ic_right, "field 'icRight' and method 'onIcRightClicked'");
        target.icRight =
        Utils.castView(view,
        R.id.ic_right, "field 'icRight'", ImageView.class);
        icRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onIcRightClicked();
          }
        });
        // rlSearch and the views after it are bound only for their clicks; the target gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onRlSearchClicked'");
        rlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onRlSearchClicked();
          }
        });
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'onBtnPlayClicked'");
        btnPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onBtnPlayClicked();
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onLlCollectClicked'");
        llCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onLlCollectClicked();
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onLlDetailClicked'");
        llDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onLlDetailClicked();
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onLlShareClicked'");
        llShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
          target.onLlShareClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.recyclerView = null;
    target.txtTitle = null;
    target.txtType = null;
    target.imgCollect = null;
    target.txtInfo = null;
    target.constraint = null;
    target.icLeft = null;
    target.icRight = null;

    // The anonymous listeners capture target, so they are removed from each view to stop the view
    // tree keeping the fragment reachable.
    icLeft.setOnClickListener(null);
    icLeft = null;
    icRight.setOnClickListener(null);
    icRight = null;
    rlSearch.setOnClickListener(null);
    rlSearch = null;
    btnPlay.setOnClickListener(null);
    btnPlay = null;
    llCollect.setOnClickListener(null);
    llCollect = null;
    llDetail.setOnClickListener(null);
    llDetail = null;
    llShare.setOnClickListener(null);
    llShare = null;
  }
}
