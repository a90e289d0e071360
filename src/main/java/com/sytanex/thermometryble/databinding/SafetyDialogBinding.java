/*
 * Binds the safety_dialog layout's LinearLayout root to one ImageView and one TextView. Inflation
 * through either inflate overload ends in bind. bind finds iv_delete and then tv_login_Off by ID
 * and returns an instance only when both exist. Otherwise it throws with the first missing view's
 * resource name.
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

public final class SafetyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvLoginOff;

  private SafetyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvLoginOff) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvLoginOff = tvLoginOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in addView below because inflating with attachment returns parent, not
    // the root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.safety_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The block is left by break at the first null lookup. id then still holds that lookup's ID
    // for the message below.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_login_Off;
      TextView tvLoginOff = rootView.findViewById(id);
      if (tvLoginOff == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SafetyDialogBinding((LinearLayout) rootView, ivDelete, tvLoginOff);
    }
    // If iv_delete is missing, id is R.id.iv_delete and tv_login_Off is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
