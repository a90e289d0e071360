/*
 * Butter Knife binding for an order history row holder. The constructor assigns the name, title
 * and time text views found in the row, and throws if any id is missing. unbind nulls all three
 * fields and throws on a second call, because target is cleared the first time.
 */
package com.sytanex.thermometryble.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class OrderHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.MyHolder target;

  @UiThread
  public OrderHistoryAdapter$MyHolder_ViewBinding(OrderHistoryAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_title = null;
    target.tv_time = null;
  }
}
