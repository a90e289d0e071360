/*
 * Butter Knife binding for WarningActivity. It fills the two text-view fields and routes clicks on
 * the return button and both rows into the activity's onClick. Each clickable view is kept in its
 * own field so unbind can remove its listener. Clicks pass through DebouncingOnClickListener,
 * which filters out repeated clicks in quick succession.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class WarningActivity_ViewBinding implements Unbinder {
  private WarningActivity target;

  private View viewReturn;

  private View viewTall;

  private View viewLow;

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tall = Utils.findRequiredViewAsType(source, R.id.tv_tall, "field 'tv_tall'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    // The description string is used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tall, "method 'onClick'");
    viewTall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_low, "method 'onClick'");
    viewLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tall = null;
    target.tv_low = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewTall.setOnClickListener(null);
    viewTall = null;
    viewLow.setOnClickListener(null);
    viewLow = null;
  }
}
