/*
 * Binds R.layout.layout_write_dialog with the same four field names and types as
 * LayoutDialogUpgradeAppBinding but against a different layout, so the ids bt_upgrade,
 * tv_call_off, tv_version_of and view must all exist in that layout too. Both inflation paths end
 * in bind, which either returns a fully populated binding or throws.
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
 * 写入dialog
 */
public final class LayoutWriteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btUpgrade;

  @NonNull
  public final TextView tvCallOff;

  @NonNull
  public final TextView tvVersionOf;

  @NonNull
  public final View view;

  /**
   * Private so that only bind can create an instance, which means every field was found before
   * construction.
   */
  private LayoutWriteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btUpgrade,
      @NonNull TextView tvCallOff, @NonNull TextView tvVersionOf, @NonNull View view) {
    this.rootView = rootView;
    this.btUpgrade = btUpgrade;
    this.tvCallOff = tvCallOff;
    this.tvVersionOf = tvVersionOf;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root has to be a LinearLayout, because bind casts it to that type before
    // returning.
    View root = inflater.inflate(R.layout.layout_write_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; each assignment to id comes first, so
    // the throw after the block names the view that failed.
    missingId: {
      id = R.id.bt_upgrade;
      TextView btUpgrade = rootView.findViewById(id);
      if (btUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_call_off;
      TextView tvCallOff = rootView.findViewById(id);
      if (tvCallOff == null) {
        break missingId;
      }

      id = R.id.tv_version_of;
      TextView tvVersionOf = rootView.findViewById(id);
      if (tvVersionOf == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new LayoutWriteDialogBinding((LinearLayout) rootView, btUpgrade, tvCallOff,
          tvVersionOf, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
