/*
 * Binds R.layout.layout_avatar_dialog, whose LinearLayout root must contain three TextViews with
 * the ids camera, dispose1 and select. Both inflate overloads finish in bind, so a binding they
 * return is always complete.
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
 * Modify head portrait
 */
public final class LayoutAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView dispose1;

  @NonNull
  public final TextView select;

  private LayoutAvatarDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView dispose1, @NonNull TextView select) {
    this.rootView = rootView;
    this.camera = camera;
    this.dispose1 = dispose1;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params; the
    // three-argument form supplies a container for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The search order is camera, dispose1, select, and whichever is absent first is the id
    // reported, because id is updated just before each lookup.
    missingId: {
      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.dispose1;
      TextView dispose1 = rootView.findViewById(id);
      if (dispose1 == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      return new LayoutAvatarDialogBinding((LinearLayout) rootView, camera, dispose1, select);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
