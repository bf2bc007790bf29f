/*
 * Binds the about-us layout to AboutUsFragment. The constructor looks up each of the seven rows by
 * id, casts it to LinearItemView, stores it in the fragment's field and attaches a debounced click
 * listener that calls the matching handler. The binding keeps its own reference to each row, so
 * unbind can still detach the listeners after the fragment's fields are nulled. unbind works once
 * per binding; a second call throws.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * Private copies of the bound rows, kept so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View llWechatOfficeView;
  private View llCustomPhoneView;
  private View llEmailView;
  private View llWechatView;
  private View llIntroView;
  private View llCheckUpdateView;
  private View llGoodCommentView;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each block copies it into its own field before the
    // next lookup replaces it.
    View view;
    // findRequiredView throws with a message naming this field and method when the id is absent
    // from source. A layout missing any of these rows therefore cannot bind.
    view = Utils.findRequiredView(source, R.id.ll_wechat_office, "field 'llWechatOffice' and method 'onLlWechatOfficeClicked'");
    // castView checks that the found view is a LinearItemView and throws with the field name if it
    // is not.
    target.llWechatOffice = Utils.castView(view, R.id.ll_wechat_office, "field 'llWechatOffice'", LinearItemView.class);
    llWechatOfficeView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an accepted one, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWechatOfficeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_phone, "field 'llCustomPhone' and method 'onLlCustomPhoneClicked'");
    target.llCustomPhone = Utils.castView(view, R.id.ll_custom_phone, "field 'llCustomPhone'", LinearItemView.class);
    llCustomPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCustomPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onLlEmailClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onLlWechatClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearItemView.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intro, "field 'llIntro' and method 'onLlIntroClicked'");
    target.llIntro = Utils.castView(view, R.id.ll_intro, "field 'llIntro'", LinearItemView.class);
    llIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlIntroClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onLlCheckUpdateClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearItemView.class);
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCheckUpdateClicked();
      }
    });
    // The last row follows the same lookup, cast, store and listen steps as the six before it.
    view = Utils.findRequiredView(source, R.id.ll_good_comment, "field 'llGoodComment' and method 'onLlGoodCommentClicked'");
    target.llGoodComment = Utils.castView(view, R.id.ll_good_comment, "field 'llGoodComment'", LinearItemView.class);
    llGoodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlGoodCommentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A null target means unbind already ran. The check comes before any field is touched, so a
    // repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechatOffice = null;
    target.llCustomPhone = null;
    target.llEmail = null;
    target.llWechat = null;
    target.llIntro = null;
    target.llCheckUpdate = null;
    target.llGoodComment = null;

    // The anonymous listeners capture the fragment. Clearing them stops the rows from calling into
    // it and from keeping it reachable.
    llWechatOfficeView.setOnClickListener(null);
    llWechatOfficeView = null;
    llCustomPhoneView.setOnClickListener(null);
    llCustomPhoneView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llIntroView.setOnClickListener(null);
    llIntroView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llGoodCommentView.setOnClickListener(null);
    llGoodCommentView = null;
  }
}
