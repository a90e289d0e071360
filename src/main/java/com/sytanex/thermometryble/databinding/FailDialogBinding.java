/*
 * Binds the fail_dialog layout, exposing the LinearLayout root plus ivDelete2, an ImageView, and
 * tvJoint, a TextView. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, then delegates to bind, which finds each child by ID below the root and fails fast,
 * naming the first one not found.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class FailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final TextView tvJoint;

  private FailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete2,
      @NonNull TextView tvJoint) {
    this.rootView = rootView;
    this.ivDelete2 = ivDelete2;
    this.tvJoint = tvJoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind must receive; attachment is done separately just below.
    View root = inflater.inflate(R.layout.fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailDialogBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView ivDelete2 = rootView.findViewById(R.id.iv_delete_2);
      if (ivDelete2 == null) {
        id = R.id.iv_delete_2;
        break missingId;
      }
      // Only looked up after iv_delete_2 was found; a layout missing both reports iv_delete_2.
      TextView tvJoint = rootView.findViewById(R.id.tv_joint);
      if (tvJoint == null) {
        id = R.id.tv_joint;
        break missingId;
      }
      return new FailDialogBinding((LinearLayout) rootView, ivDelete2, tvJoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
