/*
 * Gives typed access to the entrance_dialog layout: a root LinearLayout plus three TextViews held
 * as final fields. Callers either inflate the layout, optionally into a parent, or bind an
 * existing view, and both routes pass through bind, which resolves every child before the
 * constructor runs, so a half-filled instance is never produced.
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

public final class EntranceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvDispose;

  @NonNull
  public final TextView tvPrivate;

  private EntranceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm,
      @NonNull TextView tvDispose, @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.tvAffirm = tvAffirm;
    this.tvDispose = tvDispose;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params with attach false, and addView is called
    // separately when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.entrance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Each found view is kept in a local until all three resolve, and id always holds the ID of
    // the last lookup tried.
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

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new EntranceDialogBinding((LinearLayout) rootView, tvAffirm, tvDispose, tvPrivate);
    }
    // The resource name gives a readable ID in the exception text instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
