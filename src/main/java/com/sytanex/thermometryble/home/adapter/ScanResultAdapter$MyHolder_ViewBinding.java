/*
 * Generated ButterKnife binding for ScanResultAdapter.MyHolder. On construction it finds the
 * required tv_time and tv_temp views in the row and assigns them to the holder. unbind nulls both
 * fields and the target, so a second unbind throws.
 */
package com.sytanex.thermometryble.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class ScanResultAdapter$MyHolder_ViewBinding implements Unbinder {
  private ScanResultAdapter.MyHolder target;

  public ScanResultAdapter$MyHolder_ViewBinding(ScanResultAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanResultAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_temp = null;
  }
}
