/*
 * Binds the to_audit_dialog layout: its LinearLayout root and two TextViews with the IDs tv_female
 * and tv_man. Both inflate overloads inflate the layout and return bind's result. bind searches
 * the two IDs in order and returns an instance only when both are found. Otherwise it throws with
 * the first missing ID.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ToAuditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMan;

  private ToAuditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFemale,
      @NonNull TextView tvMan) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvMan = tvMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToAuditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToAuditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView because inflating with attachment returns parent, not
    // the root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.to_audit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToAuditDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // tv_female is checked before tv_man. A missing tv_female breaks out at once, leaving id at
    // R.id.tv_female.
    missingId: {
      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ToAuditDialogBinding((LinearLayout) rootView, tvFemale, tvMan);
    }
    // If tv_female resolves but tv_man does not, id is R.id.tv_man and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
