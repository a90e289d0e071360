/*
 * Binds R.layout.logoff_dialog, giving references to two TextViews, tv_affirm and tv_dispose,
 * under a LinearLayout root. The inflate overloads build the tree and finish in bind, which
 * resolves both ids and throws if either is missing.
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

/**
 * 注销弹出框
 */
public final class LogoffDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvDispose;

  private LogoffDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm,
      @NonNull TextView tvDispose) {
    this.rootView = rootView;
    this.tvAffirm = tvAffirm;
    this.tvDispose = tvDispose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get parent-fitted layout params;
    // the actual addView happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.logoff_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoffDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_affirm;
      TextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_dispose;
      TextView tvDispose = rootView.findViewById(id);
      if (tvDispose == null) {
        break missingId;
      }

      return new LogoffDialogBinding((LinearLayout) rootView, tvAffirm, tvDispose);
    }
    // If tv_affirm is absent, tv_dispose is never searched, and the message names tv_affirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
