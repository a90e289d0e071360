/*
 * Binds the single ImageView of RecordCommentAdapter.MyHolder to the view with id iv_temp and
 * nulls it on unbind, throwing if the view is missing or has another type.
 */
package com.sytanex.thermometryble.third.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class RecordCommentAdapter$MyHolder_ViewBinding implements Unbinder {
  private RecordCommentAdapter.MyHolder target;

  public RecordCommentAdapter$MyHolder_ViewBinding(RecordCommentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.iv_temp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'iv_temp'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordCommentAdapter.MyHolder target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_temp = null;
  }
}
