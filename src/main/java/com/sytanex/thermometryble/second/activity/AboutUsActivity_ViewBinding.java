/*
 * Wires AboutUsActivity's views through ButterKnife: the constructor looks up every view by id in
 * the given root and attaches its listener, and unbind undoes all of it. The activity can read
 * tv_phone and tv_code only after binding, and unbind may run only once.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

/**
 * Binds AboutUsActivity's two text fields and sends clicks on its four rows to target.onClick.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View viewReturn;

  private View viewPhone;

  private View viewPrivate;

  private View viewCode;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no root given, the window's decor view is searched, so the ids can lie anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException here; the quoted name
    // is only used in that message.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // The debouncing listener drops a tap that arrives before an earlier click has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onClick'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_code = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity alive.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
