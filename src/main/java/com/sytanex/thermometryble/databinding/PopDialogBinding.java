/*
 * Binds R.layout.pop_dialog to its LinearLayout root and two TextViews, tv_amend and tv_dissolve.
 * Both inflate overloads end in bind, so any binding returned has both views set.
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

public final class PopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmend;

  @NonNull
  public final TextView tvDissolve;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private PopDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmend,
      @NonNull TextView tvDissolve) {
    this.rootView = rootView;
    this.tvAmend = tvAmend;
    this.tvDissolve = tvDissolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to parent below only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amend;
      TextView tvAmend = rootView.findViewById(id);
      if (tvAmend == null) {
        break missingId;
      }

      id = R.id.tv_dissolve;
      TextView tvDissolve = rootView.findViewById(id);
      if (tvDissolve == null) {
        break missingId;
      }

      return new PopDialogBinding((LinearLayout) rootView, tvAmend, tvDissolve);
    }
    // If tv_amend is found and tv_dissolve is not, id holds tv_dissolve, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
