/*
 * Binds the activity_warning layout. inflate builds the tree, and bind looks up five children
 * under its LinearLayout root and stores each in a final public field. These are the Return
 * TextView, the LinearLayouts ll_low and ll_tall, and the TextViews tv_low and tv_tall. If any is
 * absent, bind throws and names the first absent id instead of returning a binding.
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

public final class ActivityWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Return;

  @NonNull
  public final LinearLayout llLow;

  @NonNull
  public final LinearLayout llTall;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvTall;

  private ActivityWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView Return,
      @NonNull LinearLayout llLow, @NonNull LinearLayout llTall, @NonNull TextView tvLow,
      @NonNull TextView tvTall) {
    this.rootView = rootView;
    this.Return = Return;
    this.llLow = llLow;
    this.llTall = llTall;
    this.tvLow = tvLow;
    this.tvTall = tvTall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // here only provides layout params.
    View root = inflater.inflate(R.layout.activity_warning, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order Return, ll_low, ll_tall, tv_low, tv_tall. The first null breaks out
    // with id set to that view, so if ll_tall and tv_low are both missing, the message names
    // ll_tall.
    missingId: {
      id = R.id.Return;
      TextView Return = rootView.findViewById(id);
      if (Return == null) {
        break missingId;
      }

      id = R.id.ll_low;
      LinearLayout llLow = rootView.findViewById(id);
      if (llLow == null) {
        break missingId;
      }

      id = R.id.ll_tall;
      LinearLayout llTall = rootView.findViewById(id);
      if (llTall == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_tall;
      TextView tvTall = rootView.findViewById(id);
      if (tvTall == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityWarningBinding((LinearLayout) rootView, Return, llLow, llTall, tvLow,
          tvTall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
