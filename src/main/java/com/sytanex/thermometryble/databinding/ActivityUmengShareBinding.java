/*
 * Binds the activity_umeng_share layout, which has no child views looked up by id. inflate builds
 * the tree, and bind wraps its LinearLayout root, which is reachable only through getRoot.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

import java.util.Objects;

public final class ActivityUmengShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUmengShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUmengShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmengShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. A requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_umeng_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUmengShareBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root throws NullPointerException with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityUmengShareBinding((LinearLayout) rootView);
  }
}
