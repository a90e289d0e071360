/*
 * Binds a MyHolder's image and delete views from its item layout when constructed, and clears them
 * again on unbind. The holder is kept in target, so unbind works only once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.sytanex.thermometryble.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytanex.thermometryble.R;

public class GridPhotoAdapter$MyHolder_ViewBinding implements Unbinder {
  private GridPhotoAdapter.MyHolder target;

  public GridPhotoAdapter$MyHolder_ViewBinding(GridPhotoAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridPhotoAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_delete = null;
  }
}
