/*
 * Butter Knife binding for a marker holder. It assigns the iv_temp image view found in the item
 * view, and unbind nulls it, throwing if it is called twice.
 */
package com.sytanex.thermometryble.second.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class ProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProgressAdapter.MyHolder target;

  @UiThread
  public ProgressAdapter$MyHolder_ViewBinding(ProgressAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_temp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'iv_temp'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_temp = null;
  }
}
