/*
 * Binds the tv_time and tv_temp TextViews of RecordAdapter.MyHolder inside an item view and nulls
 * both on unbind; a missing or wrongly typed view makes the lookup throw.
 */
package com.sytanex.thermometryble.third.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class RecordAdapter$MyHolder_ViewBinding implements Unbinder {
  private RecordAdapter.MyHolder target;

  public RecordAdapter$MyHolder_ViewBinding(RecordAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.MyHolder target = this.target;
    // Unbinding twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_temp = null;
  }
}
