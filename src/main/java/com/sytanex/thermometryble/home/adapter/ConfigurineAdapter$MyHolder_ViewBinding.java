/*
 * Generated ButterKnife binding for ConfigurineAdapter.MyHolder. It finds the required tv_name
 * view in the row on construction and clears it on unbind; a second unbind throws.
 */
package com.sytanex.thermometryble.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class ConfigurineAdapter$MyHolder_ViewBinding implements Unbinder {
  private ConfigurineAdapter.MyHolder target;

  public ConfigurineAdapter$MyHolder_ViewBinding(ConfigurineAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurineAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
