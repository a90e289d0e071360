/*
 * Binds the activity_safety layout. inflate builds the view tree, and bind finds the Return
 * TextView and the ll_code LinearLayout beneath its LinearLayout root, storing both in final
 * fields. When a view is absent, bind throws and names the first absent id rather than return a
 * binding with a missing view.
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

public final class ActivitySafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Return;

  @NonNull
  public final LinearLayout llCode;

  private ActivitySafetyBinding(@NonNull LinearLayout rootView, @NonNull TextView Return,
      @NonNull LinearLayout llCode) {
    this.rootView = rootView;
    this.Return = Return;
    this.llCode = llCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. Attaching, when asked,
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Return is checked before ll_code, so when both are missing the exception message names
    // Return.
    missingId: {
      id = R.id.Return;
      TextView Return = rootView.findViewById(id);
      if (Return == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root element must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivitySafetyBinding((LinearLayout) rootView, Return, llCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
