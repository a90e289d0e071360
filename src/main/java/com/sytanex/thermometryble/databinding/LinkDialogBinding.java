/*
 * Binds R.layout.link_dialog, holding two ImageViews and a LinearLayout from a LinearLayout root.
 * Both inflate overloads pass the new root to bind, which finds the three children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class LinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivVanish;

  /**
   * Found by the ll_check_box id; the found view must be a LinearLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCheckBox;

  private LinkDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull ImageView ivVanish, @NonNull LinearLayout llCheckBox) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivVanish = ivVanish;
    this.llCheckBox = llCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form lets the root's layout params be built against a real parent;
    // the one-argument form above passes null.
    View root = inflater.inflate(R.layout.link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_vanish;
      ImageView ivVanish = rootView.findViewById(id);
      if (ivVanish == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = rootView.findViewById(id);
      if (llCheckBox == null) {
        break missingId;
      }

      return new LinkDialogBinding((LinearLayout) rootView, ivCheckbox, ivVanish, llCheckBox);
    }
    // Reached only after a break, when id holds the failed id; for example, iv_checkbox found and
    // iv_vanish missing gives a message naming iv_vanish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
