/*
 * Maps the scan_res_adapter layout onto a LinearLayout root and two TextViews. The inflate
 * overloads inflate the layout and call bind. bind also works on any view tree that has these IDs.
 * It finds tv_temp, then tv_time, and returns an instance holding both, or throws naming the first
 * one absent.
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

public final class ScanResAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ScanResAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTemp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives an unattached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than parent.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_res_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResAdapterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break always leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ScanResAdapterBinding((LinearLayout) rootView, tvTemp, tvTime);
    }
    // For example, a tree with tv_temp but no tv_time reaches here with id equal to R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
