/*
 * Binds BleActivity's views and clicks. The constructor looks up each required view by id and
 * stores it in the activity's package-visible fields. It routes taps on the return image and the
 * pair row to BleActivity.onClick through debouncing listeners. unbind clears all of these.
 */
package com.sytanex.thermometryble.home.activity.bletooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class BleActivity_ViewBinding implements Unbinder {
  private BleActivity target;

  private View imageReturnView;

  private View rlPairView;

  /**
   * Uses the window's decor view as root, so the layout must already be set, as in onCreate after
   * setContentView.
   */
  public BleActivity_ViewBinding(BleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleActivity_ViewBinding(final BleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has another type; the quoted text names the field in that
    // error.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.image_sz = Utils.findRequiredViewAsType(source, R.id.image_sz, "field 'image_sz'", ImageView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_pair = Utils.findRequiredViewAsType(source, R.id.tv_pair, "field 'tv_pair'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return, "method 'onClick'");
    imageReturnView = view;
    // The debouncing listener collapses rapid repeat taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pair, "method 'onClick'");
    rlPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.image_sz = null;
    target.tv_set = null;
    target.tv_name = null;
    target.image_icon = null;
    target.iv_icon = null;
    target.tv_pair = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    imageReturnView.setOnClickListener(null);
    imageReturnView = null;
    rlPairView.setOnClickListener(null);
    rlPairView = null;
  }
}
