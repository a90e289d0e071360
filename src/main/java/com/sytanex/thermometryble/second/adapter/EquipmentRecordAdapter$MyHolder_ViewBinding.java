/*
 * Butter Knife binding for a record row holder. The constructor finds the time and temperature
 * text views in the row and assigns them to the holder, throwing if either id is absent. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.sytanex.thermometryble.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class EquipmentRecordAdapter$MyHolder_ViewBinding implements Unbinder {
  private EquipmentRecordAdapter.MyHolder target;

  @UiThread
  public EquipmentRecordAdapter$MyHolder_ViewBinding(EquipmentRecordAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentRecordAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_temp = null;
  }
}
