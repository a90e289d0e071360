/*
 * Binds the quit_dialog layout: a LinearLayout root plus two TextViews stored in final fields.
 * Each inflate overload inflates the layout and returns bind's result. bind checks both children
 * by ID in order and throws on the first one missing, so a returned instance always has both
 * views.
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

public final class QuitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvDispose;

  private QuitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm,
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
  public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return parent rather than the
    // root that bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.quit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // tv_affirm is searched first. If it is missing, tv_dispose is never looked up, and the break
    // carries id to the throw.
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

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new QuitDialogBinding((LinearLayout) rootView, tvAffirm, tvDispose);
    }
    // For example, if tv_affirm exists but tv_dispose does not, id is R.id.tv_dispose here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
