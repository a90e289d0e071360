/*
 * Fills MainActivity's view fields from a root view and sends clicks on the tab rows and drawer
 * rows to one shared target.onClick, which gets the clicked view. The constructor must run after
 * the activity's layout is in place, since every lookup is required. unbind then clears the fields
 * and listeners, and it may be called only once.
 */
package com.sytanex.thermometryble.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's view fields and sends clicks on the tabs and drawer entries to
 * target.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View llFirstView;

  private View llCouponsView;

  private View llChatView;

  private View llAboutView;

  private View llAnsView;

  private View llCodeView;

  private View llFeedbackView;

  private View llCertifyView;

  private View llOutView;

  private View llRegisterView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws when no view with this id exists under source, or when the view is not of the given
    // type.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    // This row is both stored in a field and made clickable, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    llFirstView = view;
    // The debouncing listener ignores further clicks until the first one has been handled and the
    // main thread has moved on, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_coupons = Utils.findRequiredViewAsType(source, R.id.iv_coupons, "field 'iv_coupons'", ImageView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'll_coupons' and method 'onClick'");
    target.ll_coupons = Utils.castView(view, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    llCouponsView = view;
    // Same wiring for the coupons tab; each clickable row ends in the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onClick'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The drawer, nickname and avatar are fields only, with no click handling.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    // The drawer rows from here on have no field in MainActivity; only the listener is set, and
    // the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ans, "method 'onClick'");
    llAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClick'");
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certify, "method 'onClick'");
    llCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out, "method 'onClick'");
    llOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed activity's views be collected.
    target.menu = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_first = null;
    target.iv_coupons = null;
    target.tv_coupons = null;
    target.ll_coupons = null;
    target.iv_chat = null;
    target.tv_chat = null;
    target.ll_chat = null;
    target.drawer = null;
    target.tv_nickname = null;
    target.iv_img = null;

    // Each anonymous listener holds the target activity, so every clickable view has its listener
    // removed.
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llAnsView.setOnClickListener(null);
    llAnsView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llCertifyView.setOnClickListener(null);
    llCertifyView = null;
    llOutView.setOnClickListener(null);
    llOutView = null;
    // After this row no reference to the activity or its views remains in this binding.
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
  }
}
