/*
 * Wraps the inflated dialog_text layout so its root LinearLayout and three TextViews are reached
 * as fields rather than by repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by ID once and builds the object through the private constructor, so every field is
 * set and non-null when a caller gets it.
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

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm2;

  @NonNull
  public final TextView tvDispose2;

  @NonNull
  public final TextView tvPrivate2;

  private DialogTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm2,
      @NonNull TextView tvDispose2, @NonNull TextView tvPrivate2) {
    this.rootView = rootView;
    this.tvAffirm2 = tvAffirm2;
    this.tvDispose2 = tvDispose2;
    this.tvPrivate2 = tvPrivate2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the parent supply layout params for the root without attaching
    // it; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in field order, so if several views are absent only the first missing one is
    // reported.
    missingId: {
      id = R.id.tv_affirm2;
      TextView tvAffirm2 = rootView.findViewById(id);
      if (tvAffirm2 == null) {
        break missingId;
      }

      id = R.id.tv_dispose2;
      TextView tvDispose2 = rootView.findViewById(id);
      if (tvDispose2 == null) {
        break missingId;
      }

      id = R.id.tv_private2;
      TextView tvPrivate2 = rootView.findViewById(id);
      if (tvPrivate2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogTextBinding((LinearLayout) rootView, tvAffirm2, tvDispose2, tvPrivate2);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
