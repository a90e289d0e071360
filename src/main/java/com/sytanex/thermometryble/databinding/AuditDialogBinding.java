/*
 * Binds the audit_dialog layout, which exposes no child views. inflate builds the tree, and bind
 * only wraps its RelativeLayout root, which getRoot returns.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

import java.util.Objects;

public final class AuditDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AuditDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. The following addView attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.audit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditDialogBinding bind(@NonNull View rootView) {
    // The sole check in bind; a null root throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any root type other than RelativeLayout throws ClassCastException.
    return new AuditDialogBinding((RelativeLayout) rootView);
  }
}
