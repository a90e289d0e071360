/*
 * Binds the unbind_dialog layout: a LinearLayout root and two TextViews stored in final fields.
 * Each inflate overload inflates the layout and returns bind's result. bind finds tv_dis and then
 * tv_verify by ID. It returns an instance only when both exist, or throws naming the first one
 * absent.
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

public final class UnbindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvVerify;

  private UnbindDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDis,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.tvDis = tvDis;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the root rather than parent. addView
    // below attaches instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unbind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The block exits by break at the first null lookup, so tv_verify is searched only after
    // tv_dis is found.
    missingId: {
      id = R.id.tv_dis;
      TextView tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new UnbindDialogBinding((LinearLayout) rootView, tvDis, tvVerify);
    }
    // For example, a tree that has tv_dis but lacks tv_verify arrives here with id set to
    // R.id.tv_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
