/*
 * Butter Knife binding for a device row holder. It assigns the nested RecyclerView and the name,
 * hint and time text views found in the row, and throws if any id is missing. unbind nulls all
 * four fields and throws on a repeated call, because target is cleared first.
 */
package com.sytanex.thermometryble.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class SecondAdapter$MyHolder_ViewBinding implements Unbinder {
  private SecondAdapter.MyHolder target;

  @UiThread
  public SecondAdapter$MyHolder_ViewBinding(SecondAdapter.MyHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_name = null;
    target.tv_hint = null;
    target.tv_time = null;
  }
}
