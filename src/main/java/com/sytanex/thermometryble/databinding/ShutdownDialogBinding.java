/*
 * Wraps the shutdown_dialog layout as a LinearLayout root with two TextViews held in final fields.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up tv_affirm and
 * then tv_dispose by ID. An instance is returned only when both resolve; otherwise bind throws,
 * naming the first missing one.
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

public final class ShutdownDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvDispose;

  private ShutdownDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm,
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
  public static ShutdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShutdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, since attaching would make it return parent instead of the
    // root that bind uses. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.shutdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShutdownDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null. Because id is assigned before each search, it identifies the
    // missing view when the break lands below.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ShutdownDialogBinding((LinearLayout) rootView, tvAffirm, tvDispose);
    }
    // For example, when tv_affirm is present but tv_dispose is not, id here is R.id.tv_dispose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
