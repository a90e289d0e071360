/*
 * Generated ButterKnife binding for BluetoothSearchAdapter.MyHolder. The constructor finds the
 * required tv_name view in the row and stores it in the holder. unbind clears that field and the
 * target, so calling unbind twice throws.
 */
package com.sytanex.thermometryble.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class BluetoothSearchAdapter$MyHolder_ViewBinding implements Unbinder {
  private BluetoothSearchAdapter.MyHolder target;

  public BluetoothSearchAdapter$MyHolder_ViewBinding(BluetoothSearchAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothSearchAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
