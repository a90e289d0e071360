/*
 * Binds R.layout.layout_dialog_upgrade_app: three TextViews and one plain View found under a
 * LinearLayout root. The inflate overloads create the view tree and hand it to bind, which checks
 * the four ids in order and reports the first missing one by its resource name.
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
 * 升级app版本dialog
 */
public final class LayoutDialogUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btUpgrade;

  @NonNull
  public final TextView tvCallOff;

  @NonNull
  public final TextView tvVersionOf;

  /**
   * Declared as a plain View, so a widget of any type carrying the id view satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View view;

  private LayoutDialogUpgradeAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btUpgrade,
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
  public static LayoutDialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout params
    // fitted to that parent, and the explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_upgrade_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpgradeAppBinding bind(@NonNull View rootView) {
    int id;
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

      // This is the last of the four lookups, so a missing view id is caught only after
      // bt_upgrade, tv_call_off and tv_version_of were all found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new LayoutDialogUpgradeAppBinding((LinearLayout) rootView, btUpgrade, tvCallOff,
          tvVersionOf, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
