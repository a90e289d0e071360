/*
 * Binds MyCodeActivity's image view and routes clicks on the back view to onClick through a
 * debouncing listener. The one-argument constructor searches the window's decor view. unbind nulls
 * the field and detaches the listener, and it throws if called a second time.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View viewReturn;

  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_icon = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
